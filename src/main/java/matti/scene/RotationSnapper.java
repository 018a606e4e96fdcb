/*
 * Rotates a Resizable item about the anchor it had at construction, following pointer positions,
 * and can round the final angle to whole steps. beginTransformation must be called first, because
 * it records the start point relative to the pivot that transform measures against. Each transform
 * call rotates the item by the signed angle since the last accepted point and adds it to the
 * running angle. endTransformation applies the last position, then, when snapping is on, rotates
 * by the remainder to the nearest step.
 */
package matti.scene;

import matti.geom.GeometryUtil;
import matti.geom.Vector2;

public class RotationSnapper extends Transformer {

	private double angle = 0.0;
	private Vector2 pivot;
	private Vector2 lastPoint;

	private boolean snapping = false;
	private double stepSize = 0.0;

	public void beginTransformation(Vector2 position) {
		this.lastPoint = position.subtract(this.pivot);

	}

	public void setStepSize(double step) {
		// Giving a step size also turns snapping on; setSnapping can later switch it off without
		// losing the step.
		this.snapping = true;
		this.stepSize = step;
	}

	public void setSnapping(boolean snapping) {
		this.snapping = snapping;
	}

	public void endTransformation(Vector2 position) {
		this.transform(position);
		if (this.snapping) {
			// snap angle to whole steps
			// Example: angle 50 with step 15 gives 3.33 steps; the fraction 0.33 rounds down, so
			// change is 45 - 50 = -5.
			double steps = Math.abs(this.angle) / this.stepSize;
			double fraction = steps - Math.floor(steps);
			// Rounding works on the magnitude and the sign is restored afterwards: an angle of -50
			// with step 15 gives change (45 - 50) * -1 = +5, ending at -45.
			double change = (Math.floor(steps) * this.stepSize
					+ (fraction > 0.5 ? this.stepSize : 0) - Math.abs(this.angle))
					* (this.angle > 0 ? 1 : -1);
			Resizable target = (Resizable) this.getItem();
			target.resize(this.pivot, change);
			this.angle += change;
		}
	}

	public double getAngle() {
		return this.angle;
	}

	public void setItem(SceneItem item) {
		// Items that are not Resizable are ignored, which keeps the casts to Resizable in
		// transform and endTransformation valid.
		if (item instanceof Resizable) {
			super.setItem(item);
		}
	}

	public void transform(Vector2 position) {
		Vector2 p = position.subtract(this.pivot);
		double change = GeometryUtil.angleBetween(p, this.lastPoint);

		// Moves under 0.001 are dropped without updating lastPoint, so slow motion still adds up
		// against the older point.
		if (Math.abs(change) > 0.001) {
			Vector2 c1 = this.lastPoint.rotate(change);
			Vector2 c2 = this.lastPoint.rotate(-change);
			double d1 = c1.subtract(p).length();
			double d2 = c2.subtract(p).length();

			// The sign is chosen by rotating the previous point both ways and keeping the
			// direction that lands nearer the pointer.
			if (d1 > d2) {
				change *= -1;
			}
			Resizable target = (Resizable) this.getItem();
			target.resize(this.pivot, change);
			this.angle += change;
			this.lastPoint = p;
		}
	}

	public RotationSnapper(SceneView view, Resizable item) {
		super(view, item);
		// The pivot is fixed here, so later moves of the item's anchor do not change the rotation
		// centre.
		this.pivot = item.getAnchor();
	}

}
