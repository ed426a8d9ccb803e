package edu.garnelia

import edu.Net._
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
    // Speed 20 at 45 degrees lands about 40 to the right of 105: 25 short of Blue's 120 is band 2.
    assertEquals(2, red.throwRight(20, 45))
    // Blue's throw to the right lands at 160, 55 from Red: band 3 (to the left it would be 2).
    assertEquals(3, blue.throwRight(20, 45))
  }
}
