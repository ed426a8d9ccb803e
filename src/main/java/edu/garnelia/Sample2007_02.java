/*
 * Connects as s_02 at a random start from 0 to 255 and loops forever through four steps in a fixed
 * order: shoot left, move right, shoot right, move left, each with a random speed, angle or
 * distance.
 */
package edu.garnelia;

public class Sample2007_02 {
	public static void main(String[] args){
		Connect2007 c;

		if(args.length>0)
			c = new Connect2007(args[0],(int)(Math.random()*256),"s_02");
		else
			c = new Connect2007((int)(Math.random()*256),"s_02");

		while(true){
			c.throwLeft((int)(Math.random()*300)+1,(int)(Math.random()*89)+1);	// 左へ、1から300までの値の初速と1から89までの値の角度で発射
			c.moveRight((int)(Math.random()*16));	// 右へ、0から15までの移動距離の長さで移動
			c.throwRight((int)(Math.random()*300)+1,(int)(Math.random()*89)+1);	// 右へ、1から300までの値の初速と1から89までの値の角度で発射
			c.moveLeft((int)(Math.random()*16));	// 左へ、0から15までの移動距離の長さで移動
		}
	}
}
