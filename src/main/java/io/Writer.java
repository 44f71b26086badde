/*
 * Wraps a FileWriter so callers can open a file once, append text with write any number of times,
 * and then call close to flush and release it.
 */
package io;

import java.io.FileWriter;

/**
 * Writes text to a file. Errors are printed, not thrown.
 */
public class Writer {
	FileWriter writer;
	
	public Writer(String fileName) {
		try {
			writer = new FileWriter(fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void write(String text) {
		try {
			writer.write(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void close() {
		try {
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
