package matti.scene;

import matti.geom.Vector2;

/**
 * Changes one item as the pointer drags.
 */
public abstract class Transformer {

	/**
	 * Taken as a Resizable in the constructor but handed out as a SceneItem.
	 */
	private SceneItem item;

	public SceneItem getItem() {
		return this.item;
	}

	public void setItem(SceneItem item) {
		this.item = item;
	}

	/**
	 * EditScene passes the pointer position on press, on each drag event and on release.
	 */
	public abstract void beginTransformation(Vector2 position);

	public abstract void transform(Vector2 position);

	public abstract void endTransformation(Vector2 position);

	/**
	 * @param view
	 *            The scene the item is on
	 * @param item
	 *            The item to change
	 */
	public Transformer(SceneView view, Resizable item) {
		this.setItem(item);
	}
}
