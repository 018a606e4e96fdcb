package matti.scene;

import matti.geom.Vector2;

/**
 * Receives pointer events for scene items, with the pointer position.
 */
public interface PointerListener {

	public abstract void mouseEntered(SceneItem item, Vector2 position);

	public abstract void mouseExited(SceneItem item, Vector2 position);

	public abstract void mouseMoved(SceneItem item, Vector2 position);
}
