package matti.scene.tool;

import java.util.Enumeration;

import matti.geom.Polyline;
import matti.geom.Segment;
import matti.geom.Vector2;
import matti.util.ElementList;
import matti.gui.Graphics;
import matti.gui.Widget;
import matti.scene.EditScene;
import matti.scene.SceneItem;
import matti.scene.Shape;
import matti.scene.group.Cluster;

/**
 * A class for animating flipping or mirroring an element in a
 * diagram.
 */
public class ReflectAnimator extends Widget {

	/**
	 * The EditScene being animated
	 */
	protected EditScene scene;

	/**
	 * The elements affected by this mirror operation
	 */
	protected ElementList elements = new ElementList();

	/**
	 * The scaling factor in the current frame
	 */
	protected double scale = 1.0;

	/**
	 * The line across which the elements are mirrored
	 */
	protected Segment mirrorLine;

	/**
	 * Compute a reflected copy of a path in the current stage of the
	 * animation. The degree to which the path is squeezed toward the
	 * mirror line depends on the current scaling factor. When the scaling factor
	 * is 1.0, the path appears unchanged. When the factor is 0.0, the
	 * path is completely overlapping the mirror line. When the factor is -1.0,
	 * the path is flipped across the mirror line.
	 * 
	 * @param p
	 *            The path to reflect
	 */
	protected Polyline reflectPath(Polyline p) {
		// Works on a copy so drawing frames never changes the shape's own path.
		p = new Polyline(p);
		for (int i = 0; i < p.pointCount(); i++) {
			Vector2 vertex = p.getPoint(i);

			// find the closest point in the mirror line to this
			// element
			Vector2 closest = this.mirrorLine.closestPoint(vertex);

			// find the vector from that line to the exterior of
			// this element's side
			Vector2 point = vertex.subtract(closest);

			// compress or expand this vector based on the current
			// degree of animation
			point.x *= this.scale;
			point.y *= this.scale;

			// find the new vertex position based on the closest
			// point and this new vector
			vertex.set(closest.add(point));
		}
		return p;
	}

	public void draw(Graphics g) {
		if (super.visible) {
			for (Enumeration e = this.elements.items(); e.hasMoreElements();) {
				Shape shape = (Shape) e.nextElement();
				this.drawElement(g, this.reflectPath(shape.getPath()), shape);
			}
		}
	}

	/**
	 * Draw the outline of a single shape into the current frame of the
	 * animation
	 */
	protected void drawElement(Graphics g, Polyline p, Shape shape) {
		g.setColor(shape.getColor());
		g.fillPath(p);
		g.setColor(shape.getHoverColor());
		g.drawPath(p);
	}

	/**
	 * Mirror one highlightable EditScene Element across a vertical line
	 * through its origin.
	 * 
	 * @param element
	 *            The element being reflected
	 */
	public void animateFlip(Highlightable element) {
		Vector2 origin = element.getOrigin();
		// The mirror line runs down the scene 10 units inside its top and bottom edges.
		this.animate(element, new Segment(new Vector2(origin.x, 10
				+ this.scene.getTop()), new Vector2(origin.x,
				this.scene.getBottom() - 10)));
	}

	/**
	 * Animate reflecting an element across a line, then apply the reflection
	 * to its shapes. The element is hidden while animating and shown again
	 * afterwards.
	 * 
	 * @param element
	 *            The element being reflected
	 * @param mirrorLine
	 *            The line of mirror reflection
	 */
	public void animate(Highlightable element, Segment mirrorLine) {
		this.setVisible(true); // show the ghosted images

		this.elements.reset();
		this.setMirrorLine(mirrorLine);

		// For a Cluster its Shape children are taken in scene order; other kinds animate nothing.
		if (element instanceof Cluster) {
			for (Enumeration e = this.scene.getItems(); e.hasMoreElements();) {
				SceneItem item = (SceneItem) e.nextElement();
				if (((Cluster) element).hasChild(item)
						&& item instanceof Shape) {
					this.elements.add(item);
				}
			}
		} else if (element instanceof Shape) {
			this.elements.add(element);
		}

		element.setVisible(false); // hide original shape

		// Redraws in steps of 0.05 from 1 down through about -1, around 40 frames, all within this
		// call.
		this.scale = 1;
		while (this.scale >= -1) {
			this.scene.redraw();
			this.scale -= 0.05;
		}
		// The scale is set to exactly -1 so the applied result is a true mirror despite rounding
		// drift.
		this.scale = -1;
		for (Enumeration e = this.elements.items(); e.hasMoreElements();) {
			Polyline p = ((Shape) e.nextElement()).getPath();
			Polyline r = this.reflectPath(p);
			for (int i = 0; i < p.pointCount(); i++) {
				p.getPoint(i).set(r.getPoint(i));
			}
			// The path is refreshed after its points were overwritten in place.
			p.update();
		}

		this.setVisible(false); // hide the ghosted image
		element.setVisible(true); // display transformed shape
		this.scene.redraw();
	}

	/**
	 * Get the line of virtual mirror reflection
	 */
	public Segment getMirrorLine() {
		return this.mirrorLine;
	}

	/**
	 * Set the line of virtual mirror reflection
	 */
	public void setMirrorLine(Segment mirrorLine) {
		this.mirrorLine = mirrorLine;
	}

	/**
	 * Create an animator for the given scene, hidden until animating
	 */
	public ReflectAnimator(EditScene diagram) {
		this.scene = diagram;
		this.setVisible(false); // don't show unless animating
	}
}
