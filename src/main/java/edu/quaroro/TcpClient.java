package edu.quaroro;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * TCPクライアントのクラス。
 * <p><p>
 * このパッケージ内の TcpServer と共に、面倒なネット
ワークプログラミングをせずにソケット通信を簡単に出来るようにした、ラッ
パークラス群です。TCPクライアントクラスは、このパッケージ内の TcpServer
とセットで使用します。<br>
 * <br>
 * クライアント側から、通信をデータを送信するには、まず最初にサーバ
側のホスト名と、TcpServer.java にて指定したポート番号を指定する必要があ
ります。その後 send() を使ってデータを相手に送信します。<br>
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

public class TcpClient {
	
	private String msg = "";
	private Socket skt;
	private PrintWriter out;
	private BufferedReader in;
	
	public TcpClient(String host, int port) {
		try {
			// Connecting happens inside the constructor, so it blocks until the server accepts the
			// connection or the connect attempt fails.
			skt = new Socket(host, port);
			// Auto-flush is on, so each send() line leaves at once instead of waiting in a buffer.
			out = new PrintWriter(skt.getOutputStream(),true);
			in = new BufferedReader(new InputStreamReader(skt.getInputStream()));
		} catch(IOException e) {
			// On IOException the error is only printed and the streams stay unassigned.
			System.out.println(e);
		}
	}
	
	public void send(String message) {
		out.println(message);
	}
	
	public String getString() {
		try {
			// readLine() returns null when the peer closes the stream; an IOException gives null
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
