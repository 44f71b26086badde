/*
 * Tests Graph, Edge and GraphSet. Each test builds a graph either from a square matrix or node by
 * node, then checks node order, edge order, removal with renumbering, duplicate warnings on
 * standard error and the exact text output. The edges helper flattens a graph's edges into one
 * string so that their order can be compared in a single assertion.
 */
package graph;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GraphTest {
	/**
	 * Diagonal values become node attributes and off-diagonal values become directed edges, so
	 * this 3x3 matrix gives three nodes and six edges.
	 */
	static final double[][] MATRIX = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}};
	
	/** Each edge as source>target:value, in the graph's order. */
	private static String edges(Graph g) {
		String s = "";
		for (int i=0; i<g.countEdges(); i++) {
			Edge e = g.getEdge(i);
			s += " " + e.getSourceId() + ">" + e.getTargetId() + ":" + e.attributes[0];
		}
		return s.trim();
	}
	
	@Test
	public void matrixGivesCompleteDirectedGraph() {
		Graph g = new Graph("g", MATRIX);
		assertEquals(3, g.countNodes());
		assertEquals("1.0 5.0 9.0", g.getNode(0).attributes[0] + " " + g.getNode(1).attributes[0]
				+ " " + g.getNode(2).attributes[0]);
		// Edges follow the off-diagonal cells in row-major order: row 0 gives 0>1 with 2.0 and 0>2
		// with 3.0, row 1 gives 1>0 and 1>2, and so on.
		assertEquals("0>1:2.0 0>2:3.0 1>0:4.0 1>2:6.0 2>0:7.0 2>1:8.0", edges(g));
	}
	
	@Test
	public void addKeepsNodesAndEdgesSortedAndReportsDuplicates() {
		Graph g = new Graph("g");
		Node a = new Node(0, new String[]{"a"});
		Node b = new Node(1, new String[]{"b"});
		Node c = new Node(2, new String[]{"c"});
		String[] x = {"x"};
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Duplicate warnings are written to standard error, so it is redirected into buf where the
		// test can read them. The finally block restores the real stream even if an add throws.
		System.setErr(new PrintStream(buf, true));
		try {
			g.addNode(c);
			g.addNode(a);
			g.addNode(b);
			g.addNode(new Node(1, new String[]{"b"}));
			g.addEdge(new Edge(c, a, x));
			g.addEdge(new Edge(a, c, x));
			g.addEdge(new Edge(a, b, x));
			g.addEdge(new Edge(a, b, x));
		} finally {
			System.setErr(err);
		}
		// Nodes added as c, a, b come out sorted by id, and the second node with id 1 is kept, so
		// duplicates are reported but not rejected.
		assertTrue(g.toString().contains("NODES\n0\ta  \n1\tb  \n1\tb  \n2\tc  \nEDGES\n"));
		// Edges are sorted by source and then target, and the repeated a>b edge is kept twice.
		assertEquals("0>1:x 0>1:x 0>2:x 2>0:x", edges(g));
		assertTrue(buf.toString().contains("Error! Duplicate node ids."));
		assertTrue(buf.toString().contains("Error! Duplicate edges."));
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void edgeNeedsBothEndpoints() {
		new Edge(new Node(0, null), null, null);
	}
	
	@Test
	public void removeTakesIncidentEdgesAndRenumbers() {
		Graph g = new Graph("g", MATRIX);
		assertEquals("1.0", g.remove(0).attributes[0]);
		// Removing node 0 drops its four edges and renumbers the old nodes 1 and 2 as 0 and 1, so
		// 1>2 (6.0) and 2>1 (8.0) become 0>1 and 1>0.
		assertEquals("0>1:6.0 1>0:8.0", edges(g));
		Edge e = g.getEdge(0);
		assertTrue(g.remove(e));
		// The edge was removed on the previous line, so removing it again returns false.
		assertFalse(g.remove(e));
		assertTrue(g.remove(g.getNode(0)));
		assertFalse(g.remove(new Node(5, null)));
		assertEquals(1, g.countNodes());
		assertEquals("", edges(g));
		assertEquals("9.0", g.getNode(0).attributes[0]);
	}
	
	@Test
	public void toStringWritesGraphAndHeader() {
		Graph g = new Graph("g", new double[][]{{1, 2}, {3, 4}});
		g.setLabel("L");
		assertEquals("GRAPH\tg\nLABEL\tL\nNODES\n0\t1.0  \n1\t4.0  \nEDGES\n0  1\t2.0  \n1  0\t3.0  \n#\n",
				g.toString());
		GraphSet set = new GraphSet();
		set.edgetype = "directed";
		set.add(g);
		assertEquals("@HEADER \nEDGE_TYPE\tdirected\nNODE_ATTR\tEDGE_ATTR\tLABELS\tnull\n\n@DATA\n\n" + g + "\n",
				set.toString());
	}
}
