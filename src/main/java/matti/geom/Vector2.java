package matti.geom;

/**
 * A point or offset in the plane, x to the right and y down.
 */
public class Vector2 {

	/**
	 * Public and mutable; Polyline hands out its stored points, so writes here move shapes.
	 */
	public double x;
	public double y;

	public Vector2 add(Vector2 v) {
		return new Vector2(this.x + v.x, this.y + v.y);
	}

	public Vector2 subtract(Vector2 v) {
		return new Vector2(this.x - v.x, this.y - v.y);
	}

	/**
	 * A copy turned about the origin; positive degrees turn clockwise on screen.
	 */
	public Vector2 rotate(double degrees) {
		double r = Math.toRadians(degrees);
		// With y down this turns clockwise on screen: (1, 0) turned 90 gives about (0, 1), below
		// the origin.
		return new Vector2(this.x * Math.cos(r) - this.y * Math.sin(r),
				this.x * Math.sin(r) + this.y * Math.cos(r));
	}

	public double length() {
		return Math.hypot(this.x, this.y);
	}

	public double distanceTo(Vector2 v) {
		return this.subtract(v).length();
	}

	/**
	 * Copies the coordinates of v into this vector.
	 */
	public void set(Vector2 v) {
		// Changes this vector in place, unlike add and subtract, which return new vectors.
		this.x = v.x;
		this.y = v.y;
	}

	public Vector2(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
