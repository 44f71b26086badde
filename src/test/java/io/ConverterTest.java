/*
 * Tests Converter on semicolon-separated matrix files kept in a temporary folder. The first row
 * and the first column of each file hold labels, which load drops. load reads one file into a
 * matrix, load_all turns every file in a folder into a graph of a GraphSet, and main writes such a
 * set to one text file.
 */
package io;

import static org.junit.Assert.*;

import graph.GraphSet;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConverterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	
	/** A folder with a 2x2 and a 3x3 matrix; its name ends with a separator. */
	private String folder() throws IOException {
		File dir = tmp.newFolder("csv");
		// a.csv yields nodes 1.0 and 4.0 and edges 2.0 and 3.0, and b.csv holds the same 3x3
		// values as GraphTest's MATRIX.
		Files.writeString(new File(dir, "a.csv").toPath(), ";x;y\nx;1;2\ny;3;4\n");
		Files.writeString(new File(dir, "b.csv").toPath(), ";x;y;z\nx;1;2;3\ny;4;5;6\nz;7;8;9\n");
		// The trailing separator lets the tests append file names directly, as in folder() +
		// "b.csv".
		return dir.getPath() + File.separator;
	}
	
	@Test
	public void mainConvertsFolderIntoOneFile() throws IOException {
		File out = new File(tmp.getRoot(), "graphs.txt");
		Converter.main(new String[]{folder(), out.getPath()});
		String text = Files.readString(out.toPath());
		assertTrue(text.startsWith("@HEADER \nEDGE_TYPE\tdirected\n"));
		// Splitting on the GRAPH marker gives one header piece plus one piece per graph, so a
		// length of 3 means two graphs.
		assertEquals(3, text.split("GRAPH\t").length);
		assertTrue(text.contains("GRAPH\ta.csv\nLABEL\tnull\nNODES\n0\t1.0  \n1\t4.0  \n"
				+ "EDGES\n0  1\t2.0  \n1  0\t3.0  \n#\n"));
		assertTrue(text.contains("GRAPH\tb.csv\n"));
		assertTrue(text.contains("2  1\t8.0  \n#\n"));
	}
	
	@Test
	public void loadSkipsHeaderAndLabels() throws IOException {
		double[][] expected = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}};
		assertArrayEquals(expected, Converter.load(folder() + "b.csv"));
	}
	
	@Test
	public void loadOfMissingFileGivesNull() {
		// A missing file yields null rather than an exception.
		assertNull(Converter.load(new File(tmp.getRoot(), "none.csv").getPath()));
	}
	
	@Test
	public void loadAllGivesOneGraphPerFile() throws IOException {
		String dir = folder();
		// short.csv has a row with fewer values than there are columns, and it is left out of the
		// set.
		Files.writeString(new File(dir, "short.csv").toPath(), ";x;y\nx;1\ny;2;3\n");
		GraphSet set = Converter.load_all(dir);
		// Graph ids are file names, and sorting makes the check independent of the order in which
		// the folder is listed.
		assertEquals("a.csv:2 b.csv:3", set.stream().map(g -> g.getId() + ":" + g.countNodes())
				.sorted().collect(Collectors.joining(" ")));
		assertEquals("directed", set.edgetype);
		assertEquals("discrete", set.labeltype);
		assertArrayEquals(new String[]{"number"}, set.nodeattributetype);
		assertArrayEquals(new String[]{"number"}, set.edgeattributetype);
	}
}
