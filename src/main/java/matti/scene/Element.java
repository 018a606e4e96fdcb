package matti.scene;

import matti.gui.Color;
import matti.gui.Widget;

/**
 * Base class of the items drawn on a scene.
 */
public abstract class Element extends Widget implements SceneItem {

	/**
	 * The scene given at construction.
	 */
	private SceneView scene;

	public SceneView getScene() {
		return this.scene;
	}

	public Color getColor() {
		// Subclasses with their own colour override this.
		return Color.DEFAULT;
	}

	public Element(SceneView scene) {
		this.scene = scene;
	}
}
