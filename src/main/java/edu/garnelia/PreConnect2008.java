/*
 * Controls one player through a line-based TCP session with a server on port 2008, on this machine
 * unless a host is given, and sends nothing when connecting. The walk, look and search commands
 * each write a two-letter code, read one reply line, turn the first ten characters of that line
 * into ten digits and write "#". getReady discards one waiting line and sends "gr", so it goes
 * before them. There are no put commands.
 */
package edu.garnelia;

import edu.quaroro.TcpClient;

public class PreConnect2008 {

	private TcpClient net;
	private final int SOCKET_NUM = 2008;
	
	/**
	 * ローカルな接続を2008のポートを使って行います。接続で得られたインスタンスを使い、
	 * ファイターの移動命令を出したり、索敵や偵察をしたりします。
	 * <br>
	 * 他の2008のポートを使うクラス使用すると、競合が起きますので注意して下さい。(PC同士なら可能)
	 * <p>
	 * IPには"127.0.0.1"が渡されます。
	 */
	public PreConnect2008() {
		net = new TcpClient("127.0.0.1", SOCKET_NUM);
	}
	
	/**
	 * IPを指定して2008のポートで通信を行います。通信で得られたインスタンスを使い、
	 *  ファイターの移動命令を出したり、索敵や偵察をしたりします。
	 * @param IP サーバのIPアドレス(ネットワーク対戦用)
	 */
	public PreConnect2008(String IP) {
		// TcpClient only prints a failed connect and leaves null streams, so the first later call
		// throws NullPointerException.
		net = new TcpClient(IP, SOCKET_NUM);
	}
	
	///////////////////
	// 自機制御関係　//
	///////////////////
	
	/**
	 * 最初の1行を読み捨ててから、視界情報を受け取りに行く。
	 * @return 密度情報
	 */
	public int[] getReady() {
		// This line is discarded, and the reply to "gr" replaces it.
		String str = net.getString();
		net.send("gr");
		str = net.getString();
		
		// No "#" is written after this reply.
		return parseInt(str);
	}
	
	/**
	 * 視認範囲を右に移動する。
	 * @return 密度情報
	 */
	public int[] walkRight(){
		net.send("wr");
		String str = net.getString();
		
		// The reply is parsed before "#" is sent; if parsing throws, the "#" is never written.
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 視認範囲を左に移動する。
	 * @return 密度情報
	 */
	public int[] walkLeft(){
		net.send("wl");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 視認範囲を上に移動する。
	 * @return 密度情報
	 */
	public int[] walkUp(){
		net.send("wu");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 視認範囲を下に移動する。
	 * @return 密度情報
	 */
	public int[] walkDown(){
		net.send("wd");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
		
	/**
	 * 偵察機の視認範囲を右に移動する
	 * @return 密度情報
	 */
	public int[] lookRight(){
		// The look commands use the same exchange with the codes lr, ll, lu and ld.
		net.send("lr");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 偵察機の視認範囲を左に移動する。
	 * @return 密度情報
	 */
	public int[] lookLeft(){
		net.send("ll");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}

	/**
	 * 偵察機の視認範囲を上に移動する。
	 * @return 密度情報
	 */
	public int[] lookUp(){
		net.send("lu");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 偵察機の視認範囲を下に移動する。
	 * @return 密度情報
	 */
	public int[] lookDown(){
		net.send("ld");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 自機を右の味方のフラッグを持っている自機に移動する。
	 * @return 密度情報
	 */
	public int[] searchRight(){
		net.send("sr");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 自機を左の味方のフラッグを持っている自機に移動する。
	 * @return 密度情報
	 */
	public int[] searchLeft(){
		net.send("sl");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 自機を上の味方のフラッグを持っている自機に移動する。
	 * @return 密度情報
	 */
	public int[] searchUp(){
		net.send("su");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 自機を下の味方のフラッグを持っている自機に移動する。
	 * @return 密度情報
	 */
	public int[] searchDown(){
		net.send("sd");
		String str = net.getString();
		
		int[] plus = parseInt(str);
		net.send("#");
		return plus;
	}
	
	/**
	 * 接続を破棄。<br>
	 */
	public void exit() {
		// After this, any command's read yields null from getString and parsing throws
		// NullPointerException.
		net.close();
	}
	
	//////////////////////////
	//      プライベート    //
	//////////////////////////
	
	/**
	 * parseIntは取得した情報データの先頭10文字を1桁ずつ数値に分けて配列として返す。
	 */
	private int[] parseInt(String str){
		// For example, "1000000002" gives {1,0,0,0,0,0,0,0,0,2}. A null reply throws
		// NullPointerException, one under ten characters throws StringIndexOutOfBoundsException,
		// and a non-digit in the first ten throws NumberFormatException.
		int [] plus = {9,9,9,9,9,9,9,9,9,9,};
		
		for(int k = 0;k <= 9;k++)plus[k] = Integer.parseInt(str.substring(k,k+1));
		
		return plus;
	}
	
}
