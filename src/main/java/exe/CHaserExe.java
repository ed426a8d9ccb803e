package exe;

import chaser.CHaser_3;

public class CHaserExe{
	
	/**
	 * Needs three arguments; a non-numeric port throws NumberFormatException.
	 */
	public static void main(String args[]){
		//コマンドライン引数の設定。
		String name=args[0];//ボットネーム
		String host=args[1];//ホスト情報(アドレス)
		String port=args[2];//ポート
		//各のBOTをNewすればよい
		new CHaser_3(name,host,Integer.parseInt(port));//自作Chasボット
	}
}
