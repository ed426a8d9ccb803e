// Stand-in for the port 2009/2010 game server, which is the later contest's own program and not
// part of this project. It plays no game of its own: it starts edu.garnelia.Server2008 on a 23 x 17
// board, takes Cool on port 2009 and Hot on port 2010, prints each name line, joins Cool to
// Server2008 as its first player and Hot as its second, and passes lines both ways unchanged.
// Start: java -cp "target/classes:target/lib/*" stubs/Server2009.java
import edu.garnelia.Server2008;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

public class Server2009 {

	private static final CountDownLatch coolJoined = new CountDownLatch(1);

	public static void main(String[] args) {
		new Thread(() -> Server2008.main(new String[] {"23", "17"})).start();
		new Thread(() -> player(2009, "Cool", null)).start();
		new Thread(() -> player(2010, "Hot", coolJoined)).start();
	}

	private static void player(int port, String side, CountDownLatch after) {
		try {
			Socket client;
			try (ServerSocket ssk = new ServerSocket(port)) { client = ssk.accept(); }
			BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
			System.out.println(side + " name: " + in.readLine());
			if (after != null) after.await();
			// Server2008 opens its second socket only after its first player is in and its first
			// socket is closed: wait before each try.
			Socket server = null;
			while (server == null) {
				Thread.sleep(100);
				try { server = new Socket("127.0.0.1", 2008); }
				catch (IOException e) { }
			}
			if (after == null) coolJoined.countDown();
			Socket game = server;
			BufferedReader fromGame = new BufferedReader(new InputStreamReader(game.getInputStream()));
			new Thread(() -> pass(fromGame, client, game)).start();
			pass(in, game, client);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

	/** Copies lines from in to the socket to; when either side closes, both are closed. */
	private static void pass(BufferedReader in, Socket to, Socket from) {
		try {
			PrintWriter out = new PrintWriter(to.getOutputStream(), true);
			for (String line; (line = in.readLine()) != null; ) out.println(line);
		} catch (IOException e) {
		}
		try { to.close(); from.close(); } catch (IOException e) { }
	}
}
