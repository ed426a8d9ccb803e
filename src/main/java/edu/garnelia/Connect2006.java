package edu.garnelia;

import edu.quaroro.TcpClient;

/**
 * Client for the port 2006 protocol. The user number is the first line sent, and every request
 * then waits for "@" from the server.
 */
public class Connect2006 {

	private TcpClient net;
	
	/**
	 * ローカルな接続を2006のポートを使って行います。接続で得られたインスタンスを使い、
	 * 自分のさきけしに指示を出したり、返事を聞いたりします。
	 * <br>
	 * 他の2006のポートを使うクラス使用すると、競合が起きますので注意して下さい。(PC同士なら可能)
	 * <p>
	 * IPには"127.0.0.1"が渡されます。
	 * @param userNumber 学籍番号(動作確認時以外は正しい学籍番号を入力すること！)
	 */
	public Connect2006(int userNumber) {
		net = new TcpClient("127.0.0.1", 2006);
		// The user number must be the first line sent, before any move request.
		net.send(""+userNumber);
		System.out.println("Server = 127.0.0.1");
	}
	
	/**
	 * IPを指定して2006のポートで通信を行います。通信で得られたインスタンスを使い、
	 * 自分のさきけしに指示を出したり、返事を聞いたりします。
	 * @param IP サーバのIPアドレス(動作確認時以外は正しいIPを指定すること！)
	 * @param userNumber 学籍番号(動作確認時以外は正しい学籍番号を入力すること！)
	 */
	public Connect2006(String IP, int userNumber) {
		net = new TcpClient(IP, 2006);
		net.send(""+userNumber);
		System.out.println("Server = " + IP);
	}

	/**
	 * 自分の作った価値関数で、さきけしを左に移動させます。
	 * @param pos 移動前のさきけしのポジション(1から255)
	 * @return 移動後のさきけしのポジション(1から255)
	 */
	public int moveLeft(int pos) {
		// Any line other than "@" closes the connection and ends the whole JVM with status 0.
		if(!net.getString().equals("@")){
			net.close();
			System.exit(0);
		}
		System.out.print("mL ("+myPrint(pos)+")      : ");
		// A move request is three lines: "[" as opcode, the position, then "#".
		net.send("[");
		net.send(""+pos);
		net.send("#");
		// The server replies "@" first and then the result line, which must be a decimal integer
		// or parseInt throws.
		net.getString(); // @を捨てる
		String str = net.getString();
		System.out.println("["+str+"]");
		return(Integer.parseInt(str));
	}
	
	/**
	 * 自分の作った価値関数で、さきけしを右に移動させます。
	 * @param pos 移動前のさきけしのポジション(1から255)
	 * @return 移動後のさきけしのポジション(1から255)
	 */
	public int moveRight(int pos) {
		if(!net.getString().equals("@")){
			net.close();
			System.exit(0);
		}
		System.out.print("mR ("+myPrint(pos)+")      : ");
		net.send("]");
		net.send(""+pos);
		net.send("#");
		net.getString(); // @を捨てる
		String str = net.getString();
		System.out.println("["+str+"]");
		return(Integer.parseInt(str));
	}
	
	/**
	 * 自分の作った価値関数で、絶対位置指定のポイントのマスに向けて一番近いさきけしを右に移動させます。
	 * ※さきけしが一つもない場合、何もしません(エラーも返しません)。
	 * <br>
	 * 同じ位置にさきけしがあった場合問題が起こりますが、気にしてません(汗
	 * <br>
	 * ポイントがさきけしと同じ位置がある場合も、さらに右へさきけしを移動します。
	 * @param goal  ポイントの絶対位置(0から254)
	 * @param myID  自分のさきけしのID(1から255)
	 * @return ポイントの絶対位置(0から254)
	 */
	public int throwRight(int goal, int myID) {
		if(!net.getString().equals("@")){
			net.close();
			System.exit(0);
		}
		System.out.print("tR ("+myPrint(goal)+" ,"+myPrint(myID)+") : ");
		// A throw request sends the opcode, then goal and myID, with no "#" after them.
		net.send(">");
		net.send(""+goal);
		net.send(""+myID);
		net.getString(); // @を捨てる
 		String str = net.getString();
		System.out.println("<"+str+">");
		return(Integer.parseInt(str));
	}
	
	/**
	 * 自分の作った価値関数で、絶対位置指定のポイントのマスに向けて一番近いさきけしを左に移動させます。
	 * ※さきけしが一つもない場合、何もしません(エラーも返しません)。
	 * <br>
	 * 同じ位置にさきけしがあった場合問題が起こりますが、気にしてません(汗
	 * <br>
	 * ポイントがさきけしと同じ位置がある場合も、さらに左へさきけしを移動します。 
	 * @param goal  ポイントの絶対位置(0から254)
	 * @param myID  自分のさきけしのID(0から255)
	 * @return ポイントの絶対位置(0から254)
	 */
	public int throwLeft(int goal, int myID) {
		if(!net.getString().equals("@")){
			net.close();
			System.exit(0);
		}
		System.out.print("tL ("+myPrint(goal)+" ,"+myPrint(myID)+") : ");
		net.send("<");
		net.send(""+goal);
		net.send(""+myID);
		net.getString(); // @を捨てる
		String str = net.getString();
		System.out.println("<"+str+">");
		return(Integer.parseInt(str));
	}	
	
	/**
	 * 変なスペースを入れるだけのprivateメソッド。
	 * ※でたらめなのでバグがあるかもしれません。
	 */
	private String myPrint(int i) {
		// Pads to width 3, e.g. 7 gives "  7", 42 gives " 42" and 255 gives "255".
		if(i < 10) return "  "+i;
		if(i < 100) return " "+i;
		return ""+i;
	}
	
}
