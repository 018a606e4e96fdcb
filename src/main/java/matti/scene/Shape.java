package matti.scene;

import java.awt.geom.Rectangle2D;

import matti.geom.Box;
import matti.geom.GeometryUtil;
import matti.geom.Polyline;
import matti.geom.Vector2;
import matti.gui.Color;
import matti.gui.Graphics;
import matti.scene.tool.Highlightable;

/**
 * A filled polygon on a scene.
 */
public class Shape extends Element implements Highlightable {

	/**
	 * How near a vertex the pointer must be to take it as a handle
	 */
	private static final double HANDLE_SIZE = 5;
	/**
	 * Outline colour while highlighted.
	 */
	private static final Color HOVER = new Color(255, 140, 0);

	/**
	 * Shared with whoever built the Polyline; moveTo and resize change its points in place.
	 */
	private Polyline path;
	private Color color;
	private Color fillColor;
	private boolean highlighted = false;

	public Polyline getPath() {
		return this.path;
	}

	/**
	 * The centroid of the points.
	 */
	public Vector2 getOrigin() {
		// The mean of the vertices, not of the area: the triangle (100, 100), (160, 100), (100,
		// 140) gives (120, 113.33).
		Vector2[] p = new Vector2[this.path.pointCount()];
		for (int i = 0; i < p.length; i++) {
			p[i] = this.path.getPoint(i);
		}
		return GeometryUtil.centroid(p, p.length);
	}

	public Vector2 getAnchor() {
		return this.getOrigin();
	}

	public void moveTo(Vector2 point) {
		// The offset is worked out once; doing it inside the loop would shift the origin as points
		// move.
		Vector2 change = point.subtract(this.getOrigin());
		for (int i = 0; i < this.path.pointCount(); i++) {
			this.path.getPoint(i).set(this.path.getPoint(i).add(change));
		}
		// Without update, contains and drawing would keep using the old outline.
		this.path.update();
	}

	public void resize(Vector2 pivot, double degrees) {
		for (int i = 0; i < this.path.pointCount(); i++) {
			Vector2 point = this.path.getPoint(i);
			// Turned about pivot, since rotate turns about (0, 0). Pivot (40, 40) and point (60,
			// 20) at 90 degrees give (60, 60): top right to bottom right.
			point.set(pivot.add(point.subtract(pivot).rotate(degrees)));
		}
		this.path.update();
	}

	public boolean contains(Vector2 point) {
		// Tests against the outline as of the last update.
		return this.path.getOutline().contains(point.x, point.y);
	}

	public Box getBoundingBox() {
		Rectangle2D r = this.path.getOutline().getBounds2D();
		return new Box(new Vector2(r.getX(), r.getY()), r.getWidth(), r.getHeight());
	}

	/**
	 * The vertex near the position, or null.
	 */
	public Vector2 handleAt(Vector2 position) {
		for (int i = 0; i < this.path.pointCount(); i++) {
			// The first vertex in point order within HANDLE_SIZE wins; a distance of exactly 5
			// still counts.
			if (this.path.getPoint(i).distanceTo(position) <= HANDLE_SIZE) {
				// The stored vertex itself, not a copy.
				return this.path.getPoint(i);
			}
		}
		return null;
	}

	public boolean hasHandles() {
		return true;
	}

	public boolean isDraggable() {
		return true;
	}

	public void setHighlighted(boolean flag) {
		this.highlighted = flag;
	}

	public Color getHoverColor() {
		return HOVER;
	}

	public Color getColor() {
		return this.color;
	}

	/**
	 * Sets the outline colour.
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	public void setFillColor(Color color) {
		this.fillColor = color;
	}

	/**
	 * Fills the polygon, then outlines it, in the hover colour while highlighted.
	 */
	public void draw(Graphics g) {
		// The fill goes first so the outline stays visible over it.
		g.setColor(this.fillColor);
		g.fillPath(this.path);
		// Highlighting changes only the outline; the fill keeps its colour.
		g.setColor(this.highlighted ? this.getHoverColor() : this.color);
		g.drawPath(this.path);
	}

	/**
	 * A shape outlined and filled in one colour; add it to the scene to show it.
	 */
	public Shape(SceneView scene, Polyline path, Color color) {
		super(scene);
		this.path = path;
		this.color = color;
		// Fill and outline start out the same; setColor later changes only the outline.
		this.fillColor = color;
	}
}
