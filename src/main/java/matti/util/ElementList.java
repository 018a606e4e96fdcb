package matti.util;

import java.util.ArrayList;

/**
 * An ordered list of scene elements.
 */
public class ElementList {

	/**
	 * Holds plain Objects; callers cast to the type they expect.
	 */
	private ArrayList<Object> elements = new ArrayList<Object>();

	public void add(Object element) {
		// Allows duplicates; addItem does not.
		this.elements.add(element);
	}

	/**
	 * Appends the element unless the list already holds it.
	 * 
	 * @return false for an element already held
	 */
	public boolean addItem(Object element) {
		// contains compares with equals and scans the whole list.
		if (this.elements.contains(element)) {
			return false;
		}
		return this.elements.add(element);
	}

	public void remove(Object element) {
		// Removes only the first equal element; an absent one is ignored.
		this.elements.remove(element);
	}

	public void reset() {
		this.elements.clear();
	}

	public int size() {
		return this.elements.size();
	}

	public Object elementAt(int index) {
		return this.elements.get(index);
	}

	public ElementIterator items() {
		return new ElementIterator(this);
	}
}
