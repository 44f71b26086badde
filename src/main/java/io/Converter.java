package io;

import graph.Graph;
import graph.GraphSet;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Converter {
	static final String csv_dir = "directory of csv-files"; 
	static final String tgf_file = "filename containing converted graphs"; 

	/** Arguments: the csv directory, then the output file; the constants stand in for missing ones. */
	public static void main(String[] args) {
		GraphSet graphs = load_all(args.length > 0 ? args[0] : csv_dir);
		System.out.println(graphs.toString());
		
		Writer w = new Writer(args.length > 1 ? args[1] : tgf_file);
		w.write(graphs.toString());
		w.close();
	}
	
	/**
	 * The directory name is joined to file names directly, so it must end with a separator. Every
	 * entry is read as a matrix; one that fails to load is reported and left out.
	 */
	public static GraphSet load_all(String dir){
		GraphSet graphs = init_graphset();
		
		File f = new File(dir);
		for(String name : f.list()) {
			System.out.println(name);
			double[][] data = load(dir+name);
			if (data != null)
				graphs.add(new Graph(name, data));
		}
		
		return graphs;
	}
	
	static GraphSet init_graphset(){
		GraphSet graphSet = new GraphSet();
		graphSet.edgetype = "directed";
		graphSet.labeltype = "discrete";
		graphSet.nodeattributetype = new String[]{"number"};
		graphSet.edgeattributetype = new String[]{"number"};
		
		return graphSet;
		
	}
	
	public static double[][] load(String csv){
		double[][] data = null;
		BufferedReader br = null;
        String line = "";
        String delimiter = ";";
        
		try {
			br = new BufferedReader(new FileReader(csv));
			// The first line is a header whose first cell is skipped, so ";a;b;c" gives n=3. Then
			// n rows follow, each starting with a label cell.
			line = br.readLine();
			String[] token = line.split(delimiter);
			int n = token.length-1;
			data = new double[n][];
			for(int i=0; i<n; i++){
				line = br.readLine();
				token = line.split(delimiter);
				data[i] = getline(token, n);
			}
		} catch (Exception e) {
			e.printStackTrace();
			data = null;
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return data;		
	}
	
	private static double[] getline(String[] token, int n){
		double[] x = new double[n];
		// Cell 0 holds the row label, so token i goes to x[i-1].
		for(int i=1; i<=n; i++){				
			x[i-1] = Double.parseDouble(token[i]);
		}		
		return x;		
	}
}
