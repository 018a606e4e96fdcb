/*
 * Resizable, draggable items that can switch highlighting and expose hover, line and fill colours.
 */
package matti.scene.tool;

import matti.gui.Color;
import matti.scene.Draggable;
import matti.scene.Resizable;

public interface Highlightable extends Resizable, Draggable {
	public static final int LAYER = 6;

	void setHighlighted(boolean flag);

	Color getHoverColor();

	Color getColor();

	void setFillColor(Color color);

	void setColor(Color color);
}
