package edu

import java.io.{BufferedReader, ByteArrayOutputStream, InputStreamReader, PrintStream, PrintWriter}
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import scala.io.Source

/** What the tests share: threads, listening ports, a scripted peer and captured output. */
object Net {
  def daemon(body: => Unit): Thread = {
    val t = new Thread(new Runnable { def run() = body })
    t.setDaemon(true)
    t.start()
    t
  }

  /** The inode of the socket listening on port, read from /proc so that no probe disturbs it. */
  def listener(port: Int): Option[String] =
    Seq("/proc/net/tcp", "/proc/net/tcp6").flatMap { f =>
      val src = Source.fromFile(f)
      try src.getLines.drop(1).map(_.trim.split("\\s+")).toList
        .filter(c => c(1).endsWith(":%04X".format(port)) && c(3) == "0A").map(c => c(9))
      finally src.close()
    }.headOption

  /** Waits until a socket other than old listens on port. */
  def awaitListener(port: Int, old: Option[String] = None): Option[String] = {
    val end = System.currentTimeMillis + 30000
    var now = listener(port)
    while ((now.isEmpty || now == old) && System.currentTimeMillis < end) {
      Thread.sleep(20)
      now = listener(port)
    }
    assert(now.isDefined && now != old, "nothing listens on " + port)
    now
  }

  /** A scripted peer: listens on port at once and takes one client on first use. */
  class Peer(port: Int) {
    private val ss = new ServerSocket(port)
    ss.setSoTimeout(30000)
    private lazy val s = { val c = ss.accept(); ss.close(); c.setSoTimeout(30000); c.setTcpNoDelay(true); c }
    private lazy val in = new BufferedReader(new InputStreamReader(s.getInputStream))
    private lazy val out = new PrintWriter(s.getOutputStream, true)
    def read(): String = in.readLine()
    def send(lines: String*): Unit = { out.print(lines.map(_ + "\n").mkString); out.flush() }
    def close(): Unit = { ss.close(); s.close() }

    /** One Chaser turn: "@", "gr", the view, the bot's command, the reply, "#". Gives the command. */
    def turn(view: String, reply: String = "1000000000"): String = {
      send("@")
      assertEquals("gr", read())
      send(view)
      val command = read()
      send(reply)
      assertEquals("#", read())
      command
    }

    /** Ends the game at the bot's next ready. */
    def over(): Unit = {
      send("@")
      assertEquals("gr", read())
      send("0000000000")
    }
  }

  /** Copies standard output into a buffer while it still prints. */
  def captureOut(): ByteArrayOutputStream = {
    val buf = new ByteArrayOutputStream
    val orig = System.out
    System.setOut(new PrintStream(new java.io.OutputStream {
      def write(b: Int): Unit = { buf.synchronized(buf.write(b)); orig.write(b) }
    }, true))
    buf
  }
}
