/*
 * Plays an endless series of throws through Connect2006 from a fixed own position of 178, and
 * picks each new aim from the integer code the previous throw returned. Every throw works the same
 * way: the distance between nct and the aim goes to ball.suuti, then ball.sok and ball.kak go to
 * throwLeft when the aim is below nct and to throwRight otherwise. Each round makes a first throw,
 * then a switch of follow-up aims keyed by codes 1 to 5, then three loops that step by 59, 27 or
 * 11 while the same code repeats, and finally a chain of small offsets. The aim nerai and the
 * direction kt carry over from one round to the next.
 */
package edu.garnelia;

public class Sample2006_08 {
	public static void main(String[] argv) {
		// ball is reused for every throw, and only its sok and kak fields are read, right after
		// each suuti call.
		ballpos ball=new ballpos();
		int kak=1;
		int nerai=61;  // 狙う位置
		int nct=178;  // 自分の位置
		int k=0;
		int kt=1; // 同じ的を狙い直すときにずらす向き 1なら減らす 2なら増やす
		int ks4=0,ks3=0,ks2=0; //同じ的を狙う
		// mt holds the aim for a single throw, so the offset chain at the end can aim away from
		// nerai without changing it.
		int mt=0;

		Connect2006 connect;

		// An optional first argument is passed to the Connect2006 constructor along with the own
		// position; without it, only the position is given.
		if(argv.length>0){
			connect=new Connect2006(argv[0], nct);
		}else{
			connect=new Connect2006(nct);
		}

		// The loop has no exit condition. nerai is not reset here, so each round's opening throw
		// reuses the aim the previous round left behind.
		do{
			// With nct 178 and the initial nerai 61, the aim is below nct, so throwLeft gets a
			// distance of 117; an aim of 190 would instead send 12 to throwRight.
			if(nct>nerai){
				ball.suuti(nct-nerai);
				k=connect.throwLeft(ball.sok, ball.kak);
			}else{
				ball.suuti(nerai-nct);
				k=connect.throwRight(ball.sok, ball.kak);
			}

			// Codes 1, 2 and 3 jump to fixed absolute aims, while 4 and 5 shift the current aim.
			// Any other code matches nothing here, nor in the step loops or the offset chain, so
			// the round ends after a single throw.
			switch(k){
			// Code 1 aims at 78 and sets the direction to downward.
			case 1:
				mt=77+1;
				nerai=mt;
				kt=1;
				
				if(nct>nerai){
					ball.suuti(nct-nerai);
					k=connect.throwLeft(ball.sok, ball.kak);
				}else{
					ball.suuti(nerai-nct);
					k=connect.throwRight(ball.sok, ball.kak);
				}
				break;
			// Code 2 aims at 36 and keeps the current kt. A following 4 goes to 95; a following 3
			// goes to 63, and from there further codes lead to 90, 74, 85 or 77, all with kt set
			// upward.
			case 2:
				mt=35+1;
				nerai=mt;
				
				if(nct>nerai){
					ball.suuti(nct-nerai);
					k=connect.throwLeft(ball.sok, ball.kak);
				}else{
					ball.suuti(nerai-nct);
					k=connect.throwRight(ball.sok, ball.kak);
				}
				
				if(k==4){
					mt=94+1;
					nerai=mt;
					kt=2;
					if(nct>nerai){
						ball.suuti(nct-nerai);
						k=connect.throwLeft(ball.sok, ball.kak);
					}else{
						ball.suuti(nerai-nct);
						k=connect.throwRight(ball.sok, ball.kak);
					}
					// These breaks leave the whole switch, so no other branch of this case is
					// tried after them.
					break;
				}else if(k==3){
					mt=62+1;
					nerai=mt;
					kt=2;
					if(nct>nerai){
						ball.suuti(nct-nerai);
						k=connect.throwLeft(ball.sok, ball.kak);
					}else{
						ball.suuti(nerai-nct);
						k=connect.throwRight(ball.sok, ball.kak);
					}
					
					if(k==3){
						mt=89+1;
						nerai=mt;
						kt=2;
						if(nct>nerai){
							ball.suuti(nct-nerai);
							k=connect.throwLeft(ball.sok, ball.kak);
						}else{
							ball.suuti(nerai-nct);
							k=connect.throwRight(ball.sok, ball.kak);
						}
						break;
					}else if(k==2){
						mt=73+1;
						nerai=mt;
						kt=2;
						if(nct>nerai){
							ball.suuti(nct-nerai);
							k=connect.throwLeft(ball.sok, ball.kak);
						}else{
							ball.suuti(nerai-nct);
							k=connect.throwRight(ball.sok, ball.kak);
						}
						
						if(k==2){
							mt=84+1;
							nerai=mt;
							kt=2;
							if(nct>nerai){
								ball.suuti(nct-nerai);
								k=connect.throwLeft(ball.sok, ball.kak);
							}else{
								ball.suuti(nerai-nct);
								k=connect.throwRight(ball.sok, ball.kak);
							}
							break;
						}else if(k==1){
							mt=76+1;
							nerai=mt;
							kt=2;
							if(nct>nerai){
								ball.suuti(nct-nerai);
								k=connect.throwLeft(ball.sok, ball.kak);
							}else{
								ball.suuti(nerai-nct);
								k=connect.throwRight(ball.sok, ball.kak);
							}
						}
						break;
					}else if(k==1){
						mt=76+1;
						nerai=mt;
						kt=2;
						if(nct>nerai){
							ball.suuti(nct-nerai);
							k=connect.throwLeft(ball.sok, ball.kak);
						}else{
							ball.suuti(nerai-nct);
							k=connect.throwRight(ball.sok, ball.kak);
						}
					}
				}
				
				break;
			// Code 3 first aims at 11 and keeps the current kt. A following 4 goes to 79 with kt
			// upward, while a following 2 goes to 43 and a following 1 to 27, both with kt
			// downward.
			case 3:
				mt=10+1;
				nerai=mt;
				
				if(nct>nerai){
					ball.suuti(nct-nerai);
					k=connect.throwLeft(ball.sok, ball.kak);
				}else{
					ball.suuti(nerai-nct);
					k=connect.throwRight(ball.sok, ball.kak);
				}
				
				if(k==4){
					mt=78+1;
					nerai=mt;
					kt=2;
					if(nct>nerai){
						ball.suuti(nct-nerai);
						k=connect.throwLeft(ball.sok, ball.kak);
					}else{
						ball.suuti(nerai-nct);
						k=connect.throwRight(ball.sok, ball.kak);
					}
					break;
				}else if(k==2){
					mt=42+1;
					nerai=mt;
					kt=1;
					if(nct>nerai){
						ball.suuti(nct-nerai);
						k=connect.throwLeft(ball.sok, ball.kak);
					}else{
						ball.suuti(nerai-nct);
						k=connect.throwRight(ball.sok, ball.kak);
					}
				}else if(k==1){
					mt=26+1;
					nerai=mt;
					kt=1;
					if(nct>nerai){
						ball.suuti(nct-nerai);
						k=connect.throwLeft(ball.sok, ball.kak);
					}else{
						ball.suuti(nerai-nct);
						k=connect.throwRight(ball.sok, ball.kak);
					}
					
				}
				break;
				
				
			// Code 4 moves the aim up by 59 from where it was. From the initial 61, the next throw
			// goes to 120, which is a distance of 58 to the left.
			case 4:
				nerai+=58; 
				nerai+=1;
				kt=2;
				if(nct>nerai){
					ball.suuti(nct-nerai);
					k=connect.throwLeft(ball.sok, ball.kak);
				}else{
					ball.suuti(nerai-nct);
					k=connect.throwRight(ball.sok, ball.kak);
				}
				break;
				
			// Code 5 moves the aim up by 123. From 61 that gives 184, which is above 178, so the
			// throw goes right with a distance of 6.
			case 5:
				nerai+=122;
				nerai+=1;
				kt=2;
				if(nct>nerai){
					ball.suuti(nct-nerai);
					k=connect.throwLeft(ball.sok, ball.kak);
				}else{
					ball.suuti(nerai-nct);
					k=connect.throwRight(ball.sok, ball.kak);
				}
				break;
			} //end of switch
			
			//同じ的を狙うとき
			if(k==4){
				ks4=1;
			}
			// Each pass moves nerai by 59 in the kt direction and throws again, stopping at the
			// first code other than 4. With kt 2 and nerai 120, the next aims are 179 and then
			// 238.
			while(ks4!=0){		
				if(kt==1){
				nerai-=59;
				}else if(kt==2){
					nerai+=59;
				}
				
				if(nct>nerai){
					ball.suuti(nct-nerai);
					k=connect.throwLeft(ball.sok, ball.kak);
				}else{
					ball.suuti(nerai-nct);
					k=connect.throwRight(ball.sok, ball.kak);
				}

				if(k!=4){
					ks4=0;
				}
			} //end of 同じ的を狙う
			
			if(k==3){
				ks3=1;
			}
			// Same pattern with a step of 27, repeated while the returned code stays 3.
			while(ks3!=0){		
				if(kt==1){
				nerai-=27;
				}else if(kt==2){
					nerai+=27;
				}
				
				if(nct>nerai){
					ball.suuti(nct-nerai);
					k=connect.throwLeft(ball.sok, ball.kak);
				}else{
					ball.suuti(nerai-nct);
					k=connect.throwRight(ball.sok, ball.kak);
				}

				if(k!=3){ 
					ks3=0;
				}
			} //end of 同じ的を狙う
			
			if(k==2){
				ks2=1;
			}
			// Same pattern with a step of 11, repeated while the returned code stays 2.
			while(ks2!=0){		
				if(kt==1){ 
				nerai-=11;
				}else if(kt==2){
					nerai+=11;
				}
				
				if(nct>nerai){
					ball.suuti(nct-nerai);
					k=connect.throwLeft(ball.sok, ball.kak);
				}else{
					ball.suuti(nerai-nct);
					k=connect.throwRight(ball.sok, ball.kak);
				}

				if(k!=2){ 
					ks2=0;
				}
			} //end of 同じ的を狙う
			
			
			//neraiは変えずに、そこから少しずつずらした位置を狙う
			if(kt==1){
				if(k==1){
					mt=nerai-4;
					if(nct>mt){
						ball.suuti(nct-mt);
						k=connect.throwLeft(ball.sok, ball.kak);
					}else{
						ball.suuti(mt-nct);
						k=connect.throwRight(ball.sok, ball.kak);
					}
					if(k==1){
						mt=nerai-19;
						if(nct>mt){
							ball.suuti(nct-mt);
							k=connect.throwLeft(ball.sok, ball.kak);
						}else{
							ball.suuti(mt-nct);
							k=connect.throwRight(ball.sok, ball.kak);
						}
						if(k==1){
							mt=nerai-8;
							if(nct>mt){
								ball.suuti(nct-mt);
								k=connect.throwLeft(ball.sok, ball.kak);
							}else{
								ball.suuti(mt-nct);
								k=connect.throwRight(ball.sok, ball.kak);
							}
							if(k==1){
								mt=nerai-24;
								if(nct>mt){
									ball.suuti(nct-mt);
									k=connect.throwLeft(ball.sok, ball.kak);
								}else{
									ball.suuti(mt-nct);
									k=connect.throwRight(ball.sok, ball.kak);
								}
							}
						}
					}else if(k==2){
						mt=nerai-26;
						if(nct>mt){
							ball.suuti(nct-mt);
							k=connect.throwLeft(ball.sok, ball.kak);
						}else{
							ball.suuti(mt-nct);
							k=connect.throwRight(ball.sok, ball.kak);
						}
						if(k==1){
							mt=nerai-16;
							if(nct>mt){
								ball.suuti(nct-mt);
								k=connect.throwLeft(ball.sok, ball.kak);
							}else{
								ball.suuti(mt-nct);
								k=connect.throwRight(ball.sok, ball.kak);
							}
							if(k==1){
								mt=nerai-31;
								if(nct>mt){
									ball.suuti(nct-mt);
									k=connect.throwLeft(ball.sok, ball.kak);
								}else{
									ball.suuti(mt-nct);
									k=connect.throwRight(ball.sok, ball.kak);
								}
								if(k==1){
									mt=nerai-20;
									if(nct>mt){
										ball.suuti(nct-mt);
										k=connect.throwLeft(ball.sok, ball.kak);
									}else{
										ball.suuti(mt-nct);
										k=connect.throwRight(ball.sok, ball.kak);
									}
									if(k==1){
										mt=nerai-36;
										if(nct>mt){
											ball.suuti(nct-mt);
											k=connect.throwLeft(ball.sok, ball.kak);
										}else{
											ball.suuti(mt-nct);
											k=connect.throwRight(ball.sok, ball.kak);
										}
									}
								}
							}
						}else if(k==2){
							mt=nerai-7;
							if(nct>mt){
								ball.suuti(nct-mt);
								k=connect.throwLeft(ball.sok, ball.kak);
							}else{
								ball.suuti(mt-nct);
								k=connect.throwRight(ball.sok, ball.kak);
							}
							if(k==1){
								mt=nerai-26;
								if(nct>mt){
									ball.suuti(nct-mt);
									k=connect.throwLeft(ball.sok, ball.kak);
								}else{
									ball.suuti(mt-nct);
									k=connect.throwRight(ball.sok, ball.kak);
								}
								if(k==1){
									mt=nerai-15;
									if(nct>mt){
										ball.suuti(nct-mt);
										k=connect.throwLeft(ball.sok, ball.kak);
									}else{
										ball.suuti(mt-nct);
										k=connect.throwRight(ball.sok, ball.kak);
									}
									if(k==1){
										mt=nerai-31;
										if(nct>mt){
											ball.suuti(nct-mt);
											k=connect.throwLeft(ball.sok, ball.kak);
										}else{
											ball.suuti(mt-nct);
											k=connect.throwRight(ball.sok, ball.kak);
										}
									}
								}
							}
						}
					}
				}
				
			}else if(kt==2){
				if(k==1){
					mt=nerai+4;
					if(nct>mt){
						ball.suuti(nct-mt);
						k=connect.throwLeft(ball.sok, ball.kak);
					}else{
						ball.suuti(mt-nct);
						k=connect.throwRight(ball.sok, ball.kak);
					}
					if(k==1){
						mt=nerai+19;
						if(nct>mt){
							ball.suuti(nct-mt);
							k=connect.throwLeft(ball.sok, ball.kak);
						}else{
							ball.suuti(mt-nct);
							k=connect.throwRight(ball.sok, ball.kak);
						}
						if(k==1){
							mt=nerai+8;
							if(nct>mt){
								ball.suuti(nct-mt);
								k=connect.throwLeft(ball.sok, ball.kak);
							}else{
								ball.suuti(mt-nct);
								k=connect.throwRight(ball.sok, ball.kak);
							}
							if(k==1){
								mt=nerai+24;
								if(nct>mt){
									ball.suuti(nct-mt);
									k=connect.throwLeft(ball.sok, ball.kak);
								}else{
									ball.suuti(mt-nct);
									k=connect.throwRight(ball.sok, ball.kak);
								}
							}
						}
					}else if(k==2){
						mt=nerai+26;
						if(nct>mt){
							ball.suuti(nct-mt);
							k=connect.throwLeft(ball.sok, ball.kak);
						}else{
							ball.suuti(mt-nct);
							k=connect.throwRight(ball.sok, ball.kak);
						}
						if(k==1){
							mt=nerai+16;
							if(nct>mt){
								ball.suuti(nct-mt);
								k=connect.throwLeft(ball.sok, ball.kak);
							}else{
								ball.suuti(mt-nct);
								k=connect.throwRight(ball.sok, ball.kak);
							}
							if(k==1){
								mt=nerai+31;
								if(nct>mt){
									ball.suuti(nct-mt);
									k=connect.throwLeft(ball.sok, ball.kak);
								}else{
									ball.suuti(mt-nct);
									k=connect.throwRight(ball.sok, ball.kak);
								}
								if(k==1){
									mt=nerai+20;
									if(nct>mt){
										ball.suuti(nct-mt);
										k=connect.throwLeft(ball.sok, ball.kak);
									}else{
										ball.suuti(mt-nct);
										k=connect.throwRight(ball.sok, ball.kak);
									}
									if(k==1){
										mt=nerai+36;
										if(nct>mt){
											ball.suuti(nct-mt);
											k=connect.throwLeft(ball.sok, ball.kak);
										}else{
											ball.suuti(mt-nct);
											k=connect.throwRight(ball.sok, ball.kak);
										}
									}
								}
							}
						}else if(k==2){
							mt=nerai+7;
							if(nct>mt){
								ball.suuti(nct-mt);
								k=connect.throwLeft(ball.sok, ball.kak);
							}else{
								ball.suuti(mt-nct);
								k=connect.throwRight(ball.sok, ball.kak);
							}
							if(k==1){
								mt=nerai+26;
								if(nct>mt){
									ball.suuti(nct-mt);
									k=connect.throwLeft(ball.sok, ball.kak);
								}else{
									ball.suuti(mt-nct);
									k=connect.throwRight(ball.sok, ball.kak);
								}
								if(k==1){
									mt=nerai+15;
									if(nct>mt){
										ball.suuti(nct-mt);
										k=connect.throwLeft(ball.sok, ball.kak);
									}else{
										ball.suuti(mt-nct);
										k=connect.throwRight(ball.sok, ball.kak);
									}
									if(k==1){
										mt=nerai+31;
										if(nct>mt){
											ball.suuti(nct-mt);
											k=connect.throwLeft(ball.sok, ball.kak);
										}else{
											ball.suuti(mt-nct);
											k=connect.throwRight(ball.sok, ball.kak);
										}
									}
								}
							}
						}
					}
				}
			}
		}while(true);
	}
}
