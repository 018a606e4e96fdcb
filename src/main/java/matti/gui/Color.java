package matti.gui;

/**
 * A colour for scene items.
 */
public class Color extends java.awt.Color {

	/**
	 * Black, returned by Element.getColor for items without a colour of their own.
	 */
	public static final Color DEFAULT = new Color(0, 0, 0);

	public Color(int red, int green, int blue) {
		super(red, green, blue);
	}
}
