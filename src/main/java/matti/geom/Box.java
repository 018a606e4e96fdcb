package matti.geom;

import java.awt.geom.Rectangle2D;

/**
 * An axis-aligned rectangle.
 */
public class Box extends Rectangle2D.Double {

	/**
	 * Whether the other box lies wholly inside this one.
	 */
	public boolean encloses(Box other) {
		// Shared edges count as inside, so a box encloses itself.
		return this.x <= other.x && this.y <= other.y
				&& other.getMaxX() <= this.getMaxX() && other.getMaxY() <= this.getMaxY();
	}

	public Box(Vector2 corner, double width, double height) {
		super(corner.x, corner.y, width, height);
	}

	/**
	 * The box between two opposite corners, given in any order.
	 */
	public Box(Vector2 a, Vector2 b) {
		// setFrameFromDiagonal keeps width and height non-negative; corners (10, 20) and (0, 0)
		// give x 0, y 0, width 10, height 20.
		this.setFrameFromDiagonal(a.x, a.y, b.x, b.y);
	}
}
