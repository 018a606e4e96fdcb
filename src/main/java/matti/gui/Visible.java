/*
 * Lets an item be shown or hidden, and asked which it is.
 */
package matti.gui;

public interface Visible {

	void setVisible(boolean visible);

	boolean isVisible();
}
