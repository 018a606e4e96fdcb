package matti.scene;

import matti.geom.Vector2;

/**
 * An item that can be moved by dragging.
 */
public interface Draggable {

	/**
	 * EditScene drags an item by adding the pointer's step to this point and passing the sum to
	 * moveTo.
	 */
	Vector2 getOrigin();

	/**
	 * Moves the item so that its origin lies at point.
	 */
	void moveTo(Vector2 point);

	boolean isDraggable();
}
