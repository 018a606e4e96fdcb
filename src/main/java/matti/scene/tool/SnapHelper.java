package matti.scene.tool;

import matti.geom.Polyline;
import matti.geom.Vector2;
import matti.scene.Draggable;
import matti.scene.EditScene;
import matti.scene.SceneItem;
import matti.scene.Shape;
import matti.scene.TransformListener;
import matti.scene.group.Cluster;

/**
 * Adjust the position of a shape by searching for and snapping to nearby
 * shapes. If it is dropped near another shape, it will snap into the target's
 * position.
 */
public class SnapHelper implements TransformListener {

	/**
	 * The EditScene in which shapes are to be snapped
	 */
	protected EditScene diagram;

	/**
	 * Maximum distance from shape vertex to another shape vertex that
	 * qualifies for snapping
	 */
	private int snapTolerance = 7;

	/**
	 * Whenever a SceneItem passes nearby other items, this field stores the
	 * overlay (offset) that would snap it into place
	 */
	protected Vector2 snapTarget = null;

	/**
	 * Snapping happens only when a drag ends.
	 */
	public void beginTransformation(SceneItem item) {
	}

	public void endTransformation(SceneItem item) {
		Shape snap = this.findSnap(item);
		if (snap != null) {
			Draggable draggable = (Draggable) item;
			// snapTarget was set by findSnap just above; it holds the offset for the returned
			// shape.
			draggable.moveTo(draggable.getOrigin().add(snapTarget));
		}
	}

	/**
	 * Set the distance to nearby objects required for this item to snap to
	 * that target object
	 * 
	 * @param tolerance
	 *            Distance allowable between side-by-side objects' points while
	 *            still snapping them together
	 */
	public void setSnapTolerance(int tolerance) {
		this.snapTolerance = tolerance;
	}

	/**
	 * Check for a shape outside the specified group that lies within snapping
	 * distance of one of the group's shapes
	 * 
	 * @param group
	 *            The group being dragged
	 * @return The shape to snap to, or null if there is none
	 */
	public Shape snapToGroup(Cluster group) {
		this.snapTarget = null;
		// Both loops stop on the first hit, so the first child and scene item pair in order wins,
		// not the nearest.
		for (int i = 0; i < group.childCount() && this.snapTarget == null; i++) {
			for (int j = 0; j < this.diagram.getItemCount()
					&& this.snapTarget == null; j++) {
				SceneItem item = this.diagram.getItem(j);
				SceneItem child = group.getChild(i);

				// Shapes inside the dragged group are excluded so the group never snaps to itself.
				if (item instanceof Shape && child instanceof Shape
						&& !group.hasChild(item)) {
					this.snapTarget = this.computeSnapOffset((Shape) child,
							(Shape) item);
				}

				if (this.snapTarget != null)
					return (Shape) item;
			}
		}
		return null;
	}

	/**
	 * Check for another shape that lies within snapping distance of the
	 * specified shape
	 * 
	 * @param shape
	 *            The shape being dragged
	 * @return The shape to snap to, or null if there is none
	 */
	public Shape snapToElement(Shape shape) {
		this.snapTarget = null;
		// The first shape in scene order within tolerance wins, even if a later one is closer.
		for (int i = 0; i < this.diagram.getItemCount() && this.snapTarget == null; i++) {
			SceneItem item = this.diagram.getItem(i);
			if (item != shape && item instanceof Shape) {
				this.snapTarget = this.computeSnapOffset(shape, (Shape) item);
			}
			if (this.snapTarget != null)
				return (Shape) item;
		}
		return null;
	}

	/**
	 * Compute where two shapes would need to be to snap together (defined as
	 * any of their points being within a defined snapTolerance). The method
	 * checks all points of the dragged Item with all points of the target Item
	 * and finds the closest distance those points are from each other. If that
	 * overlay amount is within snap tolerance, it returns that offset.
	 * 
	 * @param item
	 *            The SceneItem that may be moved
	 * @param snap
	 *            The Item that 'item' could be moved to
	 * @return The offset from 'item' to 'snap' that would align them
	 */
	public Vector2 computeSnapOffset(Shape item, Shape snap) {
		Polyline a = item.getPath();
		Polyline b = snap.getPath();
		// Starts from the first pair of points; both paths must have at least one point.
		Vector2 nearest = b.getPoint(0).subtract(a.getPoint(0));
		for (int i = 0; i < a.pointCount(); i++) {
			for (int j = 0; j < b.pointCount(); j++) {
				// Keeps the smallest vertex-to-vertex offset from item to snap.
				if (nearest.length() > b.getPoint(j).distanceTo(a.getPoint(i))) {
					nearest = b.getPoint(j).subtract(a.getPoint(i));
				}
			}
		}
		// The tolerance is scaled by the scene scale; the distance must be strictly below it.
		if (nearest.length() < this.snapTolerance * this.diagram.getScale()) {
			return nearest;
		} else {
			return null;
		}
	}

	public void transforming(SceneItem item) {
	}

	/**
	 * Search for another shape near the dragged item that it can snap to
	 * 
	 * @param item
	 *            The SceneItem that has been dragged
	 * @return The shape the dragged item snaps to
	 */
	public Shape findSnap(SceneItem item) {
		Shape snapItem = null;
		if (item instanceof Shape) {
			snapItem = this.snapToElement((Shape) item);
		}
		// A Cluster is tested after Shape, so an item that is both uses the group result.
		if (item instanceof Cluster) {
			snapItem = this.snapToGroup((Cluster) item);
		}
		return snapItem;
	}

	/**
	 * Initialize a snap helper with default snapping distance
	 */
	public SnapHelper(EditScene scene) {
		// Default tolerance of 7 matches the field's initial value.
		this(scene, 7);
	}

	/**
	 * Initialize a snap helper with custom snapping distance
	 * 
	 * @param scene
	 *            The EditScene this helper snaps, adjusting positions only
	 * @param maxDist
	 *            The distance that two points must be within to snap together
	 */
	public SnapHelper(EditScene scene, int maxDist) {
		this.diagram = scene;
		this.setSnapTolerance(maxDist);
	}
}
