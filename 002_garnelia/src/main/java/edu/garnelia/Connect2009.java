package edu.garnelia;

import edu.quaroro.TcpClient;

/**
 *  サーバーとの通信をhiddenにするクラス
 */
public class Connect2009 {

	private TcpClient net;
	/**
	 * The port is shared by all three constructors; only the host differs.
	 */
	private final int SOCKET_NUM = 2009;

	/**
	 * コンストラクタ
	 * ローカルホストのサーバへ接続
	 */
	public Connect2009() {
		this.net = new TcpClient("127.0.0.1", SOCKET_NUM);
		// The first message sent is always the name to register; this constructor sends an empty
		// one so it opens the same way as the other constructors.
		net.send("");
	}

	/**
	 * コンストラクタ
	 * ローカルホストのサーバへ接続
	 * 
	 * 引数名を登録して接続
	 * 
	 * @param arg_name 登録する名前
	 */
	public Connect2009(String arg_name) {
		this.net = new TcpClient("127.0.0.1", SOCKET_NUM);
		net.send(arg_name);
	}
	
	/**
	 * コンストラクタ
	 * 指定したIPのサーバへ接続
	 * 
	 * 引数名を登録して接続
	 * 
	 * @param arg_name 登録する名前
	 * @param ip 接続サーバーのIP
	 */
	public Connect2009(String arg_name, String ip) {
		this.net = new TcpClient(ip, SOCKET_NUM);
		net.send(arg_name);
	}

	/**
	 * 準備完了
	 * 
	 * @return 初期状態のフィールド情報  9:不明 0:通常 3:強い壁 4:壊れる壁 0~3:上下左右の座標 順草:a/0~10,b/0~10
	 * @因果 対戦クライアントにスタンバイを送る,レスポンス受け取り
	 */
	public int[] getReady() {
		// Reads and discards the message already waiting before "gr" is sent; only the reply to
		// "gr" is parsed.
		String msg = net.getString();
		net.send("gr");
		msg = net.getString();
		int[] result = this.parseInt(msg);
		return result;
	}

	/**
	 * 右へ移動
	 * 
	 * @return フィールド情報 9:不明 0:通常 0~3:上下左右の座標 順草:a/0~10,b/0~10
	 */
	public int[] walkRight() {
		net.send("wr");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		// Every action method keeps this order: send the command, read one reply, then send "#".
		// Keep it the same when adding or changing an action.
		net.send("#");
		return result;
	}

	/**
	 * 左へ移動
	 * 
	 * @return フィールド情報 9:不明 0:通常 0~3:上下左右の座標 順草:a/0~10,b/0~10
	 */
	public int[] walkLeft() {
		net.send("wl");
		String msg = net.getString();
		int[] result = this.parseInt(msg);;
		net.send("#");
		return result;
	}

	/**
	 * 上へ移動
	 * 
	 * @return フィールド情報 9:不明 0:通常 0~3:上下左右の座標 順草:a/0~10,b/0~10
	 */
	public int[] walkUp() {
		net.send("wu");
		String msg = net.getString();
		int[] result = this.parseInt(msg);;
		net.send("#");
		return result;
	}

	/**
	 * 下へ移動
	 * 
	 * @return フィールド情報 9:不明 0:通常 0~3:上下左右の座標 順草:a/0~10,b/0~10
	 */
	public int[] walkDown() {
		net.send("wd");
		String msg = net.getString();
		int[] result = this.parseInt(msg);;
		net.send("#");
		return result;
	}

	/**
	 * 右を見る
	 * 
	 * @return 右の状態 0 / 1 / 3 / 4
	 */
	public int[] lookRight() {
		net.send("lr");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 左を見る
	 * 
	 * @return 左の状態 0 / 1 / 3 / 4
	 */
	public int[] lookLeft() {
		net.send("ll");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 上を見る
	 * 
	 * @return 上の状態 0 / 1 / 3 / 4
	 */
	public int[] lookUp() {
		net.send("lu");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 下を見る
	 * 
	 * @return 下の状態 0 / 1 / 3 / 4
	 */
	public int[] lookDown() {
		net.send("ld");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 右を調べる
	 * 
	 * @return 右にある結果 0 / 1 / 3 / 4
	 */
	public int[] searchRight() {
		net.send("sr");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 左を調べる
	 * 
	 * @return 左にある結果 0 / 1 / 3 / 4
	 */
	public int[] searchLeft() {
		net.send("sl");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 上を調べる
	 * 
	 * @return 上にある結果 0 / 1 / 3 / 4
	 */
	public int[] searchUp() {
		net.send("su");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 下を調べる
	 * 
	 * @return 下にある結果 0 / 1 / 3 / 4
	 */
	public int[] searchDown() {
		net.send("sd");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 届けるものを置く
	 * 
	 * @return 艦隊外だったら/0~2・壊れる壁だったら/3・なにもなければ/4・アイテムなら/5
	 */
	public int[] putRight() {
		net.send("pr");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 届けるものを置く
	 * 
	 * 
	 * @return 艦隊外だったら/0~2・壊れる壁だったら/3・なにもなければ/4・アイテムなら/5
	 */
	public int[] putLeft() {
		net.send("pl");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 届けるものを置く
	 * 
	 * @return 艦隊外だったら/0~2・壊れる壁だったら/3・なにもなければ/4・アイテムなら/5
	 */
	public int[] putUp() {
		net.send("pu");
		String msg = net.getString();
		int[] result = this.parseInt(msg);
		net.send("#");
		return result;
	}

	/**
	 * 届けるものを置く
	 * 
	 * @return 艦隊外だったら/0~2・壊れる壁だったら/3・なにもなければ/4・アイテムなら/5
	 */
	public int[] putDown() {
		net.send("pd");
		String msg = net.getString();
		int[] result = this.parseInt(msg);;
		net.send("#");
		return result;
	}

	/**
	 * ソケットを閉じる
	 */
	public void exit() {
		// Call this last; nothing reopens the client, so no action method can follow it.
		net.close();
	}
	
	/**
	 * 受信文字列の先頭10文字を1桁ずつ数値に変換する
	 */
	private int[] parseInt(String str){
		// Reads exactly the first ten characters, one digit each; e.g. "0034900000" gives
		// {0,0,3,4,9,0,0,0,0,0}. A shorter reply or a non-digit character throws, so the preset 9s
		// never survive a normal return.
		int result[] = {9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
		for(int i = 0; i <= 9; i++){
			result[i] = Integer.parseInt(str.substring(i, i+1));
		}
		return result;
	}

}
