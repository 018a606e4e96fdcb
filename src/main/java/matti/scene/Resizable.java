package matti.scene;

import matti.geom.Vector2;

/**
 * An item that can be turned by its handles.
 */
public interface Resizable extends SceneItem {

	/**
	 * Shape gives its centroid.
	 */
	Vector2 getAnchor();

	/**
	 * Turns the item about pivot; positive degrees turn clockwise on screen.
	 */
	void resize(Vector2 pivot, double degrees);

	/**
	 * The handle at the position, or null.
	 */
	Vector2 handleAt(Vector2 position);

	/**
	 * EditScene asks this before calling handleAt.
	 */
	boolean hasHandles();
}
