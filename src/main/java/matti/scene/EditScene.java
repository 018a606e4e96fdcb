/*
 * Holds the scene items in drawing order and a separate selection list, and turns AWT mouse events
 * into editing. A press picks the topmost item under the pointer, or the group holding it, makes
 * it the only selection, then starts a turn by a handle or a drag, or on empty space starts the
 * selection box; drag events feed whichever of these is active, and a release finishes it and
 * clears the moving and turning state. The hover and snap helpers are told when a move or turn
 * begins, at each step and when it ends, and every mouse event ends with a repaint.
 */
package matti.scene;

import java.awt.AWTEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import matti.geom.Box;
import matti.geom.Vector2;
import matti.gui.Canvas;
import matti.gui.Graphics;
import matti.gui.Viewport;
import matti.scene.group.Composite;
import matti.scene.tool.Highlightable;
import matti.scene.tool.HoverListener;
import matti.scene.tool.ReflectAnimator;
import matti.scene.tool.SelectionBox;
import matti.scene.tool.SnapHelper;
import matti.util.ElementList;

/**
 * The editing scene: a canvas that draws its items and lets the pointer select, drag, turn and
 * mirror them.
 */
public class EditScene extends Canvas implements SceneView, Viewport {

	/**
	 * Drawing order: later items are painted over earlier ones, and itemAt picks the last hit so
	 * that it matches what is on top.
	 */
	private ElementList items = new ElementList();
	/**
	 * Replaced as a whole by selectRegion; it is never added to in place.
	 */
	private ElementList selection = new ElementList();

	private HoverListener hover = new HoverListener(this);
	private SnapHelper snap = new SnapHelper(this);
	private SelectionBox selectionBox = new SelectionBox(this);
	private ReflectAnimator animator = new ReflectAnimator(this);

	/**
	 * The item under the pointer
	 */
	private SceneItem hovered = null;

	/**
	 * The item being dragged or turned, and the rotation that turns it
	 */
	private SceneItem moving = null;
	/**
	 * Set only together with moving, when a press lands on a handle; while it is null, a drag
	 * moves the item instead of turning it.
	 */
	private Transformer turning = null;
	/**
	 * Pointer position at the previous drag step, so that each step moves the item by the change
	 * since then rather than from the press.
	 */
	private Vector2 lastPoint;

	public void addItem(SceneItem item) {
		this.items.add(item);
	}

	public void removeItem(SceneItem item) {
		this.items.remove(item);
	}

	public Enumeration getItems() {
		return this.items.items();
	}

	/**
	 * Builds a fresh list on each call by scanning every item, so groups added or removed later
	 * show up at once.
	 */
	public Enumeration getGroups() {
		ElementList groups = new ElementList();
		for (Enumeration e = this.items.items(); e.hasMoreElements();) {
			Object item = e.nextElement();
			if (item instanceof Composite) {
				groups.add(item);
			}
		}
		return groups.items();
	}

	public int getItemCount() {
		return this.items.size();
	}

	public SceneItem getItem(int index) {
		return (SceneItem) this.items.elementAt(index);
	}

	/**
	 * The first selected item, or null.
	 */
	public SceneItem getSelected() {
		return this.selection.size() == 0 ? null : (SceneItem) this.selection.elementAt(0);
	}

	/**
	 * @param region
	 *            The area selected, or null for a click
	 */
	public void selectRegion(Box region, ElementList items) {
		// Each old member is told it was deselected before the list is cleared, then each new one
		// is told it was selected, in the order given.
		for (Enumeration e = this.selection.items(); e.hasMoreElements();) {
			this.hover.onDeselected((SceneItem) e.nextElement());
		}
		this.selection.reset();
		for (Enumeration e = items.items(); e.hasMoreElements();) {
			SceneItem item = (SceneItem) e.nextElement();
			this.selection.add(item);
			this.hover.onSelected(item);
		}
	}

	public double getScale() {
		return 1.0;
	}

	/**
	 * The view has no scrolling: it always runs from 0 down to the canvas height.
	 */
	public double getTop() {
		return 0;
	}

	public double getBottom() {
		return this.getHeight();
	}

	/**
	 * Draws the visible items in scene order, then the mirror animation and the selection box.
	 */
	public void paint(java.awt.Graphics g) {
		Graphics graphics = new Graphics(g);
		for (Enumeration e = this.items.items(); e.hasMoreElements();) {
			Element item = (Element) e.nextElement();
			if (item.isVisible()) {
				item.draw(graphics);
			}
		}
		// Drawn after all items, so the mirror animation and the selection box appear on top of
		// them.
		this.animator.draw(graphics);
		this.selectionBox.draw(graphics);
	}

