package matti.geom;

import java.awt.geom.Path2D;

/**
 * A closed path through a list of points.
 */
public class Polyline {

	/**
	 * Held as passed to the varargs constructor, not copied, so changing those vectors changes
	 * this path.
	 */
	private Vector2[] points;
	private Path2D.Double outline = new Path2D.Double();

	public int pointCount() {
		return this.points.length;
	}

	/**
	 * The stored point itself; call update after changing it.
	 */
	public Vector2 getPoint(int index) {
		return this.points[index];
	}

	/**
	 * The outline through the points, as of the last update.
	 */
	public Path2D.Double getOutline() {
		return this.outline;
	}

	/**
	 * Rebuilds the outline from the points.
	 */
	public void update() {
		this.outline.reset();
		// There must be at least one point; an empty array throws ArrayIndexOutOfBoundsException
		// here.
		this.outline.moveTo(this.points[0].x, this.points[0].y);
		for (int i = 1; i < this.points.length; i++) {
			this.outline.lineTo(this.points[i].x, this.points[i].y);
		}
		// closePath joins the last point back to the first, so a square needs four points, not
		// five.
		this.outline.closePath();
	}

	public Polyline(Vector2... points) {
		this.points = points;
		// The outline is built at once so contains and drawing work before any edit.
		this.update();
	}

	/**
	 * A deep copy: the copy's points are new.
	 */
	public Polyline(Polyline other) {
		this.points = new Vector2[other.pointCount()];
		for (int i = 0; i < this.points.length; i++) {
			// New vectors, so moving the copy's points leaves the other path untouched.
			this.points[i] = new Vector2(other.getPoint(i).x, other.getPoint(i).y);
		}
		this.update();
	}
}
