package matti.gui;

/**
 * Something drawn on a canvas, shown unless hidden.
 */
public abstract class Widget implements Visible {

	/**
	 * Widgets start shown.
	 */
	protected boolean visible = true;

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return this.visible;
	}

	/**
	 * EditScene calls this only while the widget is visible.
	 */
	public abstract void draw(Graphics g);
}
