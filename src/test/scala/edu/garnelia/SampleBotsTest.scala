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

  @Test def sample2006_09FollowsEachBandWithItsOwnThrow(): Unit = {
    val peer = new Peer(2006)
    daemon(Sample2006_09.main(Array()))
    assertEquals("17", peer.read())
    // Answers the bot's next throw with band and gives the throw's speed.
    def answer(band: Int): String = {
      peer.send("@")
      assertEquals(">", peer.read())
      val speed = peer.read()
      peer.read()
      peer.send("%", "" + band)
      speed
    }
    // 5, then 1 at speed 40: 41 and 43 follow; 1 at 43 is followed by 42.
    assertEquals(Seq("1", "40", "41", "43", "42"), Seq(5, 1, 2, 1, 2).map(answer))
    // 5, then 2 at speed 40: 39 follows.
    assertEquals(Seq("1", "40", "39"), Seq(5, 2, 3).map(answer))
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

  @Test def sample2007_05AimsItsThrowsFromWhereItHasWalked(): Unit = {
    val peer = new Peer(2007)
    daemon(Sample2007_05.main(Array("127.0.0.1")))
    var pos = int(peer.read())
    assertEquals("s_05", peer.read())
    // Every reply is band 2, which asks for no retry. A throw aimed at 0..255 lands there, give
    // or take one step of power (about 10).
    for (_ <- 1 to 600) {
      peer.send("@")
      peer.read() match {
        case "]" => pos = math.min(pos + int(peer.read()), 255); peer.read()
        case "[" => pos = math.max(pos - int(peer.read()), 0); peer.read()
        case dir =>
          val (speed, angle) = (int(peer.read()), int(peer.read()))
          val range = speed * speed * math.sin(math.toRadians(2 * angle)) / 9.80665
          val landing = pos + (if (dir == ">") range else -range)
          assertTrue(landing.toString, landing > -11 && landing < 266)
      }
      peer.send("%", "2")
    }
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

    val again = new Peer(2008)
    daemon(Sample2008_03.main(Array()))
    walksRightWhenBlockedBelowOnItsWayDownRight(again)
  }

  /** Sample2008_03 and Sample2009_00: search results that pick the down-right leg, then a wall below. */
  def walksRightWhenBlockedBelowOnItsWayDownRight(peer: Peer): Unit = {
    assertEquals("su", peer.turn("1000000000", "1000000002"))
    assertEquals("sr", peer.turn("1000000000", "1200000000"))
    assertEquals("wr", peer.turn("1000000020"))
    peer.over()
    assertNull(peer.read())
  }

  @Test def sample2009SendsItsNameThenSearches(): Unit = {
    val peer = new Peer(2009)
    daemon(Sample2009_00.main(Array()))
    assertEquals("サンプル", peer.read())
    for (command <- Seq("su", "sr")) assertEquals(command, peer.turn("1000000000", "1222222222"))
    // Walls one step up and one step right: it heads for the upper right, up first.
    assertEquals("wu", peer.turn("1000000000", "0000000000"))
    assertNull(peer.read())

    val again = new Peer(2009)
    daemon(Sample2009_00.main(Array()))
    assertEquals("サンプル", again.read())
    walksRightWhenBlockedBelowOnItsWayDownRight(again)
  }
}
