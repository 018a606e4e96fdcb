package matti.scene;

/**
 * Told when an item starts to move or turn, at each step, and when it stops.
 */
public interface TransformListener {

	/**
	 * EditScene calls begin on press, transforming after each drag step and end on release.
	 */
	void beginTransformation(SceneItem item);

	void transforming(SceneItem item);

	void endTransformation(SceneItem item);
}
