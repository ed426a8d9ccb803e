/*
 * Runs a bot loop in which each turn reads its surroundings from getReady, steers away from a cell
 * holding 2 and toward a cell holding 3, then takes an action. Turns alternate between walking in
 * the chosen direction and putting toward the opposite side. The loop ends once getReady or an
 * action returns 0 in its first element.
 */
package chaser

import scala.util.Random
import scala.util.control.Breaks

class CHaser_1(name: String, address: String, port: Integer) extends AbstractCHaser(name, address, port) {
  override def logic {
    val map = Array.ofDim[Int](19, 25)
    var x = 0
    var y = 0
    var value = new Array[Int](10)
    var flag = true //move or put
    var direction = Direction.Down //(0:left, 1:up, 2:right, 3:down)

    Breaks.breakable {
      while (true) {
        Random.setSeed(System.nanoTime())

        value = target.getReady
        // A first element of 0 ends the game loop.
        if (value(0) == 0) Breaks.break

        //if there is a block (2) don't go forward
        direction = avoid(value, direction)
        //if item is found, pick up the item
        if (discover(value) != null) direction = discover(value)

        //action
        if (flag)
          direction match {
            case Direction.Left  => value = target.walkLeft
            case Direction.Up    => value = target.walkUp
            case Direction.Right => value = target.walkRight
            case Direction.Down  => value = target.walkDown
          }
        else
          // Puts go opposite the chosen direction, e.g. facing Left puts Right.
          direction match {
            case Direction.Left  => value = target.putRight
            case Direction.Up    => value = target.putDown
            case Direction.Right => value = target.putLeft
            case Direction.Down  => value = target.putUp
          }
        
        flag = !flag //if move -> put, if put -> move

        if (value(0) == 0) Breaks.break
      }
    }
  }

  /**
   * If heading into a 2, picks a random unblocked direction other than the reverse, e.g. Down
   * blocked, Left blocked, Up is the reverse, so Right; with none left, it reverses.
   */
  def avoid(value: Array[Int], direction: Direction.Value) = {
    if (value(direction.id) == 2) {
      val list = Direction.values.filter(d => value(d.id) != 2).toList.filterNot(_ == turn(direction))
      if (list.size != 0) list(Random.nextInt(list.size)) else turn(direction)
    } else direction
  }
    
  /**
   * Returns the first direction, in enumeration order, whose cell holds 3, or null if none does.
   */
  def discover(value: Array[Int]) = {
    val list = Direction.values.filter(d => value(d.id) == 3).toList
    if (list.size != 0) list.head else null
  }

  def turn(direction: Direction.Value) = direction match {
    case Direction.Left  => Direction.Right
    case Direction.Up    => Direction.Down
    case Direction.Right => Direction.Left
    case Direction.Down  => Direction.Up
  }
}
