package matti.geom;

import java.awt.geom.Rectangle2D;

public class GeometryUtil {

	/**
	 * The mean of the first count points.
	 */
	public static Vector2 centroid(Vector2[] points, int count) {
		Vector2 sum = new Vector2(0, 0);
		for (int i = 0; i < count; i++) {
			sum = sum.add(points[i]);
		}
		// With count 0 both coordinates come out NaN.
		return new Vector2(sum.x / count, sum.y / count);
	}

	public static Box union(Box a, Box b) {
		Box box = new Box(new Vector2(0, 0), 0, 0);
		// Rectangle2D.union writes the smallest box covering both into its third argument.
		Rectangle2D.union(a, b, box);
		return box;
	}

	/**
	 * The unsigned angle between two vectors, in degrees from 0 to 180.
	 */
	public static double angleBetween(Vector2 a, Vector2 b) {
		// atan2 of cross and dot products gives a signed angle; abs folds it into 0 to 180, so (1,
		// 0) and (0, 1) give 90 either way round.
		return Math.abs(Math.toDegrees(Math.atan2(a.x * b.y - a.y * b.x, a.x * b.x + a.y * b.y)));
	}
}
