/*
 * Connects as s_04 and, in an endless loop, picks one of four cases: a shot, a right move, a left
 * move, or nothing. A shot aims at a random cell at a random angle from 1 to 89, using the
 * smallest whole speed whose range reaches that cell.
 */
package edu.garnelia;

public class Sample2007_04 {
	static final double RAD=Math.PI/180.0;
	static final double GRV=9.80665;

	public static void main(String[] args){
		if(args.length>0)
			new Sample2007_04(args[0]);
		else
			new Sample2007_04("127.0.0.1");
	}

	public Sample2007_04(String target){
		mainLoop(target);
	}

	private void mainLoop(String target){
		int p = (int)(Math.random()*256);
		Connect2007 c;

		c = new Connect2007(target,p,"s_04");

		while(true){
			switch((int)(Math.random()*4)){
				case 0:
					int t = (int)(Math.random()*256);
					int dir;
					if(t < p)
						dir = -1;
					else
						dir = 1;
					int deg = (int)(Math.random()*89)+1;
					int v = findVelo(Math.abs(p-t),deg);
					if(dir == 1)
						c.throwRight(v,deg);
					else
						c.throwLeft(v,deg);
					break;
				case 1:
					c.moveRight((int)(Math.random()*16));
					break;
				case 2:
					c.moveLeft((int)(Math.random()*16));
					break;
			}
		}
	}

	/**
	 * Tries v = 1, 2, … until floor(v²·sin2θ/g) ≥ dist. For dist 10 at 45 degrees, v = 9 gives 8
	 * and v = 10 gives 10, so the result is 10. If no speed up to 268 reaches the distance, 1 is
	 * returned.
	 */
	private int findVelo(int dist,int deg){
		/* x=v0t*cos(deg), y=v0t*sin(deg)-gt^2/2
		   y=0 → t=0,2v0sin(deg)/g、つまり
		   x=(v0^2)sin(2*deg)/g */
		int ans = 1;

		for(double v=1.0,judge=1;judge!=0;v++){
			if((int)(Math.pow(v,2)*Math.sin(2*RAD*deg)/GRV) >= dist){
				ans = (int)v;
				judge = 0;
			}
			if(v>=268)
				judge = 0;
		}
		return ans;
	}
}
