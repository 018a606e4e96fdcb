/*
 * Drives an EditScene by dispatching synthetic mouse events straight to it, and checks results by
 * reading shape points or by painting the scene into an off-screen image and sampling its pixels,
 * so no window is shown. Each test starts with two blue 40-unit squares, a at (20, 20) and b at
 * (100, 20), and covers drawing order, hover highlight, click and box selection, dragging with
 * snapping, turning by a handle with and without shift, and mirroring by double click.
 */
package matti.scene;

import static matti.scene.Scenes.BLUE;
import static matti.scene.Scenes.assertAt;
import static matti.scene.Scenes.pixel;
import static matti.scene.Scenes.rgb;
import static matti.scene.Scenes.square;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

import matti.geom.Polyline;
import matti.geom.Segment;
import matti.geom.Vector2;
import matti.gui.Color;
import matti.scene.group.Cluster;
import matti.scene.tool.ReflectAnimator;

class EditSceneTest {

	private EditScene scene = new EditScene();
	private Shape a = square(this.scene, 20, 20, 40);
	private Shape b = square(this.scene, 100, 20, 40);

	private void mouse(int id, int x, int y) {
		this.mouse(id, x, y, 0, 1);
	}

	private void mouse(int id, int x, int y, int modifiers, int clicks) {
		this.scene.dispatchEvent(new MouseEvent(this.scene, id, 0L, modifiers, x, y, clicks, false));
	}

	/**
	 * A single drag step, so the motion code runs once with the whole offset.
	 */
	private void drag(int fromX, int fromY, int toX, int toY) {
		this.mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
		this.mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
		this.mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
	}

	/**
	 * Every Shape shares one hover colour, so comparing with a's colour also works for other
	 * shapes.
	 */
	private boolean lit(int x, int y) {
		return pixel(this.scene, x, y) == rgb(this.a.getHoverColor());
	}

	@Test
	void drawsVisibleShapesInSceneOrder() {
		Color red = new Color(255, 0, 0);
		// (50, 50) lies in both a and the red square; the red one is added later, so it is drawn
		// on top, while (30, 30) lies only in a and (200, 200) in nothing, which stays black.
		square(this.scene, 40, 40, 40).setFillColor(red);
		assertEquals(rgb(BLUE), pixel(this.scene, 30, 30));
		assertEquals(rgb(red), pixel(this.scene, 50, 50));
		assertEquals(0, pixel(this.scene, 200, 200));

		this.a.setVisible(false);
		assertEquals(0, pixel(this.scene, 30, 30));
	}

	@Test
	void hoverHighlightsTheItemUnderThePointer() {
		// the shapes come after their Cluster in scene order, so each stands for it
		Cluster cluster = new Cluster(this.scene);
		cluster.canAdd(square(this.scene, 20, 100, 40));
		cluster.canAdd(square(this.scene, 100, 100, 40));

		// (20, 40) is on a's left edge, where the outline is drawn in the hover colour.
		this.mouse(MouseEvent.MOUSE_MOVED, 40, 40);
		assertTrue(this.lit(20, 40));
		this.mouse(MouseEvent.MOUSE_MOVED, 250, 250);
		assertEquals(rgb(BLUE), pixel(this.scene, 20, 40));

		this.mouse(MouseEvent.MOUSE_MOVED, 40, 120);
		assertTrue(this.lit(20, 120) && this.lit(100, 120), "a Cluster lights as a whole");
		this.mouse(MouseEvent.MOUSE_MOVED, 250, 250);
		assertTrue(!this.lit(20, 120) && !this.lit(100, 120));

		this.mouse(MouseEvent.MOUSE_MOVED, 40, 40);
		// The press selects a, and the test expects a selected item to stay lit after the pointer
		// leaves it.
		this.drag(40, 40, 40, 40);
		this.mouse(MouseEvent.MOUSE_MOVED, 250, 250);
		assertTrue(this.lit(20, 40), "the selected item keeps its highlight");
	}

	@Test
	void clickAndBoxSelection() {
		this.drag(120, 40, 120, 40);
		assertSame(this.b, this.scene.getSelected());
		// (120, 90) is below both squares, so the press clears the selection and starts the box.
		this.mouse(MouseEvent.MOUSE_PRESSED, 120, 90);
		assertNull(this.scene.getSelected());
		this.mouse(MouseEvent.MOUSE_DRAGGED, 10, 10);
		assertEquals(0, pixel(this.scene, 120, 40), "the box is drawn over the items");
		// The box from (120, 90) to (10, 10) spans x 10 to 120: a, at 20 to 60, lies wholly
		// inside, while b, at 100 to 140, only partly does.
		this.mouse(MouseEvent.MOUSE_RELEASED, 10, 10);

		assertSame(this.a, this.scene.getSelected());
		assertTrue(this.lit(20, 40));
		assertTrue(!this.lit(100, 40), "partly inside is not selected");
	}

	@Test
	void dragMovesAndSnapsToANearVertex() {
		this.mouse(MouseEvent.MOUSE_PRESSED, 40, 40);
		// Offset (0, 100) carries a to x 20 to 60 and y 120 to 160, so its first point becomes
		// (20, 120).
		this.mouse(MouseEvent.MOUSE_DRAGGED, 40, 140);
		assertTrue(!this.lit(20, 140), "no highlight while it moves");
		this.mouse(MouseEvent.MOUSE_RELEASED, 40, 140);
		assertTrue(this.lit(20, 140));
		assertAt(20, 120, this.a.getPath().getPoint(0));

		// Offset (35, -97) would put a's second point at (95, 23), which the test expects to snap
		// onto b's first point (100, 20); b itself stays put.
		this.drag(40, 140, 75, 43);
		assertAt(100, 20, this.a.getPath().getPoint(1));
		assertAt(140, 20, this.b.getPath().getPoint(1));
	}

