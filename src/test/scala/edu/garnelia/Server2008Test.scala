package edu.garnelia

import edu.Net._
import org.junit.Assert._
import org.junit.Test

class Server2008Test {
  // Cell indices of the four neighbours in a ready reply.
  val sides = Seq(2, 4, 6, 8)

  def assertReply(reply: Array[Int]): Unit = {
    assertEquals(10, reply.length)
    assertEquals(1, reply(0))
    assertTrue(reply.tail.forall(c => c >= 0 && c <= 3))
  }

  def put(con: Connect2008, side: Int) = side match {
    case 2 => con.putUp()
    case 4 => con.putLeft()
    case 6 => con.putRight()
    case 8 => con.putDown()
  }

  def walk(con: Connect2008, side: Int) = side match {
    case 2 => con.walkUp()
    case 4 => con.walkLeft()
    case 6 => con.walkRight()
    case 8 => con.walkDown()
  }

  @Test def answersEachCommandKeepsAPutBlockAndWalkingIntoItLoses(): Unit = {
    daemon(Server2008.main(Array()))
    val first = awaitListener(2008)
    val cool = new Connect2008()
    awaitListener(2008, first)
    val hot = new Connect2008()

    val ready = cool.getReady()
    assertReply(ready)
    // The player's own square is empty.
    assertEquals(0, ready(5))
    val side = sides.find(i => ready(i) == 0 || ready(i) == 3).get
    val afterPut = put(cool, side)
    assertReply(afterPut)
    assertEquals(2, afterPut(side))

    assertReply(hot.getReady())
    assertReply(hot.lookDown())

    // The block is still there on Cool's next turn.
    assertEquals(2, cool.getReady()(side))
    val line = cool.searchLeft()
    assertReply(line)

    val hotReady = hot.getReady()
    assertReply(hotReady)
    val free = sides.find(i => hotReady(i) == 0 || hotReady(i) == 3).get
    val walked = walk(hot, free)
    assertReply(walked)
    // Hot now stands on the free square: the square it came from lies opposite.
    assertEquals(0, walked(10 - free))

    // Walking into a block ends the game, and Hot learns it on its next ready.
    cool.getReady()
    assertEquals(0, walk(cool, side)(0))
    assertEquals(0, hot.getReady()(0))
  }
}
