/*
 * Connects through SubConnect2007 as s_03 and, on each pass, picks one of five cases with equal
 * chance; case 4 does nothing. p keeps the tracked position inside 0..255 and bounds the random
 * shot arguments.
 */
package edu.garnelia;

public class Sample2007_03 {
	public static void main(String[] args){
		SubConnect2007 c;
		int p = (int)(Math.random()*256);	// 初期位置を設定

		if(args.length>0)
			c = new SubConnect2007(args[0],p,"s_03");
		else
			c = new SubConnect2007(p,"s_03");

		while(true){
			switch((int)(Math.random()*5)){
				case 0:
					// The argument lies in 0..p−1, and is 0 when p is 0.
					c.throwLeft((int)(Math.random()*p));
					break;
				case 1:
					int m = (int)(Math.random()*16);	// 右へ、0から15までの移動距離の長さで移動
					c.moveRight(m);
					p += m;
					if(p>255) p=255;
					break;
				case 2:
					// The argument lies below 256 − p, the room left to the right.
					c.throwRight((int)(Math.random()*(256-p)));
					break;
				case 3:
					m = (int)(Math.random()*16);	// 左へ、0から15までの移動距離の長さで移動
					c.moveLeft(m);
					p -= m;
					if(p<0) p=0;
					break;
				case 4:
					break;
				default:
				break;
			}
		}
	}
}
