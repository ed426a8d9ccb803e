package edu.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the lines typed on standard input, one line a call.
 */
public class KeyReader {

	private BufferedReader br;

	public KeyReader() {
		br = new BufferedReader(new InputStreamReader(System.in));
	}

	public String getString() {
		try {
			return br.readLine();
		} catch(IOException e) {
			System.out.println(e);
			return null;
		}
	}

}
