/*
 * Pointer callbacks for entering, leaving and moving over an item, with position.
 */
package matti.scene;

import matti.geom.Vector2;

public interface PointerListener {

	void mouseEntered(SceneItem item, Vector2 position);

	void mouseExited(SceneItem item, Vector2 position);

	void mouseMoved(SceneItem item, Vector2 position);
}
