/*
 * Holds a node's integer id and its string attributes, and renders them as one tab-separated line
 * of the graph text format, with the id first and the attribute text after it.
 */
package graph;

import util.StringArray;

/**
 * A numbered node that carries its attribute values as strings.
 */
public class Node {
	int id;
	String[] attributes;
	
	public Node(int id, String[] attributes) {
		this.id = id;
		this.attributes = attributes;
	}
	
	public int getId() {
		return id;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Line format: id, tab, attributes; the attribute text already ends with a newline.
		sb.append(id).append("\t");
		sb.append(StringArray.toString(attributes));
		return sb.toString();
	}
}
