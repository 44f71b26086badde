/*
 * Holds a list of graphs with shared attribute-type settings and writes them as one text document.
 * The output is a @HEADER block of the four type fields, then @DATA, then each graph followed by a
 * blank line.
 */
package graph;

import java.util.ArrayList;

import util.StringArray;

public class GraphSet extends ArrayList<Graph>{
	private static final long serialVersionUID = 1L;
	public String edgetype;
	public String[] nodeattributetype;
	public String[] edgeattributetype;
	public String labeltype;
	
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(header());
		
		for(Graph graph : this) {
			sb.append(graph);
			sb.append("\n");
		}
		
		return sb.toString();
	}

	private String header() {
		StringBuffer sb = new StringBuffer("@HEADER \n");
		String nodeattr = StringArray.toString(nodeattributetype);
		String edgeattr = StringArray.toString(edgeattributetype);
		sb.append("EDGE_TYPE").append("\t").append(edgetype).append("\n");  
		// No newline is appended here because StringArray.toString already ends its text with one.
		sb.append("NODE_ATTR").append("\t").append(nodeattr);
		sb.append("EDGE_ATTR").append("\t").append(edgeattr);
		sb.append("LABELS").append("\t").append(labeltype).append("\n");
		sb.append("\n");
		sb.append("@DATA").append("\n\n");
		return sb.toString();
	}
}
