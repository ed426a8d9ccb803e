package chaser

import edu.Net._
import org.junit.Assert._
import org.junit.Test

class CHaserTest {
  val commands = for (a <- "wlsp"; d <- "lrud") yield "" + a + d

  /** Plays turns with an empty view, then ends the game; the bot must close its connection. */
  def playsUntilCmd0(peer: Peer, name: String, turns: Int): Unit = {
    assertEquals(name, peer.read())
    for (_ <- 1 to turns) {
      val command = peer.turn("1000000000")
      assertTrue(command, commands.contains(command))
    }
    peer.over()
    assertNull(peer.read())
  }

  @Test def chaserExePlaysCHaser3(): Unit = {
    val peer = new Peer(2010)
    exe.CHaserExe.main(Array("Hot", "127.0.0.1", "2010"))
    playsUntilCmd0(peer, "Hot", 5)
  }

  @Test def theOtherBotsPlayTheSameProtocol(): Unit = {
    val one = new Peer(2009)
    new CHaser_1("Cool", "127.0.0.1", 2009)
    assertEquals("Cool", one.read())
    // CHaser_1 heads down; blocked there it takes the one open side, then puts behind itself,
    // then walks to an item next to it.
    for ((view, command) <- Seq("1222002222" -> "wl", "1000000000" -> "pr", "1030000000" -> "wu"))
      assertEquals(command, one.turn(view))
    one.over()
    assertNull(one.read())

    val two = new Peer(2009)
    new CHaser_2("Cool", "127.0.0.1", 2009)
    playsUntilCmd0(two, "Cool", 5)
  }

  @Test def actionSendsTheTwoLetterCommandAndWalkMoves(): Unit = {
    val peer = new Peer(2009)
    val con = new Connect("Cool", "127.0.0.1", 2009)
    assertEquals("Cool", peer.read())
    val step = Map(Direction.Left -> (-1, 0), Direction.Up -> (0, -1), Direction.Right -> (1, 0), Direction.Down -> (0, 1))
    for (a <- Action.values.toSeq; d <- Direction.values.toSeq) {
      val (x, y) = (con.x, con.y)
      peer.send("1000030000")
      assertEquals(3, con.action(a, d)(5))
      assertEquals("" + a.toString.toLowerCase.head + d.toString.toLowerCase.head, peer.read())
      assertEquals("#", peer.read())
      // Only a walk moves, one square in its direction.
      val (dx, dy) = if (a == Action.Walk) step(d) else (0, 0)
      assertEquals((x + dx, y + dy), (con.x, con.y))
    }
    con.exit
  }
}
