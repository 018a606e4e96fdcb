/*
 * Checks the three group kinds directly, with no mouse events, on two 20-unit squares, a at (0, 0)
 * and b at (40, 0). A Cluster moves, turns, recolours and highlights its shapes, a Group turns its
 * items about a shared anchor, a Chain moves them by a single offset, and canAdd keeps to the
 * membership rules.
 */
package matti.scene.group;

import static matti.scene.Scenes.assertAt;
import static matti.scene.Scenes.pixel;
import static matti.scene.Scenes.rgb;
import static matti.scene.Scenes.square;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import matti.geom.Box;
import matti.geom.Vector2;
import matti.gui.Color;
import matti.scene.EditScene;
import matti.scene.Shape;

class GroupsTest {

	private EditScene scene = new EditScene();
	private Shape a = square(this.scene, 0, 0, 20);
	private Shape b = square(this.scene, 40, 0, 20);

	@Test
	void clusterMovesTurnsColoursAndHighlightsItsShapes() {
		Cluster cluster = new Cluster(this.scene);
		assertTrue(cluster.canAdd(this.a));
		assertTrue(cluster.canAdd(this.b));
		// The union of a's box, 0 to 20, and b's box, 40 to 60.
		assertEquals(new Box(new Vector2(0, 0), 60, 20), cluster.getBoundingBox());

		// a's origin goes from (10, 10) to (110, 110), so the Cluster's origin was (30, 10),
		// midway between the two squares, and everything shifts by (100, 100).
		cluster.moveTo(new Vector2(130, 110));
		assertAt(110, 110, this.a.getOrigin());
		assertAt(150, 110, this.b.getOrigin());

		// About the pivot (130, 110), a's offset (-20, 0) turns 90 degrees clockwise to (0, -20).
		cluster.resize(cluster.getAnchor(), 90);
		assertAt(130, 90, this.a.getOrigin());
		assertAt(130, 130, this.b.getOrigin());

		Color red = new Color(255, 0, 0);
		Color green = new Color(0, 255, 0);
		cluster.setFillColor(red);
		cluster.setColor(green);
		// After the turn a spans x 120 to 140 about (130, 90), so x 130 samples the fill and x 120
		// the outline; b is checked the same way about (130, 130).
		for (int y : new int[] { 90, 130 }) {
			assertEquals(rgb(red), pixel(this.scene, 130, y));
			assertEquals(rgb(green), pixel(this.scene, 120, y));
		}
		cluster.setHighlighted(true);
		assertEquals(rgb(this.a.getHoverColor()), pixel(this.scene, 120, 90));
		assertEquals(rgb(this.b.getHoverColor()), pixel(this.scene, 120, 130));
	}

	@Test
	void groupTurnsItsItemsAboutTheirCommonAnchor() {
		Group group = new Group(this.scene);
		assertTrue(group.canAdd(this.a));
		assertTrue(group.canAdd(this.b));

		// The anchor is (30, 10): a's origin (10, 10), at offset (-20, 0), turns to (30, -10).
		group.resize(group.getAnchor(), 90);
		assertAt(30, -10, this.a.getOrigin());
		assertAt(30, 30, this.b.getOrigin());
	}

	@Test
	void chainCarriesItsItemsByTheSameOffset() {
		Chain chain = new Chain(this.scene);
		assertTrue(chain.canAdd(this.a));
		assertTrue(chain.canAdd(this.b));

		chain.moveTo(chain.getOrigin().add(new Vector2(5, 7)));
		assertAt(15, 17, this.a.getOrigin());
		assertAt(55, 17, this.b.getOrigin());
	}

	@Test
	void membershipRules() {
		Cluster cluster = new Cluster(this.scene);
		Group group = new Group(this.scene);
		Chain chain = new Chain(this.scene);
		// wrong kind: a Cluster takes Shapes, a Group Resizable items, and no group a Composite
		assertFalse(cluster.canAdd(group));
		assertFalse(group.canAdd(chain));
		assertFalse(group.canAdd(cluster));
		assertFalse(chain.canAdd(new Chain(this.scene)));

		assertTrue(cluster.canAdd(this.a));
		assertTrue(cluster.canAdd(this.b));
		assertFalse(cluster.canAdd(this.a), "repeat");
		assertFalse(group.canAdd(this.a), "owned by another group");

		// The test expects that removing one of the two members dissolves the Cluster: the scene
		// holds one item fewer, and a is released.
		int count = this.scene.getItemCount();
		cluster.removeChild(this.b);
		assertEquals(count - 1, this.scene.getItemCount());
		assertFalse(cluster.hasChild(this.a));
		assertTrue(group.canAdd(this.a), "free again once the Cluster dissolved");
	}
}
