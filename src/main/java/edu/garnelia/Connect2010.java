/*
 * Controls one player through a line-based TCP session; the host defaults to this machine and the
 * port to 2009 unless a constructor takes them. Every constructor writes one opening line, either
 * empty or arg_name. Each command writes a two-letter code, reads one reply line, turns the first
 * ten characters of that line into ten digits and writes "#" back. getReady discards one pending
 * line and then sends "gr"; it comes before the other commands and writes no "#".
 */
package edu.garnelia;

import edu.quaroro.TcpClient;

public class Connect2010 {

	private TcpClient net;

	/**
	 * ローカルな接続を2009のポートを使って行います。通信で得られたインスタンスを使い、
	 * ファイターの移動命令を出したり、索敵や偵察をしたりします。
	 */
	public Connect2010() {
		// Port 2009 is fixed in the first three constructors; only the two that take port can pick
		// another.
		net = new TcpClient("127.0.0.1", 2009);
		// An empty opening line goes out here, where the other constructors send arg_name.
		net.send("");
	}

	/**
	 * ローカルな接続を2009のポートを使って行い、名前を送ります。通信で得られたインスタンスを使い、
	 * ファイターの移動命令を出したり、索敵や偵察をしたりします。
	 * @param arg_name コンストラクタの第1パラメータ
	 */
	public Connect2010(String arg_name) {
		net = new TcpClient("127.0.0.1", 2009);
		net.send(arg_name);
	}

	/**
	 * IPを指定して2009のポートで通信を行います。通信で得られたインスタンスを使い、
	 * ファイターの移動命令を出したり、索敵や偵察をしたりします。
	 * @param arg_name コンストラクタの第1パラメータ
	 * @param ip サーバのIPアドレス
	 */
	public Connect2010(String arg_name,String ip) {
		net = new TcpClient(ip, 2009);
		net.send(arg_name);
	}

	/**
	 * ポート番号を指定してローカルな接続を行います。通信で得られたインスタンスを使い、
	 * ファイターの移動命令を出したり、索敵や偵察をしたりします。
	 * @param arg_name コンストラクタの第1パラメータ
	 * @param port ポート番号(ＩＤ)
	 */
	public Connect2010(String arg_name,int port) {
		// A port outside 0 to 65535 makes Socket throw IllegalArgumentException, which TcpClient
		// does not catch, so it reaches the caller.
		net = new TcpClient("127.0.0.1", port);
		net.send(arg_name);
	}

	/**
	 * IPとポート番号とを指定して通信を行います。通信で得られたインスタンスを使い、
	 * ファイターの移動命令を出したり、索敵や偵察をしたりします。
	 * @param arg_name コンストラクタの第1パラメータ
	 * @param ip サーバを起動させたパソコンのIPアドレス
	 * @param port ポート番号(ＩＤ)
	 */
	public Connect2010(String arg_name,String ip,int port) {
		// TcpClient only prints the error for an unreachable ip or port; its writer stays null and
		// the send below throws NullPointerException.
		net = new TcpClient(ip, port);
		net.send(arg_name);
	}

	///////////////////
	// 自機制御関係　//
	///////////////////

	/**
	 * 実行開始時のリクエスト。
	 * 最初の1行を読み捨ててから、視界情報を受け取る。
	 * @return 密度情報
	 */
	public int[] getReady() {
		// This line is discarded, and str is overwritten by the reply to "gr".
		String str = net.getString();
		net.send("gr");
		str = net.getString();

		return parseInt(str);
	}

	/**
	 * 自機を右に移動する。
	 * @return 密度情報
	 */
	public int[] walkRight(){
		net.send("wr");
		String str = net.getString();

		// The reply is parsed before "#" is sent, so a bad reply throws and leaves the "#" unsent.
		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機を左に移動する。
	 * @return 密度情報
	 */
	public int[] walkLeft(){
		net.send("wl");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機を上に移動する。
	 * @return 密度情報
	 */
	public int[] walkUp(){
		net.send("wu");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機を下に移動する。
	 * @return 密度情報
	 */
	public int[] walkDown(){
		net.send("wd");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機の偵察機を右に移動する
	 * @return 密度情報
	 */
	public int[] lookRight(){
		// The look commands repeat the walk exchange with the codes lr, ll, lu and ld.
		net.send("lr");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機の偵察機を左に移動する。
	 * @return 密度情報
	 */
	public int[] lookLeft(){
		net.send("ll");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機の偵察機を上に移動する。
	 * @return 密度情報
	 */
	public int[] lookUp(){
		net.send("lu");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機の偵察機を下に移動する。
	 * @return 密度情報
	 */
	public int[] lookDown(){
		net.send("ld");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機を右の味方のフラッグを持っている自機に移動する。
	 * @return 密度情報
	 */
	public int[] searchRight(){
		// The search commands repeat it with sr, sl, su and sd.
		net.send("sr");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機を左の味方のフラッグを持っている自機に移動する。
	 * @return 密度情報
	 */
	public int[] searchLeft(){
		net.send("sl");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機を上の味方のフラッグを持っている自機に移動する。
	 * @return 密度情報
	 */
	public int[] searchUp(){
		net.send("su");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 自機を下の味方のフラッグを持っている自機に移動する。
	 * @return 密度情報
	 */
	public int[] searchDown(){
		net.send("sd");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * フラッグを右側に置く。
	 * @return 密度情報
	 */
	public int[] putRight(){
		// The put commands repeat it with pr, pl, pu and pd.
		net.send("pr");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * フラッグを左側に置く。
	 * @return 密度情報
	 */
	public int[] putLeft(){
		net.send("pl");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * フラッグを上側に置く。
	 * @return 密度情報
	 */
	public int[] putUp(){
		net.send("pu");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * フラッグを下側に置く。
	 * @return 密度情報
	 */
	public int[] putDown(){
		net.send("pd");
		String str = net.getString();

		int[] result = parseInt(str);
		net.send("#");
		return result;
	}

	/**
	 * 接続を閉じる。<br>
	 * すべてが終わった後に呼び出すこと。
	 */
	public void exit() {
		// Once the socket is closed, a command's read fails, getString returns null and parseInt
		// throws NullPointerException.
		net.close();
	}

	//////////////////////////
	//      プライベート    //
	//////////////////////////

	/**
	 * parseIntは取得した情報データの先頭10文字を1桁ずつ数値に分けて配列として返す。
	 */
	private int[] parseInt(String str){
		// For example, "5500000000" becomes {5,5,0,0,0,0,0,0,0,0}; anything after index 9 is
		// ignored.
		int [] result = {9,9,9,9,9,9,9,9,9,9};

		// A null reply throws NullPointerException, fewer than ten characters throws
		// StringIndexOutOfBoundsException, and a non-digit among them throws
		// NumberFormatException.
		for(int i = 0;i <= 9;i++)result[i] = Integer.parseInt(str.substring(i,i+1));

		return result;
	}

}
