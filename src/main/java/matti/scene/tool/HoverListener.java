/*
 * Keeps highlight state in step with selection, hovering and transforms: items are lit when
 * selected or entered, dark while being transformed, and lit again at the end. On exit only the
 * item currently selected keeps its highlight. Non-Highlightable items are ignored by every
 * callback.
 */
package matti.scene.tool;

import matti.geom.Vector2;
import matti.scene.EditScene;
import matti.scene.PointerListener;
import matti.scene.SceneItem;
import matti.scene.SelectionListener;
import matti.scene.TransformListener;

public class HoverListener implements SelectionListener, PointerListener,
		TransformListener {

	private EditScene diagram;

	/**
	 * Highlight is removed for the duration of a transformation.
	 */
	public void beginTransformation(SceneItem item) {
		if (item instanceof Highlightable) {
			((Highlightable) item).setHighlighted(false);
		}
	}

	/**
	 * Restored on finish regardless of whether the pointer is still over the item.
	 */
	public void endTransformation(SceneItem item) {
		if (item instanceof Highlightable) {
			((Highlightable) item).setHighlighted(true);
		}
	}

	public void onSelected(SceneItem item) {
		if (item instanceof Highlightable) {
			((Highlightable) item).setHighlighted(true);
		}
	}

	public void onDeselected(SceneItem item) {
		if (item instanceof Highlightable) {
			((Highlightable) item).setHighlighted(false);
		}
	}

	public void mouseEntered(SceneItem item, Vector2 position) {
		if (item instanceof Highlightable) {
			((Highlightable) item).setHighlighted(true);
		}
	}

	public void mouseExited(SceneItem item, Vector2 position) {
		// The selected item is compared by identity and stays lit when the pointer leaves.
		if (item != this.diagram.getSelected() && item instanceof Highlightable) {
			((Highlightable) item).setHighlighted(false);
		}
	}

	/**
	 * Movement within an item leaves highlighting unchanged.
	 */
	public void mouseMoved(SceneItem item, Vector2 position) {
	}

	public void transforming(SceneItem item) {

	}

	public HoverListener(EditScene diagram) {
		this.diagram = diagram;
	}
}
