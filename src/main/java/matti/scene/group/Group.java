/*
 * A Resizable composite whose anchor is the centroid of the child anchors and which forwards
 * resize calls to every child with the caller's pivot. When a RotationSnapper is built on a Group,
 * that centroid becomes the fixed rotation pivot. Handle lookup goes to the first child in scene
 * order that contains the position.
 */
package matti.scene.group;

import java.util.Enumeration;

import matti.geom.GeometryUtil;
import matti.geom.Vector2;
import matti.scene.EditScene;
import matti.scene.Resizable;
import matti.scene.SceneItem;

/**
 * A composite of Resizable items that rotates as one; hasHandles reflects the enabled flag.
 */
public class Group extends Composite implements Resizable {

	private boolean enabled = true;

	public boolean canAdd(SceneItem item) {
		// Only Resizable items are accepted; Composite.canAdd still refuses every Composite.
		if (item instanceof Resizable) {
			return super.canAdd(item);
		}
		return false;
	}

	/**
	 * Handles follow the enabled flag, which has no setter here.
	 */
	public boolean hasHandles() {
		return this.enabled;
	}

	public Vector2 getAnchor() {
		Vector2[] p = new Vector2[this.childCount()];
		int i = 0;
		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			p[i++] = ((Resizable) e.nextElement()).getAnchor();
		}
		return GeometryUtil.centroid(p, i);
	}

	/**
	 * Each child turns about the shared pivot rather than its own anchor, keeping the layout
	 * rigid.
	 */
	public void resize(Vector2 pivot, double change) {
		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			Resizable item = (Resizable) e.nextElement();
			item.resize(pivot, change);
		}
	}

	public Vector2 handleAt(Vector2 position) {
		// The scene's item order decides which child is asked, not the child list.
		for (Enumeration e = this.getScene().getItems(); e.hasMoreElements();) {
			SceneItem item = (SceneItem) e.nextElement();
			if (item instanceof Resizable) {
				Resizable resizable = (Resizable) item;
				if (this.hasChild(resizable) && resizable.contains(position)) {
					return resizable.handleAt(position);
				}
			}
		}
		return null;
	}

	public Group(EditScene scene) {
		super(scene);
	}
}
