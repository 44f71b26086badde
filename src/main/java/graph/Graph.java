/*
 * Stores a graph as node and edge lists ordered by id. It is built either incrementally or from a
 * square matrix whose diagonal gives node values and whose other cells give edge values. addNode
 * and addEdge insert at the first position whose key is larger, and lookups by id scan linearly.
 * Removing a node also drops its incident edges and renumbers the later nodes so their ids equal
 * their list positions. toString writes GRAPH, LABEL, NODES and EDGES blocks closed by a # line.
 */
package graph;

import java.util.ArrayList;
import java.util.Iterator;

public class Graph {
	private final String id;
	private String label;
	private ArrayList<Node> nodes;
	private ArrayList<Edge> edges;
	
	public Graph(String id) {
		this.id = id;
		nodes = new ArrayList<Node>();
		edges = new ArrayList<Edge>();
	}
	
	/**
	 * Each row must have at least x.length entries; for n=3 this yields nodes 0..2 and 6 edges,
	 * one per ordered pair with i != j, each holding its cell value as text.
	 */
	public Graph(String id, double[][] x) {
		this.id = id;
		nodes = new ArrayList<Node>();
		edges = new ArrayList<Edge>();

		// Add nodes from matrix diagonal
		int n = x.length;
		for (int i=0; i<n; i++) {
			String[] val = new String[]{""+x[i][i]};
			Node node = new Node(i,val);
			nodes.add(node);
		}
		
		// Add edges from matrix outside diagonal 
		for(int i=0; i<n; i++){	
			// getNode(i) finds node i because the loop above gave each node an id equal to its
			// position.
			Node source = getNode(i);
			
			for(int j=0; j<n; j++){	
				if(i!=j){
					Node target = getNode(j);
					String[] val = new String[]{""+x[i][j]};
					Edge edge = new Edge(source,target,val);
					edges.add(edge);
				}
			}
		}
	}

	public int countNodes() {
		return nodes.size();
	}

	public int countEdges() {
		return edges.size();
	}
	
	/** Add node, keeping nodes sorted by id. Duplicate ids are reported. */ 
	public void addNode(Node node) {
		if (nodes.isEmpty()) {
			nodes.add(node);
			return;
		}
		
		// The scan inserts before the first node with a larger id; for ids 1,3,5 and a new id 4 it
		// inserts at index 2.
		int id = node.id;
		int index = 0;
		for(Node n : nodes)
		{
			if (n.id == id) {
				System.err.println("Error! Duplicate node ids.");
				continue;
			}
			else if (n.id > id) {
				nodes.add(index, node);
				return; 
			}
			index++;
		}
		
		// Reached when no node has a larger id, so the new node goes last.
		nodes.add(node);
	}
	
	/** Add edge. Duplicate edges are reported. 
	 * Edges are sorted in the order of source node and then target node.
	 */ 
	public void addEdge(Edge edge) {
		if (edges.isEmpty()) {
			edges.add(edge);
			return;
		}
		
		// Order is by source id, then by target id; for (0,1),(0,3),(1,0) a new edge (0,2) passes
		// (0,1), then stops at (0,3) and is inserted at index 1.
		int source = edge.getSourceId();
		int target = edge.getTargetId();
		int index = 0;
		for(Edge e : edges)
		{
			if(e.getSourceId()==source) {
				if(e.getTargetId()==target) {
					System.err.println("Error! Duplicate edges.");
					continue;
				}
				else if(e.getTargetId()>target) {
					edges.add(index, edge);
					return;
				}
			}
			else if(e.getSourceId()>source) {
				edges.add(index, edge);
				return;
			}
			index++;
		}
		
		// Reached when no edge sorts after the new one, so it is appended.
		edges.add(edge);
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns null when no node has this id.
	 */
	public Node getNode(int id) {
		for(Node n : nodes) {
			if (n.id == id)
				return n;
		}
		return null;
	}
	
	public Edge getEdge(int index) {
		return edges.get(index);
	}

	/** Delete node at index */
	public Node remove(int index) {
		// Incident edges are matched by the removed node's current id, so they are dropped before
		// adjustNodeId renumbers the later nodes.
		Node node = nodes.remove(index);
		removeIncidentEdges(node);
		adjustNodeId(index);
		return node;
	}
	
	/** Remove a given node and its incident edges. 
	 * Return whether the node existed.*/
	public boolean remove(Node node) {
		System.out.println("remove a: " + nodes.size());
		boolean isRemoved = nodes.remove(node);
		System.out.println("remove b: " + nodes.size());
		removeIncidentEdges(node);
		adjustNodeId(node.id);
		return isRemoved;
	}
	
	/** Delete a given edge and return whether the edge existed. */
	public boolean remove(Edge e) {
		return edges.remove(e);
	}
	
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("GRAPH").append("\t").append(id).append("\n");
		sb.append("LABEL").append("\t").append(label).append("\n");
		sb.append("NODES").append("\n");
		for (Node n : nodes)
			sb.append(n.toString());
		sb.append("EDGES").append("\n");
		for (Edge e : edges)
			sb.append(e.toString());
		sb.append("#").append("\n");
		
		return sb.toString();
	}
	
	/**
	 * Edges hold Node references rather than copied ids, so they see the new numbering.
	 */
	private void adjustNodeId(int index) {
		int nNodes = countNodes();
		for (int i=index; i<nNodes; i++) {
			Node n = nodes.get(i);
			n.id = i;
		}
	}
	
	private void removeIncidentEdges(Node node) {
		// Iterator.remove is used so that deleting during the scan does not throw
		// ConcurrentModificationException.
		int id = node.id;
		Iterator<Edge> it = edges.iterator();
		Edge e;
		while (it.hasNext()) {
			e = it.next();
			if (e.getSourceId() == id || e.getTargetId() == id)
				it.remove();
		}
	}
	
}
