/*
 * Manual test loop against a local server on port 2008: print each received string, then send one
 * typed reply.
 */
package edu.garnelia;

import edu.io.KeyReader;
import edu.quaroro.TcpClient;

//サーバー返信前テストスクリプト

public class TestPreServer2008 {
	public static void main(String[] args){

		TcpClient client =new TcpClient("127.0.0.1",2008);//アドレス・ポート
		KeyReader key =new KeyReader();

		while(true){

			String s=client.getString();
			System.out.println(">"+s);

			//	文字入力
			System.out.print("<");
			client.send(key.getString());
		}
	}
}
