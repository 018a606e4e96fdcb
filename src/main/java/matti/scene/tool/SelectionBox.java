package matti.scene.tool;

import java.util.Enumeration;

import matti.geom.Box;
import matti.geom.Vector2;
import matti.util.ElementList;
import matti.gui.Color;
import matti.gui.Graphics;
import matti.gui.Widget;
import matti.scene.SceneItem;
import matti.scene.SceneView;

/**
 * Draws a rectangle on a scene for selecting regions of elements.
 */
public class SelectionBox extends Widget {

	/**
	 * The scene on which this SelectionBox is to draw itself
	 */
	private SceneView diagram;

	/**
	 * The non-dynamic corner of the selection region
	 */
	private Vector2 startPoint = null;

	/**
	 * The area of the rectangle being defined by this rectangle
	 */
	private Box selectionRect = null;

	/**
	 * Where the current drag operation started
	 */
	private Vector2 anchor = null;

	/**
	 * Adjust the rectangle's appearance according to the current pointer
	 * location
	 * 
	 * @param endPoint
	 *            The location of the pointer currently
	 */
	public void updateSelection(Vector2 endPoint) {
		// Rebuilt from the fixed corner each move, so dragging in any direction gives a valid box.
		this.selectionRect = new Box(this.startPoint, endPoint);
	}

	/**
	 * Paint this rectangle
	 */
	public void draw(Graphics g) {
		if (this.isVisible()) {
			g.setColor(Color.DEFAULT);
			g.drawBox(this.selectionRect);
		}
	}

	/**
	 * Check the scene for shapes within the area defined by the current
	 * position of this rectangle
	 */
	public void selectWithin(Vector2 endPoint) {
		this.updateSelection(endPoint);

		ElementList selection = new ElementList();

		for (Enumeration e = this.diagram.getItems(); e.hasMoreElements();) {
			SceneItem item = (SceneItem) e.nextElement();
			// Only items wholly inside the box are selected; partial overlap is excluded.
			if (this.selectionRect.encloses(item.getBoundingBox())) {
				selection.add(item);
			}
		}
		// The scene receives both the region and the matching items.
		this.diagram.selectRegion(this.selectionRect, selection);
	}

	/**
	 * Set the non-dynamic corner of the selection region to the specified point
	 * 
	 * @param point
	 *            Usually, the point where the pointer is depressed
	 */
	public void startSelection(Vector2 point) {
		this.startPoint = point;
		this.anchor = point;
		// Starts as a zero-size box so draw and selectWithin have a rectangle before any move.
		this.selectionRect = new Box(this.startPoint, point);
	}

	public SelectionBox(SceneView scene) {
		this.diagram = scene;
		this.setVisible(false);
	}
}
