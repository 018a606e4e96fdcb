/*
 * Treats a set of Shapes as one highlightable item by forwarding highlight, colour, move and
 * resize calls to every child. Its origin and anchor are both the centroid of the child origins,
 * and moveTo shifts each child by the offset between the target and that centroid, so the children
 * keep their layout. Handle lookup searches the scene's items rather than the child list. The
 * constructor registers the cluster with the scene through Composite.
 */
package matti.scene.group;

import java.util.Enumeration;

import matti.geom.GeometryUtil;
import matti.geom.Vector2;
import matti.gui.Color;
import matti.scene.Draggable;
import matti.scene.EditScene;
import matti.scene.Resizable;
import matti.scene.SceneItem;
import matti.scene.Shape;
import matti.scene.tool.Highlightable;

public class Cluster extends Composite implements Highlightable {

	private boolean selectable = true;
	private boolean movable = true;

	/**
	 * Only Shapes are accepted; the base check then refuses any item already in another group.
	 */
	public boolean canAdd(SceneItem item) {
		if (item instanceof Shape) {
			return super.canAdd(item);
		}
		return false;
	}

	public boolean hasHandles() {
		return this.selectable;
	}

	public boolean isDraggable() {
		return this.movable;
	}

	/**
	 * Highlighting has no state of its own here; it is just set on each child.
	 */
	public void setHighlighted(boolean flag) {
		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			Shape shape = (Shape) e.nextElement();
			shape.setHighlighted(flag);
		}
	}

	public void setMovable(boolean flag) {
		this.movable = flag;
	}

	/**
	 * Reports Color.DEFAULT rather than any child's colour, as getColor does too.
	 */
	public Color getHoverColor() {
		return Color.DEFAULT;
	}

	public Color getColor() {
		return Color.DEFAULT;
	}

	public Vector2 getOrigin() {
		Vector2[] p = new Vector2[this.childCount()];
		int i = 0;
		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			p[i++] = ((Shape) e.nextElement()).getOrigin();
		}
		return GeometryUtil.centroid(p, i);
	}

	public Vector2 getAnchor() {
		return this.getOrigin();
	}

	public void moveTo(Vector2 point) {
		// Example: origin (2, 1) and target (5, 1) give an offset of (3, 0), which is added to
		// every child's own origin.
		Vector2 change = point.subtract(this.getOrigin());

		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			Draggable item = (Draggable) e.nextElement();
			item.moveTo(item.getOrigin().add(change));
		}
	}

	/**
	 * Every child gets the caller's pivot and the same change, so the cluster turns as one body
	 * instead of each child around its own anchor.
	 */
	public void resize(Vector2 pivot, double change) {
		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			((Resizable) e.nextElement()).resize(pivot, change);
		}
	}

	public void setFillColor(Color color) {
		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			((Shape) e.nextElement()).setFillColor(color);
		}
	}

	public void setColor(Color color) {
		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			((Shape) e.nextElement()).setColor(color);
		}
	}

	public Vector2 handleAt(Vector2 position) {
		// The first Shape in scene order that is a child and contains the position supplies the
		// handle; null when no child is hit.
		for (Enumeration e = this.getScene().getItems(); e.hasMoreElements();) {
			SceneItem item = (SceneItem) e.nextElement();
			if (item instanceof Shape) {
				Shape shape = (Shape) item;
				if (this.hasChild(shape) && shape.contains(position)) {
					return shape.handleAt(position);
				}
			}
		}
		return null;
	}

	public Cluster(EditScene scene) {
		super(scene);
	}
}
