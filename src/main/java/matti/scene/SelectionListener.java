/*
 * Told when an item joins or leaves the selection.
 */
package matti.scene;

public interface SelectionListener {

	void onSelected(SceneItem item);

	void onDeselected(SceneItem item);
}
