/*
 * Explores from the start with a two-step search, then heads toward the quadrant the search points
 * to, and finally falls into clockwise wall-following. lastAction holds the mode: 1 to 4 are
 * headings that turn clockwise when the cell ahead reads 2, 5 is the search, and 6 to 9 are
 * diagonal runs (up-left, up-right, down-left, down-right). searchStep is shared. Inside mode 5 it
 * orders searchUp, searchRight and the decision, and inside modes 6 to 9 it marks the vertical leg
 * (1) or the horizontal leg (2). Mode 5 is only the starting value and is never entered again.
 */
package edu.garnelia;

public class Sample2008_03 {
	public static void main( String[] args ) {
		int[] info = new int[10];
		int lastAction = 5;//探索
		int searchStep = 1;//探索で何番目にいるか
		// Both default to 1, so when a search finds no 2, the decision treats that side as near
		// and heads up-left.
		int up = 1,right = 1;//探索結果(1-9)
		PreConnect2008 con = new PreConnect2008();
		while(true){
			info = con.getReady();
			if(info[0]==0)break;
			switch(lastAction){
			case 1://上に進む
				if(info[2]==2){
					if(info[6]==2){
						info = con.walkDown();
						lastAction = 3;//下
						break;
					}
					info = con.walkRight();
					lastAction = 2;//右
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
			case 5://探索
				switch(searchStep){
					case 1:
						info = con.searchUp();
						// up becomes the first index from 1 to 9 whose value is 2.
						for(int x=1;x<10;x++){
							if(info[x]==2){
								up = x;
								break;
							}
						}
						searchStep = 2;
						break;
					case 2:
						info = con.searchRight();
						for(int x=1;x<10;x++){
							if(info[x]==2){
								// Stored as 10 - x: a 2 first found at index 8 gives right = 2.
								// With up = 3 from the first search, both values are at most 5 and
								// the up-left branch runs.
								right = 10 - x;
								break;
							}
						}
						searchStep = 3;
						break;
					case 3:
						// The decision reads this turn's getReady info, not the search arrays, to
						// see which neighbouring cells read 2.
						if(up<=5){
							if(right<=5){
								//上左
								if(info[2]!=2){
									info = con.walkUp();
									lastAction = 6;//上左
									searchStep = 1;
									break;
								}
								if(info[4]!=2){
									info = con.walkLeft();
									lastAction = 6;//上左
									searchStep = 2;
									break;
								}
								// When both leg cells read 2, the diagonal run is skipped and
								// wall-following starts directly; searchStep stays 3, which modes
								// 1 to 4 never read.
								info = con.walkRight();
								lastAction = 2;//右に進む
								break;
							}
							//上右
							if(info[2]!=2){
								info = con.walkUp();
								lastAction = 7;//上右
								searchStep = 1;
								break;
							}
							if(info[6]!=2){
								info = con.walkRight();
								lastAction = 7;//上右
								searchStep = 2;
								break;
							}
							info = con.walkDown();
							lastAction = 3;//下
							break;
						}
						else{
							if(right<=5){
								//下左
								if(info[8]!=2){
									info = con.walkDown();
									lastAction = 8;//下左
									searchStep = 1;
									break;
								}
								if(info[4]!=2){
									info = con.walkLeft();
									lastAction = 8;//下左
									searchStep = 2;
									break;
								}
								info = con.walkUp();
								lastAction = 1;//上
								break;
							}
							//下右
							if(info[8]!=2){
								info = con.walkDown();
								lastAction = 9;//下右
								searchStep = 1;
								break;
							}
							if(info[6]!=2){
								info = con.walkRight();
								lastAction = 9;//下右
								searchStep = 2;
								break;
							}
							info = con.walkLeft();
							lastAction = 4;//左
							break;
						}
				}
				break;
			case 6://上左
				switch(searchStep){
				case 1:
					// Leg 1 goes up until the cell above reads 2, then turns left. If left also
					// reads 2, it hands over to heading right instead.
					if(info[2]==2){
						if(info[4]==2){
							info = con.walkRight();
							lastAction = 2;//右
							searchStep = 1;
							break;
						}
						info = con.walkLeft();
						searchStep = 2;
						break;
					}
					info = con.walkUp();
					break;
				case 2:
					// Leg 2 goes left until blocked, then resets searchStep and hands over to
					// heading right.
					if(info[4]==2){
						info = con.walkRight();
						lastAction = 2;//右
						searchStep = 1;
						break;
					}
					info = con.walkLeft();
					break;
				}
				break;
			case 7://上右
				switch(searchStep){
				case 1:
					// Up-right mirrors up-left: up, then right, then heading down.
					if(info[2]==2){
						if(info[6]==2){
							info = con.walkDown();
							lastAction = 3;//下
							searchStep = 1;
							break;
						}
						info = con.walkRight();
						searchStep = 2;
						break;
					}
					info = con.walkUp();
					break;
				case 2:
					if(info[6]==2){
						info = con.walkDown();
						lastAction = 3;//下
						searchStep = 1;
						break;
					}
					info = con.walkRight();
					break;
				}
				break;
			case 8://下左
				switch(searchStep){
				case 1:
					// Down-left goes down, then left, then heading up; down-right below goes down,
					// then right, then heading left.
					if(info[8]==2){
						if(info[4]==2){
							info = con.walkUp();
							lastAction = 1;//上
							searchStep = 1;
							break;
						}
						info = con.walkLeft();
						searchStep = 2;
						break;
					}
					info = con.walkDown();
					break;
				case 2:
					if(info[4]==2){
						info = con.walkUp();
						lastAction = 1;//上
						searchStep = 1;
						break;
					}
					info = con.walkLeft();
					break;
				}
				break;
			case 9://下右
				switch(searchStep){
				case 1:
					if(info[8]==2){
						if(info[6]==2){
							info = con.walkLeft();
							lastAction = 4;//左
							searchStep = 1;
							break;
						}
						info = con.walkRight();
						searchStep = 2;
						break;
					}
					info = con.walkDown();
					break;
				case 2:
					if(info[6]==2){
						info = con.walkLeft();
						lastAction = 4;//左
						searchStep = 1;
						break;
					}
					info = con.walkRight();
					break;
				}
				break;
			default:
				break;
			}
			// Checks the result of the action taken this turn; when no case acts, info is still
			// the getReady result.
			if(info[0]==0)break;
		}
		con.exit();
	}
}
