package matti.gui;

/**
 * The part of a scene on view.
 */
public interface Viewport {

	/**
	 * In scene coordinates; EditScene gives 0 for the top and its height for the bottom.
	 */
	double getTop();

	double getBottom();
}
