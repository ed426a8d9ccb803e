/*
 * Repeats a fixed cycle forever: getReady, walkRight, getReady, searchLeft, getReady, walkDown,
 * getReady, lookUp.
 */
package edu.garnelia;

public class Sample2008_01 {
	public static void main( String[] args ) {
		PreConnect2008 con = new PreConnect2008();
		int[] info = new int[10];

		while(true){
			info = con.getReady();
			// Every call's result is checked, and a 0 in info[0] leaves the loop so that exit
			// runs.
			if(info[0]==0)break;

			info = con.walkRight();
			if(info[0]==0)break;
			info = con.getReady();
			if(info[0]==0)break;

			info = con.searchLeft();
			if(info[0]==0)break;
			info = con.getReady();
			if(info[0]==0)break;

			info = con.walkDown();
			if(info[0]==0)break;
			info = con.getReady();
			if(info[0]==0)break;

			info = con.lookUp();
			if(info[0]==0)break;
		}
		con.exit();
	}
}
