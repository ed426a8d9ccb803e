package edu.garnelia

import edu.Net._
import org.junit.Assert._
import org.junit.Test

class PreServer2008Test {
  @Test def readyGivesNineCellsAndWalkingOffTheBoardEndsTheGame(): Unit = {
    daemon(PreServer2008.main(Array()))
    awaitListener(2008)
    val con = new PreConnect2008()
    var info = con.getReady()
    assertEquals(1, info(0))
    assertEquals(10, info.length)
    assertTrue(info.forall(c => c >= 0 && c <= 3))
    // The start cell never holds an item.
    assertEquals(0, info(5))
    // At most nine steps left leave the 9x9 board; the cell off the board reads as a wall.
    var steps = 0
    info = con.walkLeft()
    while (info(0) == 1 && steps < 9) {
      steps += 1
      con.getReady()
      info = con.walkLeft()
    }
    assertEquals(0, info(0))
    assertEquals(2, info(5))
  }
}