	/**
	 * The last item in scene order that contains the point, or the group it belongs to.
	 */
	private SceneItem itemAt(Vector2 point) {
		// The loop keeps the last hit, so where a square added first and another added later both
		// contain a point, the later one is returned.
		SceneItem found = null;
		for (Enumeration e = this.items.items(); e.hasMoreElements();) {
			SceneItem item = (SceneItem) e.nextElement();
			if (item.contains(point)) {
				found = item;
			}
		}
		// The groups are scanned only when something was hit, and the first group holding the hit
		// item is returned in its place, so pressing one member of a Cluster acts on the whole
		// Cluster.
		for (Enumeration e = this.getGroups(); e.hasMoreElements() && found != null;) {
			Composite group = (Composite) e.nextElement();
			if (group.hasChild(found)) {
				return group;
			}
		}
		return found;
	}

	protected void processMouseEvent(MouseEvent event) {
		Vector2 point = new Vector2(event.getX(), event.getY());
		if (event.getID() == MouseEvent.MOUSE_PRESSED) {
			this.press(point, event.isShiftDown());
		} else if (event.getID() == MouseEvent.MOUSE_RELEASED) {
			this.release(point);
		} else if (event.getID() == MouseEvent.MOUSE_CLICKED && event.getClickCount() == 2) {
			SceneItem item = this.itemAt(point);
			// Empty space gives null, which fails the instanceof test, so a double click there
			// does nothing.
			if (item instanceof Highlightable) {
				this.animator.animateFlip((Highlightable) item);
			}
		}
		// Passing the event on afterwards lets any registered MouseListeners see the state after
		// this handling.
		super.processMouseEvent(event);
		this.repaint();
	}

	protected void processMouseMotionEvent(MouseEvent event) {
		Vector2 point = new Vector2(event.getX(), event.getY());
		// MOUSE_MOVED arrives only with no button down; a drag comes through the other branches.
		if (event.getID() == MouseEvent.MOUSE_MOVED) {
			SceneItem item = this.itemAt(point);
			if (item != this.hovered) {
				if (this.hovered != null) {
					this.hover.mouseExited(this.hovered, point);
				}
				if (item != null) {
					this.hover.mouseEntered(item, point);
				}
				this.hovered = item;
			}
			// Sent on every move, even when the item is unchanged or is null.
			this.hover.mouseMoved(item, point);
		} else if (this.selectionBox.isVisible()) {
			this.selectionBox.updateSelection(point);
		} else if (this.moving != null) {
			if (this.turning != null) {
				this.turning.transform(point);
			} else {
				// A press sets moving without turning only for a Draggable item, so this cast
				// holds.
				Draggable item = (Draggable) this.moving;
				// Example: origin (40, 40), last point (40, 40) and pointer (40, 140) give
				// moveTo(40, 140), and the next step then starts from (40, 140).
				item.moveTo(item.getOrigin().add(point.subtract(this.lastPoint)));
				this.lastPoint = point;
			}
			// Hover is told before snap after each step.
			this.hover.transforming(this.moving);
			this.snap.transforming(this.moving);
		}
		super.processMouseMotionEvent(event);
		this.repaint();
	}

	/**
	 * Selects the item pressed on and starts turning it by a handle or dragging it; on empty
	 * space, clears the selection and starts the selection box.
	 */
	private void press(Vector2 point, boolean shift) {
		// Shift does not add to the selection: the pressed item, or nothing, replaces it.
		SceneItem item = this.itemAt(point);
		ElementList pressed = new ElementList();
		if (item != null) {
			pressed.add(item);
		}
		this.selectRegion(null, pressed);

		if (item == null) {
			this.selectionBox.startSelection(point);
			this.selectionBox.setVisible(true);
			return;
		}
		// The handle test wins over dragging, so a press within a vertex's handle turns the item,
		// and then falls through to set moving as well.
		if (item instanceof Resizable && ((Resizable) item).hasHandles()
				&& ((Resizable) item).handleAt(point) != null) {
			RotationSnapper rotation = new RotationSnapper(this, (Resizable) item);
			if (shift) {
				// With shift held, the turn is given a step size of 15 degrees.
				rotation.setStepSize(15);
			}
			rotation.beginTransformation(point);
			this.turning = rotation;
		} else if (!(item instanceof Draggable && ((Draggable) item).isDraggable())) {
			// An item with no handle under the pointer that cannot be dragged stays selected but
			// is not moved.
			return;
		}
		this.moving = item;
		this.lastPoint = point;
		this.hover.beginTransformation(item);
		this.snap.beginTransformation(item);
	}

	private void release(Vector2 point) {
		if (this.selectionBox.isVisible()) {
			this.selectionBox.selectWithin(point);
			this.selectionBox.setVisible(false);
		} else if (this.moving != null) {
			if (this.turning != null) {
				this.turning.endTransformation(point);
			}
			this.hover.endTransformation(this.moving);
			this.snap.endTransformation(this.moving);
		}
		// Cleared on every release, so a release that follows no press leaves nothing behind.
		this.moving = null;
		this.turning = null;
	}

	public EditScene() {
		// Without enabling these masks, AWT would not route mouse events to processMouseEvent and
		// processMouseMotionEvent while no listener is registered.
		this.enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}
}
