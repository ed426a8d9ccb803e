package edu.garnelia

import edu.Net._
import org.junit.Assert._
import org.junit.Test

class Server2007Test {
  @Test def takesPositionsAndNamesAndLargeStonesLeaveHoles(): Unit = {
    val out = captureOut()
    daemon(Server2007.main(Array()))
    val first = awaitListener(2007)
    val red = new Connect2007(46, "Alice")
    awaitListener(2007, first)
    val blue = new SubConnect2007(120, "Alice")
    // A move of 0 still grows Red's stone (small to medium); 74 apart is band 4.
    assertEquals(4, red.moveRight(0))
    // Table row 0 (speed 1, 60 degrees) lands at 119, 73 from Red: band 4.
    assertEquals(4, blue.throwLeft(0))
    // Names are cut to four characters, and Blue's twin gets a 2.
    val log = out.toString
    assertTrue(log, log.contains("RED =Alic") && log.contains("BLUE=Alic2"))
    assertTrue(log, log.contains("Red  -  46") && log.contains("Blue - 120"))

    // Red's stone is large after its second move. Speed 25 at 40 degrees lands it at 108, 12 from
    // Blue: band 1, and a hole.
    assertEquals(4, red.moveRight(0))
    assertEquals(4, blue.moveRight(0))
    assertEquals(1, red.throwRight(25, 40))
    // Blue can't step into the hole: 15 to the left stops at 109, 63 from Red (band 4, not 3).
    assertEquals(4, blue.moveLeft(15))
  }
}
