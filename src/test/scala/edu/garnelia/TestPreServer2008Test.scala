/*
 * Replaces standard input with three typed lines and checks that the client sends each one after a
 * server line, echoing every server line to standard output after a ">".
 */
package edu.garnelia

import edu.Net._
import java.io.ByteArrayInputStream
import org.junit.Assert._
import org.junit.Test

class TestPreServer2008Test {
  @Test def sendsTypedLinesInOrderAndPrintsEachServerLine(): Unit = {
    val peer = new Peer(2008)
    val out = captureOut()
    // Set before main starts, so the client reads these lines.
    System.setIn(new ByteArrayInputStream("gr\nwr\n#\n".getBytes))
    daemon(TestPreServer2008.main(Array()))
    peer.send("@")
    assertEquals("gr", peer.read())
    peer.send("1000000000")
    assertEquals("wr", peer.read())
    peer.send("1000000300")
    assertEquals("#", peer.read())
    // The client now waits for the next turn's line.
    val log = out.toString
    assertTrue(log, log.contains(">@") && log.contains(">1000000000") && log.contains(">1000000300"))
  }
}
