package edu.garnelia

import edu.Net._
import org.junit.Assert._
import org.junit.Test

/** Each sample's main against a scripted peer on its port. */
class SampleBotsTest {
  def int(line: String) = line.toInt

  @Test def samples2006ThrowThenMoveWithinTheServersRanges(): Unit = {
    val peer = new Peer(2006)
    daemon(Sample2006_02.main(Array()))
    val start = int(peer.read())
    assertTrue(start >= 0 && start <= 255)
    peer.send("@")
    assertEquals("<", peer.read())
    val speed = int(peer.read())
    val angle = int(peer.read())
    assertTrue(speed >= 1 && speed <= 300 && angle >= 1 && angle <= 89)
    peer.send("%", "3", "@")
    assertEquals("]", peer.read())
    val step = int(peer.read())
    assertTrue(step >= 0 && step <= 9)
    assertEquals("#", peer.read())
    peer.send("%", "2", "@")
    assertEquals(">", peer.read())
    // Closing ends the bot on its next read without System.exit.
    peer.close()
  }

  @Test def samples2007SendPositionAndNameToTheGivenServer(): Unit = {
    val peer = new Peer(2007)
    daemon(Sample2007_01.main(Array("127.0.0.1")))
    val start = int(peer.read())
    assertTrue(start >= 0 && start <= 255)
    assertEquals("s_01", peer.read())
    peer.send("@")
    assertEquals(Seq("[", "0", "#"), Seq(peer.read(), peer.read(), peer.read()))
    peer.close()
  }

  @Test def samples2008RunTheirCycleUntilCmd0(): Unit = {
    val peer = new Peer(2008)
    val bot = daemon(Sample2008_01.main(Array()))
    for (command <- Seq("wr", "sl", "wd")) assertEquals(command, peer.turn("1000000000"))
    assertEquals("lu", peer.turn("1000000000", "0000000000"))
    // The bot closes the connection once the game is over.
    assertNull(peer.read())
    bot.join(5000)
    assertFalse(bot.isAlive)
  }

  @Test def sample2009SendsItsNameThenSearches(): Unit = {
    val peer = new Peer(2009)
    daemon(Sample2009_00.main(Array()))
    assertEquals("サンプル", peer.read())
    for (command <- Seq("su", "sr")) assertEquals(command, peer.turn("1000000000", "1222222222"))
    // Walls one step up and one step right: it heads for the upper right, up first.
    assertEquals("wu", peer.turn("1000000000", "0000000000"))
    assertNull(peer.read())
  }
}