	@Test
	void draggedClusterSnapsAsAWholeAndNotToItself() {
		// d, 2 units from c, comes first in scene order
		Shape d = square(this.scene, 62, 150, 40);
		Shape c = square(this.scene, 20, 150, 40);
		Cluster cluster = new Cluster(this.scene);
		cluster.canAdd(c);
		cluster.canAdd(d);

		// Offset (0, -10) moves both members, and their 2-unit gap stays, so neither snaps to the
		// other.
		this.drag(40, 170, 40, 160);
		assertAt(20, 140, c.getPath().getPoint(0));
		assertAt(62, 140, d.getPath().getPoint(0));

		// Offset (40, -77) would put c's first point at (60, 63), which is 3 from a's corner (60,
		// 60); the test expects the whole Cluster to shift up by 3.
		this.drag(40, 160, 80, 83);
		assertAt(60, 60, c.getPath().getPoint(0));
		assertAt(102, 60, d.getPath().getPoint(0));
	}

	@Test
	void handleDragTurnsTheItemWithThePointer() {
		Shape shape = square(this.scene, 150, 150, 100);
		// (248, 248) is about 2.8 from the vertex (250, 250), so it lies within the 5-unit handle;
		// measured from the centre (200, 200), the pointer goes from (48, 48) to (-48, 48), a
		// 90-degree clockwise turn that takes (250, 250) to (150, 250).
		this.drag(248, 248, 152, 248);
		assertAt(150, 250, shape.getPath().getPoint(2));

		Cluster cluster = new Cluster(this.scene);
		cluster.canAdd(this.a);
		cluster.canAdd(this.b);
		// (138, 58) is a handle of b, but the press acts on the Cluster; about the pivot (80, 40),
		// the pointer turns from (58, 18) to (-18, 58), that is 90 degrees, which takes the
		// origins (40, 40) and (120, 40) to (80, 0) and (80, 80).
		this.drag(138, 58, 62, 98);
		assertAt(80, 0, this.a.getOrigin());
		assertAt(80, 80, this.b.getOrigin());
	}

	@Test
	void shiftRoundsTheTurnToWholeSteps() {
		Shape turned = square(this.scene, 100, 100, 100);
		this.mouse(MouseEvent.MOUSE_PRESSED, 198, 198, InputEvent.SHIFT_DOWN_MASK, 1);
		// About the centre (150, 150), the pointer turns from (48, 48) to (-6, 68), about 50
		// degrees, which is rounded to 45; turning (200, 200) by 45 degrees gives (150, 150 + 50
		// times the square root of 2).
		this.mouse(MouseEvent.MOUSE_DRAGGED, 144, 218);
		this.mouse(MouseEvent.MOUSE_RELEASED, 144, 218);
		assertAt(150, 150 + 50 * Math.sqrt(2), turned.getPath().getPoint(2));

		Shape back = square(this.scene, 300, 100, 100);
		this.mouse(MouseEvent.MOUSE_PRESSED, 398, 198, InputEvent.SHIFT_DOWN_MASK, 1);
		// About the centre (350, 150), the pointer turns from (48, 48) to (68, -6), about -50
		// degrees, which is rounded to -45.
		this.mouse(MouseEvent.MOUSE_DRAGGED, 418, 144);
		this.mouse(MouseEvent.MOUSE_RELEASED, 418, 144);
		assertAt(350 + 50 * Math.sqrt(2), 150, back.getPath().getPoint(2));
	}

	@Test
	void doubleClickMirrorsAboutTheOriginsVertical() {
		Shape triangle = new Shape(this.scene, new Polyline(new Vector2(100, 100),
				new Vector2(160, 100), new Vector2(100, 140)), BLUE);
		this.scene.addItem(triangle);
		// Only a click event is sent, with a count of 2 and no press. The triangle's centroid has
		// x 120, and mirroring about x = 120 sends 100 to 140 and 160 to 80.
		this.mouse(MouseEvent.MOUSE_CLICKED, 110, 110, 0, 2);
		assertAt(140, 100, triangle.getPath().getPoint(0));
		assertAt(80, 100, triangle.getPath().getPoint(1));
		assertAt(140, 140, triangle.getPath().getPoint(2));
		assertTrue(triangle.isVisible());

		Cluster cluster = new Cluster(this.scene);
		cluster.canAdd(this.a);
		cluster.canAdd(this.b);
		// The Cluster mirrors as a whole about x = 80, so a's point at x 20 goes to 140 and b's at
		// 100 goes to 60.
		this.mouse(MouseEvent.MOUSE_CLICKED, 40, 40, 0, 2);
		assertAt(140, 20, this.a.getPath().getPoint(0));
		assertAt(60, 20, this.b.getPath().getPoint(0));
	}

	@Test
	void animateMirrorsAcrossAHorizontalLine() {
		// The points are read right after the call. The line y = 100 sends a's corners (20, 20)
		// and (60, 60) to (20, 180) and (60, 140).
		new ReflectAnimator(this.scene).animate(this.a,
				new Segment(new Vector2(0, 100), new Vector2(300, 100)));
		assertAt(20, 180, this.a.getPath().getPoint(0));
		assertAt(60, 140, this.a.getPath().getPoint(2));
	}
}
