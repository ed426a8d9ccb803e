/*
 * Walks along walls by holding a heading in lastAction (1 up, 2 right, 3 down, 4 left). After each
 * getReady it turns clockwise when the neighbouring cell in that heading reads 2.
 */
package edu.garnelia;

public class Sample2008_02 {
	public static void main( String[] args ) {
		int[] info = new int[10];
		int lastAction = 1;
		PreConnect2008 con = new PreConnect2008();
		while(true){
			info = con.getReady();
			if(info[0]==0)break;

			switch(lastAction){
			case 1://上に進む
				// A turn walks the new direction at once, without first checking that direction's
				// cell.
				if(info[2]==2){
					info = con.walkRight();
					lastAction = 2;//右に進む
					break;
				}
				info = con.walkUp();
				break;
			case 2://右
				if(info[6]==2){
					info = con.walkDown();
					lastAction = 3;//下
					break;
				}
				info = con.walkRight();
				break;
			case 3://下
				if(info[8]==2){
					info = con.walkLeft();
					lastAction = 4;//左
					break;
				}
				info = con.walkDown();
				break;
			case 4://左
				if(info[4]==2){
					info = con.walkUp();
					lastAction = 1;//上
					break;
				}
				info = con.walkLeft();
				break;
			default:
				break;
			}
			if(info[0]==0)break;
		}
		con.exit();
	}
}
