package edu.quaroro;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * TCPサーバのクラス。
 * <p><p>
 * このパッケージ内の TcpClient と共に、面倒なネット
ワークプログラミングをせずにソケット通信を簡単に出来るようにした、ラッ
パークラス群です。TCPサーバクラスは、このパッケージ内の TcpClient と
セットで使用します。<br>
 * <br>
 * サーバ側から、クライアントへデータを送信するには、まず最初に TcpServer
のコンストラクタにてデータを送信するポート番号を指定する必要があります。
その後send() メソッドにて、データを送信します。<br>
 * <br>
 * また、send() メソッドにて、相手に送信出来るのは、文字列情報のみです。つ
まり、数値情報や Java言語に備わっている各種クラス、あるいはユーザが構築
した独自クラス等を送信したい場合は、一旦、文字列に変換してから行なってく
ださい。











 * <p><p>
 * 例)<br>
 * ■ VideoDataServer.java
 *     import edu.quaroro.TcpServer;

 *
 *     public class VideoDataServer {
 *         public VideoDataServer() {
 *         
 *             TcpServer ts = new TcpServer(12345);         // (1)
 *             ts.send("xxxxxxxxxxxxxxxx");                 // (2)
 *         }
 *     }<br>
 * <br>
 * ■ VideoDataClient.java
 *     import edu.quaroro.TcpClient;
 *
 *     public class VideoDataClient {
 *         public VideoDataClient() {
 *             
 *             TcpClient tc = new TcpClient("host", 12345); // (1)

 *             String data = tc.getString();                // (2)
 *         }
 *     }
 *
 */

public class TcpServer {
	
	private String msg = "";
	private Socket skt;
	private PrintWriter out;
	private BufferedReader in;
	
	/**
	 * Blocks until exactly one client connects, then stops listening, so this instance only ever
	 * talks to that one client.
	 */
	public TcpServer(int port) {
		System.out.println("*** SERVER START ***");
		try {
			ServerSocket ssk = new ServerSocket(port);
			skt = ssk.accept();
			// Closing the listening socket leaves the accepted socket skt open.
			ssk.close();
			// Auto-flush is on, so each send() line goes out immediately.
			out = new PrintWriter(skt.getOutputStream(),true);
			in = new BufferedReader(new InputStreamReader(skt.getInputStream()));
		} catch (IOException e) {
			System.out.println(e);
		}
	}
	
	public void send(String message) {
		out.println(message);
	}
	
	public String getString() {
		try {
			// readLine() returns null once the client closes its side; an IOException gives null
			// too.
			msg = in.readLine();
		} catch(IOException e) {
			System.out.println(e);
			msg = null;
		}
		return msg;
	}
	
	public void close() {
		try {
			// Closing the socket also closes the reader and writer taken from it.
			skt.close();
		} catch (IOException e) {
			System.out.println(e);
		}
	}
	
}
