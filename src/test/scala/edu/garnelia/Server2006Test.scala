package edu.garnelia

import edu.Net._
import edu.quaroro.TcpClient
import java.awt.EventQueue
import org.junit.Assert._
import org.junit.Test

class Server2006Test {
  @Test def movesAndThrowsAreAnsweredWithADistanceBand(): Unit = {
    daemon(Server2006.main(Array()))
    val first = awaitListener(2006)
    val red = new Connect2006(100)
    awaitListener(2006, first)
    val blue = new Connect2006(120)
    // Red moves 5 right: 15 apart is band 2.
    assertEquals(2, red.moveRight(5))
    // A throw with speed 0 is a bad parameter.
    assertEquals(99, blue.throwLeft(0, 45))
    // Speed 20 at 45 degrees lands about 40 to the right of 105, at 145: 25 past Blue's 120 is band 2.
    assertEquals(2, red.throwRight(20, 45))
    // Blue's throw to the right lands at 160, 55 from Red: band 3 (to the left it would be 2).
    assertEquals(3, blue.throwRight(20, 45))
  }

  @Test def aHitEndsTheGameWithAStarToBoth(): Unit = {
    daemon(Server2006.main(Array()))
    val first = awaitListener(2006)
    val red = new TcpClient("127.0.0.1", 2006)
    red.send("100")
    awaitListener(2006, first)
    val blue = new TcpClient("127.0.0.1", 2006)
    blue.send("120")
    assertEquals("@", red.getString)
    // The window paints late: the game ends all the same.
    EventQueue.invokeLater(new Runnable { def run() = Thread.sleep(3000) })
    // Speed 14 at 45 degrees lands at 119, within 7 of Blue.
    Seq(">", "14", "45").foreach(red.send)
    assertEquals("*", blue.getString)
    assertEquals(Seq("%", "0", "*"), Seq(red.getString, red.getString, red.getString))
  }
}
