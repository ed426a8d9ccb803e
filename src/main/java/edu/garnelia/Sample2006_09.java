/*
 * Repeats forever a fixed decision tree of throwRight calls on a Connect2006 created with 17. Each
 * round opens with throwRight(1,89), and its return code picks a branch of follow-up calls, most
 * with 45 as the second argument. Some branches read the next return code to choose the call after
 * that.
 */
package edu.garnelia;

public class Sample2006_09 {
	public static void main(String[] argv) {
		Connect2006 connect=new Connect2006(17);
		
		do{
			int ret=connect.throwRight(1,89);
			switch (ret) {
			case 2:
				connect.throwRight(18,45);
				break;
			case 3:
				connect.throwRight(23,45);
				break;
			case 4:
				// In the code 4 branch the result of this call is ignored, and only the result of
				// the (36,75) call chooses what follows.
				connect.throwRight(36,45);
				ret=connect.throwRight(36,75);
				switch (ret) {
				case 1:
					connect.throwRight(35,45);
					connect.throwRight(37,45);
					break;
				case 2:
					ret=connect.throwRight(34,45);
					switch (ret) {
					case 1:
						connect.throwRight(35,45);
						connect.throwRight(37,45);
						break;
					default:
						break;
					}
					connect.throwRight(36,45);
					break;
				case 3:
					ret=connect.throwRight(32,45);
					switch (ret) {
					case 2:
						ret=connect.throwRight(34,45);
						switch (ret) {
						case 1:
							connect.throwRight(35,45);
							connect.throwRight(37,45);
							break;
						default:
							break;
						}
						break;
					default:
						break;
					}
					connect.throwRight(40,45);
					break;
				default:
					break;
				}
				break;
			case 5:
				// Results 1, 3 and 2 of this call each lead to their own follow-up calls; any
				// other result ends the round.
				ret=connect.throwRight(40,45);
				if(ret==1){
					connect.throwRight(41,45);
					ret=connect.throwRight(43,45);
					if(ret==2){
						connect.throwRight(40,45);
					}else if(ret==1){
						connect.throwRight(42,45);
					}
				}else if(ret==3){
					ret=connect.throwRight(44,45);
					switch (ret) {
					case 1:
						connect.throwRight(46,45);
						break;
					case 2:
						ret=connect.throwRight(43,45);
						switch (ret) {
						case 1:
							connect.throwRight(42,45);
							connect.throwRight(48,45);
							break;
						default:
							break;
						}
						connect.throwRight(46,45);
						break;
					default:
						break;
					}
				}else if(ret==2){
					ret=connect.throwRight(39,45);
					switch (ret) {
					case 1:
						connect.throwRight(37,45);
						break;
					case 3:
						connect.throwRight(40,45);
						break;
					default:
						break;
					}
				}
				break;
			// Codes other than 2 to 5 throw at 13, and add a throw at 4 only when that returns 1.
			default:
				ret=connect.throwRight(13,45);
				switch (ret) {
				case 1:
					connect.throwRight(4,45);
					break;
				default:
					break;
				}
				break;
			}
		}while(true);
	}
}
