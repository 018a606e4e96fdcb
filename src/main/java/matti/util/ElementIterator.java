/*
 * Walks an ElementList by index from the front, reading its size at each check, so elements
 * appended during a walk are reached as well.
 */
package matti.util;

import java.util.Enumeration;

/**
 * Enumerates an ElementList in order.
 */
public class ElementIterator implements Enumeration {

	private ElementList list;
	private int index = 0;

	public boolean hasMoreElements() {
		return this.index < this.list.size();
	}

	public Object nextElement() {
		return this.list.elementAt(this.index++);
	}

	public ElementIterator(ElementList list) {
		this.list = list;
	}
}
