/*
 * Writes lines to a file through a buffered PrintWriter without autoflush, so lines reach the file
 * only when the buffer fills or close runs.
 */
package edu.io;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class FileWriter {

	private PrintWriter pw;
	
	public FileWriter(String file) {
		try {
			java.io.FileWriter fw = new java.io.FileWriter(file);
			BufferedWriter bw = new BufferedWriter(fw);
			pw = new PrintWriter(bw);
		} catch(IOException e) {
			System.out.println(e);
		}
	}
	
	public void println(String str) {
		pw.println(str);
	}
	
	public void close() {
		pw.close();
	}
	
}
