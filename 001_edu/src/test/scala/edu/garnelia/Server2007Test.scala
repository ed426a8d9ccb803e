package edu.garnelia

import edu.Net._
import org.junit.Assert._
import org.junit.Test

class Server2007Test {
  @Test def takesPositionsAndNamesThenAnswersAMoveAndAThrow(): Unit = {
    val out = captureOut()
    daemon(Server2007.main(Array()))
    val first = awaitListener(2007)
    val red = new Connect2007(100, "Alice")
    awaitListener(2007, first)
    val blue = new SubConnect2007(120, "Alice")
    // Red moves 5 right: 15 apart, and the stones are still small, is band 2.
    assertEquals(2, red.moveRight(5))
    // Table row 0 (speed 1, 60 degrees) lands at 119, 14 from Red: band 1.
    assertEquals(1, blue.throwLeft(0))
    // Names are cut to four characters, and Blue's twin gets a 2.
    val log = out.toString
    assertTrue(log, log.contains("RED =Alic") && log.contains("BLUE=Alic2"))
    assertTrue(log, log.contains("Red  - 100") && log.contains("Blue - 120"))
  }
}
