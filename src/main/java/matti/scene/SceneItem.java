package matti.scene;

import matti.geom.Box;
import matti.geom.Vector2;
import matti.gui.Visible;

/**
 * Anything placed on a scene.
 */
public interface SceneItem extends Visible {

	/**
	 * EditScene takes the last item in scene order that contains the pointer.
	 */
	boolean contains(Vector2 point);

	Box getBoundingBox();
}
