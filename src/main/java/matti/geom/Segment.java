package matti.geom;

/**
 * A line through two points.
 */
public class Segment {

	private Vector2 start;
	private Vector2 end;

	/**
	 * The foot of the perpendicular from point on the line.
	 */
	public Vector2 closestPoint(Vector2 point) {
		Vector2 d = this.end.subtract(this.start);
		Vector2 p = point.subtract(this.start);
		// The projection is not clamped, so the foot can lie beyond either end. Example: start (0,
		// 0), end (10, 0), point (15, 5) gives t 1.5 and the foot (15, 0).
		double t = (p.x * d.x + p.y * d.y) / (d.x * d.x + d.y * d.y);
		return this.start.add(new Vector2(d.x * t, d.y * t));
	}

	/**
	 * With start equal to end the length is zero and the result is NaN.
	 */
	public Segment(Vector2 start, Vector2 end) {
		this.start = start;
		this.end = end;
	}
}
