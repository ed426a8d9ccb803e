package edu.garnelia;

import edu.quaroro.TcpClient;

public class Connect2007 {

	private TcpClient net;
	/**
	 * Port shared by every constructor; a second client on the same host and port competes with
	 * this one.
	 */
	private final int SOCKET_NUM = 2007;
	
	/**
	 * ローカルな接続を2007のポートを使って行います。接続で得られたインスタンスを使い、
	 * 地形データの出力や、自分のさきけしの移動先指定を行います。
	 * <br>
	 * 他の2007のポートを使うクラス使用すると、競合が起きますので注意して下さい。(PC同士なら可能)
	 * <p>
	 * IPには"127.0.0.1"が渡されます。
	 * @param userNumber 学籍番号(動作確認時以外は正しい学籍番号を入力すること！)
	 */
	public Connect2007(int userNumber) {
		net = new TcpClient("127.0.0.1", SOCKET_NUM);
		net.send(""+userNumber);
		System.out.println("Server = 127.0.0.1");
		
		// The line after the user number carries the message; the regular constructors send it
		// empty, and the test constructors send their own text here.
		net.send("");
	}
	
	/**
	 * IPを指定して2007のポートで通信を行います。通信で得られたインスタンスを使い、
	 * 自分のさきけしの移動先指定や、自分のさきけしが一つも無い場合に、次の受け取り先を指定したりします。
	 * @param IP サーバのIPアドレス(動作確認時以外は正しいIPを指定すること！)
	 * @param userNumber 学籍番号(動作確認時以外は正しい学籍番号を入力すること！)
	 */
	public Connect2007(String IP, int userNumber) {
		net = new TcpClient(IP, SOCKET_NUM);
		net.send(""+userNumber);
		System.out.println("Server = " + IP);
		net.send("");
	}
	
	/////////////////////////////////
	// テスト用に使うコンストラクタ //
	/////////////////////////////////

	/**
	 * ネットワーク対戦時に、文字列を受け渡すコンストラクタ(テスト用)<br>
	 * ローカルな接続を2007のポートを使って行います。接続で得られたインスタンスを使い、
	 * 地形データの出力や、自分のさきけしの移動先指定を行います。
	 * <p>
	 * IPには"127.0.0.1"が渡されます。
	 * @param userNumber 学籍番号(動作確認時以外は正しい学籍番号を入力すること！)
	 * @param message ネットワークで相手に送るメッセージ(テスト用)
	 */
	public Connect2007(int userNumber, String message) {
		net = new TcpClient("127.0.0.1", SOCKET_NUM);
		net.send(""+userNumber);
		System.out.println("Server = 127.0.0.1");
		
		// Sends the test message in the slot that the regular constructors leave empty.
		net.send(message);
	}
	
	/**
	 * ネットワーク対戦時に、文字列を受け渡すコンストラクタ(テスト用)<br>
	 * IPを指定して2007のポートで通信を行います。通信で得られたインスタンスを使い、
	 * 自分のさきけしの移動先指定や、自分のさきけしが一つも無い場合に、次の受け取り先を指定したりします。
	 * @param IP サーバのIPアドレス(動作確認時以外は正しいIPを指定すること！)
	 * @param userNumber 学籍番号(動作確認時以外は正しい学籍番号を入力すること！)
	 * @param message ネットワークで相手に送るメッセージ(テスト用)
	 */
	public Connect2007(String IP, int userNumber, String message) {
		net = new TcpClient(IP, SOCKET_NUM);
		net.send(""+userNumber);
		System.out.println("Server = " + IP);
		net.send(message);
	}
	
	//////////////////
	// 移動指示関係 //
	//////////////////
	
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
	 * 【一つもさきけしが無いときのみこのメソッドは使用可能です】
	 * 絶対位置指定のポイントのマスに向けて一番近いさきけしを右に移動させます。
	 * <br>
	 * ※さきけしが一つもない場合、何もしません(エラーも返しません)。
	 * <br>
	 * ポイントがさきけしと同じ位置がある場合も、さらに右へさきけしを移動します。
	 * @param goal  ポイントの絶対位置(0から254)
	 * @param myID  送り届け先の味方のID (1〜255)
	 * @return myID (1〜255)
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
		// The "@" is skipped here; the following line is parsed as the returned ID.
		net.getString(); // @を捨てる
 		String str = net.getString();
		System.out.println("<"+str+">");
		return(Integer.parseInt(str));
	}
	
	/**
	 * 【一つもさきけしが無いときだけのみこのメソッドは使用可能です】
	 * 絶対位置指定のポイントのマスに向けて一番近いさきけしを左に移動させます。
	 * <br>
	 * ※さきけしが一つもない場合、何もしません(エラーも返しません)。
	 * <br>
	 * ポイントがさきけしと同じ位置がある場合も、さらに左へさきけしを移動します。 
	 * @param goal  ポイントの絶対位置(0から254)
	 * @param myID  送り届け先の味方のID (1〜255)
	 * @return myID (1〜255)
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
	
} // - end class Connect2007
