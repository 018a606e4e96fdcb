package matti.scene;

import java.util.Enumeration;

import matti.geom.Box;
import matti.util.ElementList;

/**
 * A scene holding items in drawing order.
 */
public interface SceneView {

	void addItem(SceneItem item);

	void removeItem(SceneItem item);

	/**
	 * Items come back in drawing order, earliest first.
	 */
	Enumeration getItems();

	/**
	 * The Composites among the items.
	 */
	Enumeration getGroups();

	/**
	 * Makes the items the selection.
	 */
	void selectRegion(Box region, ElementList items);
}
