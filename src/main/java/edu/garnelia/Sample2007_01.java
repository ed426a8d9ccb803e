/*
 * Connects as s_01 at a random start from 0 to 255, to args[0] when one is given, and then only
 * makes zero-length moves, forever.
 */
package edu.garnelia;

public class Sample2007_01 {
	public static void main(String[] args){
		Connect2007 c;

		if(args.length>0)
			c = new Connect2007(args[0],(int)(Math.random()*256),"s_01");
		else
			c = new Connect2007((int)(Math.random()*256),"s_01");

		while(true){
			c.moveLeft(0);	// 移動する距離を"0"に設定→移動しない
		}
	}
}
