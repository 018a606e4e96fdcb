/*
 * Builds a demo scene with a blue square and a red and a green triangle, puts the two triangles
 * into a Cluster, and shows the scene in an AWT window that ends the program when it is closed.
 * The triangles are added to the scene before they join the Cluster, and each canAdd call is made
 * for its effect of adding, its boolean result being ignored.
 */
package matti;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import matti.geom.Polyline;
import matti.geom.Vector2;
import matti.gui.Color;
import matti.scene.EditScene;
import matti.scene.Shape;
import matti.scene.group.Cluster;

/**
 * Opens a window with an EditScene holding a square and two triangles in a Cluster.
 */
public class Example {

	public static void main(String[] args) {
		EditScene scene = new EditScene();
		scene.addItem(new Shape(scene, new Polyline(new Vector2(60, 60), new Vector2(160, 60),
				new Vector2(160, 160), new Vector2(60, 160)), new Color(70, 110, 200)));

		Shape left = new Shape(scene, new Polyline(new Vector2(260, 160), new Vector2(330, 60),
				new Vector2(330, 160)), new Color(200, 60, 60));
		Shape right = new Shape(scene, new Polyline(new Vector2(340, 60), new Vector2(420, 160),
				new Vector2(340, 160)), new Color(60, 160, 80));
		scene.addItem(left);
		scene.addItem(right);
		Cluster cluster = new Cluster(scene);
		cluster.canAdd(left);
		cluster.canAdd(right);

		Frame frame = new Frame("matti");
		frame.add(scene);
		frame.setSize(520, 360);
		// An AWT Frame does nothing on its close button unless a listener handles it, so closing
		// is mapped to exiting the program.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
}
