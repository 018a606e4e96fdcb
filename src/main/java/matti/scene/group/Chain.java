package matti.scene.group;

import java.util.Enumeration;

import matti.geom.GeometryUtil;
import matti.geom.Vector2;
import matti.scene.Draggable;
import matti.scene.EditScene;
import matti.scene.SceneItem;

/**
 * A group of Draggable items dragged together about the centroid of their origins.
 */
public class Chain extends Composite implements Draggable {

	private boolean draggable = true;

	public boolean canAdd(SceneItem item) {
		// Only Draggable items may be added; the base check still refuses all Composites.
		if (item instanceof Draggable) {
			return super.canAdd(item);
		}
		return false;
	}

	public boolean isDraggable() {
		return this.draggable;
	}

	public void setDraggable(boolean draggable) {
		this.draggable = draggable;
	}

	public Vector2 getOrigin() {
		Vector2[] p = new Vector2[this.childCount()];
		int i = 0;
		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			p[i++] = ((Draggable) e.nextElement()).getOrigin();
		}
		return GeometryUtil.centroid(p, i);
	}

	public void moveTo(Vector2 location) {
		// The offset is taken once before moving, since each move changes the centroid.
		Vector2 change = location.subtract(this.getOrigin());

		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			Draggable item = (Draggable) e.nextElement();
			item.moveTo(item.getOrigin().add(change));
		}
	}

	public Chain(EditScene diagram) {
		super(diagram);
	}
}
