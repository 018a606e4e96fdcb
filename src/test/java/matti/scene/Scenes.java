package matti.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import matti.geom.Polyline;
import matti.geom.Vector2;
import matti.gui.Color;

/**
 * Shapes for tests, what a scene paints, and where a point lies.
 */
public class Scenes {

	public static final Color BLUE = new Color(0, 0, 255);

	/**
	 * A blue square with its top left corner at x, y, added to the scene.
	 */
	public static Shape square(EditScene scene, double x, double y, double size) {
		// Points run clockwise on screen from the top left, so point 0 is the top left corner and
		// point 2 the bottom right.
		Shape shape = new Shape(scene, new Polyline(new Vector2(x, y), new Vector2(x + size, y),
				new Vector2(x + size, y + size), new Vector2(x, y + size)), BLUE);
		scene.addItem(shape);
		return shape;
	}

	/**
	 * The RGB colour that the scene paints at x, y.
	 */
	public static int pixel(EditScene scene, int x, int y) {
		// A fresh black image for each call, so unpainted pixels read 0; coordinates from 300 up
		// throw.
		BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		// paint draws straight onto the image, so no window is needed.
		scene.paint(image.getGraphics());
		// The mask drops the alpha byte that getRGB always sets.
		return image.getRGB(x, y) & 0xffffff;
	}

	public static void assertAt(double x, double y, Vector2 point) {
		// The tolerance absorbs sine and cosine rounding; cos 90 degrees is not exactly 0.
		assertEquals(x, point.x, 1e-9);
		assertEquals(y, point.y, 1e-9);
	}

	public static int rgb(Color color) {
		return color.getRGB() & 0xffffff;
	}
}
