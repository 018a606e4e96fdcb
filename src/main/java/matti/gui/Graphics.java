/*
 * Wraps an AWT graphics context, cast to Graphics2D, so that scene items can fill or outline a
 * Polyline's outline as of its last update and draw a Box.
 */
package matti.gui;

import java.awt.Graphics2D;

import matti.geom.Box;
import matti.geom.Polyline;

/**
 * Draws scene paths and boxes on a java.awt.Graphics.
 */
public class Graphics {

	private Graphics2D graphics;

	public void setColor(Color color) {
		this.graphics.setColor(color);
	}

	public void fillPath(Polyline path) {
		this.graphics.fill(path.getOutline());
	}

	public void drawPath(Polyline path) {
		this.graphics.draw(path.getOutline());
	}

	public void drawBox(Box box) {
		this.graphics.draw(box);
	}

	public Graphics(java.awt.Graphics graphics) {
		this.graphics = (Graphics2D) graphics;
	}
}
