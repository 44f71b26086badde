/*
 * Holds a directed link between two nodes with its string attributes, and prints it as one text
 * line of source id, target id and attributes.
 */
package graph;

import util.StringArray;

public class Edge {
	Node source;
	Node target;
	String[] attributes;
	
	public Edge(Node source, Node target, String[] attributes) {
		// Both endpoints must be non-null because the id getters and toString dereference them;
		// attributes may be null.
		if (source == null || target == null)
			throw new IllegalArgumentException("Dangling edge");
		this.source = source;
		this.target = target;
		this.attributes = attributes;
	}
	
	public Node getSourceNode() {
		return source;
	}
	
	public int getSourceId() {
		return source.getId();
	}
	
	public Node getTargetNode() {
		return target;
	}
	
	public int getTargetId() {
		return target.getId();
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(source.getId()).append("  ");
		sb.append(target.getId()).append("\t");
		sb.append(StringArray.toString(attributes));
		return sb.toString();
	}
}
