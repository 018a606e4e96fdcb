package matti.gui;

/**
 * An AWT canvas that can paint itself at once.
 */
public class Canvas extends java.awt.Canvas {

	/**
	 * Clears and paints the canvas now, not through the event queue; without a screen it paints
	 * nothing.
	 */
	public void redraw() {
		java.awt.Graphics g = this.getGraphics();
		// getGraphics gives null until the component is displayable.
		if (g != null) {
			g.clearRect(0, 0, this.getWidth(), this.getHeight());
			this.paint(g);
			// Graphics from getGraphics must be disposed by the caller.
			g.dispose();
		}
	}
}
