/*
 * Round-trips the I/O helpers: FileWriter lines are read back after close, and a TcpServer and
 * TcpClient on 2011 swap one line each way, with the client's close reading as null.
 */
package edu.io

import edu.Net._
import edu.quaroro.{TcpClient, TcpServer}
import java.io.File
import org.junit.Assert._
import org.junit.Test
import scala.io.Source

class LibrariesTest {
  @Test def fileWriterWritesItsLinesOnClose(): Unit = {
    val file = File.createTempFile("lines", ".txt")
    file.deleteOnExit()
    val fw = new FileWriter(file.getPath)
    fw.println("first")
    fw.println("second")
    fw.close()
    val src = Source.fromFile(file)
    try assertEquals(Seq("first", "second"), src.getLines.toSeq)
    finally src.close()
  }

  @Test def tcpServerAndClientExchangeALineEachWay(): Unit = {
    var server: TcpServer = null
    // Built on a daemon thread and joined once the client connects, so server is set before it is
    // used.
    val accepting = daemon { server = new TcpServer(2011) }
    awaitListener(2011)
    val client = new TcpClient("127.0.0.1", 2011)
    accepting.join(10000)
    client.send("ping")
    assertEquals("ping", server.getString)
    server.send("pong")
    assertEquals("pong", client.getString)
    // The peer's close reads as null.
    client.close()
    assertNull(server.getString)
    server.close()
  }
}
