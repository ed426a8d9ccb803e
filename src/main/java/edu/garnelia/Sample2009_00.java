/*
 * Uses the same decision logic as the 2008 search-and-sweep walker, driven through a Connect2009
 * built with a name string. Each turn calls getReady, ends when info[0] is 0, and otherwise takes
 * one action chosen by lastAction. Starting in mode 5, it calls searchUp and searchRight on two
 * turns, picks a quadrant on the third, runs a two-leg diagonal trip (modes 6 to 9), and then
 * follows walls clockwise through modes 1 to 4. Nothing sets lastAction back to 5, so the search
 * happens once per run.
 */
package edu.garnelia;

public class Sample2009_00 {
	public static void main( String[] args ) {
		int[] info = new int[10];
		int lastAction = 5;//探索
		int searchStep = 1;//探索で何番目にいるか
		// If a search array holds no 2, its value stays 1, which counts as the near side of the
		// split at 5.
		int up = 1,right = 1;//探索結果(1-9)

		Connect2009 con = new Connect2009("サンプル");
		while(true){
			info = con.getReady();
			if(info[0]==0)break;
			switch(lastAction){
			case 1://上に進む
				// Heading up and blocked: turn right, or go straight to heading down when the
				// right cell also reads 2.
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
						// Scans indices 1 to 9 in order and keeps the first position holding 2.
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
								// 10 - x flips the scale: a 2 at index 2 gives right = 8, above 5,
								// so a right-hand branch is chosen.
								right = 10 - x;
								break;
							}
						}
						searchStep = 3;
						break;
					case 3:
						// Quadrant choice: up <= 5 picks the upper pair and right <= 5 the left
						// pair. For up 7 and right 8, the down-right branch runs.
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
					// Mode 6 keeps walking up. When the upper cell reads 2, it switches to the
					// left leg; when left is also blocked, it hands control to heading right with
					// searchStep reset to 1.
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
				// Modes 7, 8 and 9 follow the same two-leg pattern, each with its own directions
				// and its own hand-over heading (down, up, left).
				switch(searchStep){
				case 1:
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
			// info here is the action's result, or the getReady result if nothing was done this
			// turn.
			if(info[0]==0)break;
		}
		con.exit();
	}
}
