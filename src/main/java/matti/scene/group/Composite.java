/*
 * Holds child items in an ElementList and makes the group itself a scene item by adding it to the
 * scene on construction. canAdd enforces that groups do not nest and that an item belongs to at
 * most one group. Hit tests, visibility and the bounding box are all derived from the children.
 * Removing children until one or none is left dissolves the group and takes it off the scene.
 */
package matti.scene.group;

import java.util.Enumeration;

import matti.geom.Box;
import matti.geom.GeometryUtil;
import matti.geom.Vector2;
import matti.util.ElementIterator;
import matti.util.ElementList;
import matti.gui.Graphics;
import matti.scene.Element;
import matti.scene.SceneItem;
import matti.scene.SceneView;

public class Composite extends Element {

	private ElementList children = new ElementList();

	/**
	 * The result comes from addItem, so what happens to an item already in this group is up to
	 * ElementList.
	 */
	public boolean canAdd(SceneItem item) {
		if (item instanceof Composite) {
			return false;
		}
		// Every group in the scene is checked; an item held by a different group is refused, while
		// one already in this group passes on to addItem.
		for (Enumeration e = this.getScene().getGroups(); e.hasMoreElements();) {
			Composite group = (Composite) e.nextElement();
			if (group != this && group.hasChild(item)) {
				return false;
			}
		}
		return this.children.addItem(item);
	}

	public boolean contains(Vector2 point) {
		for (Enumeration e = this.children.items(); e.hasMoreElements();) {
			SceneItem item = (SceneItem) e.nextElement();
			if (item.contains(point)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Membership is by identity, not equals.
	 */
	public boolean hasChild(SceneItem item) {
		for (Enumeration e = this.children.items(); e.hasMoreElements();) {
			if (item == e.nextElement()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Draws nothing of its own.
	 */
	public void draw(Graphics g) {
	}

	public ElementList getChildList() {
		return this.children;
	}

	public Box getBoundingBox() {
		Box box = null;

		for (Enumeration e = this.childEnumeration(); e.hasMoreElements();) {
			Box child = ((SceneItem) e.nextElement()).getBoundingBox();

			if (box == null) {
				// With a single child, that child's own box object is returned.
				box = child;
			} else {
				box = GeometryUtil.union(child, box);
			}
		}
		// An empty group reports a zero-size box at (0, 0) instead of null.
		if (box == null) {
			box = new Box(new Vector2(0, 0), 0, 0);
		}
		return box;
	}

	public int childCount() {
		return this.children.size();
	}

	public SceneItem getChild(int index) {
		return (SceneItem) this.children.elementAt(index);
	}

	/**
	 * The first child in list order that contains the point wins, or null.
	 */
	public SceneItem childAt(Vector2 point) {
		for (Enumeration e = this.children.items(); e.hasMoreElements();) {
			SceneItem child = (SceneItem) e.nextElement();
			if (child.contains(point)) {
				return child;
			}
		}
		return null;
	}

	public ElementIterator childEnumeration() {
		return this.children.items();
	}

	/**
	 * The group counts as visible while any one child is visible.
	 */
	public boolean isVisible() {
		for (Enumeration e = this.children.items(); e.hasMoreElements();) {
			if (((SceneItem) e.nextElement()).isVisible()) {
				return true;
			}
		}
		return false;
	}

	public void removeChild(SceneItem item) {
		this.children.remove(item);
		// A group reduced to one or zero children is dissolved, so removing one child from a
		// two-child group ungroups it.
		if (this.children.size() <= 1) {
			this.ungroup();
		}
	}

	public void setVisible(boolean visible) {
		for (Enumeration e = this.children.items(); e.hasMoreElements();) {
			((SceneItem) e.nextElement()).setVisible(visible);
		}
	}

	public void ungroup() {
		// The child list is cleared before the group leaves the scene.
		this.children.reset();
		this.getScene().removeItem(this);
	}

	public Composite(SceneView scene) {
		super(scene);
		// Adding itself here means every constructed composite is also a scene item, and canAdd's
		// scan of getGroups relies on it being known to the scene.
		scene.addItem(this);
	}
}
