/*
 * Runs a bot's turn loop for a grid game reached through AbstractCHaser. Each turn, getReady
 * yields a view array, the bot picks an action and direction, and target.action returns the result
 * array. Until start is set, it wanders while avoiding cells holding 2, and probes with Search or
 * Look when isEnclosed sees a corner pattern. Two walled results in a row make setPoint fix
 * target's coordinates to a map corner. After that, each turn writes views into map, picks Walk or
 * a scored Search/Look, lets put override that choice, then updates mark and prints the map.
 */
package chaser

import scala.util.Random
import scala.util.control.Breaks._

class CHaser_2(name:String, address:String, port:Integer) extends AbstractCHaser(name, address, port) {

  override def logic {
    // Every cell starts at -1, meaning not yet seen; find scores such cells and printData prints
    // them blank.
    var map = Array.ofDim[Int](height, width).map(_.map(_ => -1))
    // A response ends the loop when index 0 is 0; indices 1 to 9 hold the view or line cells.
    var value = new Array[Int](10)
    var action = Action.Search
    var direction = Direction.Down
    // Walk steps left before the next scored choice; setMark sets it and walk decrements it.
    var mark = 0
    // Direction pair found by isEnclosed; index steps through it while probing, and setPoint maps
    // it to a corner.
    var checking:Array[Direction.Value] = null
    var index = 0
    // move forces a Walk on the turn after a probe that was not walled, flag records one walled
    // result, and start switches to the mapping phase.
    var move = false
    var flag = false
    var start = false

    def xPoint(d:Direction.Value) = d match {
      case Direction.Left => -1
      case Direction.Right => 1
      case _ => 0
    }
    def yPoint(d:Direction.Value) = d match {
      case Direction.Up => -1
      case Direction.Down => 1
      case _ => 0
    }
    def turn(d:Direction.Value) = d match {
      case Direction.Left => Direction.Right
      case Direction.Up => Direction.Down
      case Direction.Right => Direction.Left
      case Direction.Down => Direction.Up
    }
    // index of the diagonal cell lying between two directions in the 3x3 view
    def between(h:Direction.Value, v:Direction.Value) = (h, v) match {
      case (Direction.Left, Direction.Up) => 1
      case (Direction.Left, Direction.Down) => 7
      case (Direction.Right, Direction.Up) => 3
      case (Direction.Right, Direction.Down) => 9
      case _ => throw new Exception
    }
    // Checks the pairs in the order LU, LD, RU, RD and keeps the first whose two side cells and
    // diagonal all hold 2.
    def isEnclosed:Boolean = {
      val pairs = Array(Array(Direction.Left, Direction.Up), Array(Direction.Left, Direction.Down), Array(Direction.Right, Direction.Up), Array(Direction.Right, Direction.Down))
      for(i <- pairs)
        if (value(i(0).id) == 2 && value(i(1).id) == 2 && value(between(i(0), i(1))) == 2) {
          checking = i
          return true
        }
      return false
    }
    // Relies on checking from isEnclosed, whose first entry is Left or Right and second Up or
    // Down, so both matches are covered.
    def setPoint = {
      target.x = checking(0) match {
        case Direction.Left => 0
        case Direction.Right => width - 1
      }
      target.y = checking(1) match {
        case Direction.Up => 0
        case Direction.Down => height - 1
      }
    }
    // copies the 3x3 view (cells 1..9), shifted by (a, b), into the map
    def readGirth(a:Int, b:Int) = for(v <- 1 to 9) { try map(target.y + b + (v - 1) / 3 - 1)(target.x + a + v - (v - 1) / 3 * 3 - 2) = value(v) catch { case _ => } }
    // Writes value(1..len) along the current direction, starting one cell from target; writes past
    // the edge are dropped.
    def readLine(len:Int) = {
      val a = xPoint(direction)
      val b = yPoint(direction)
      for(v <- 1 to len) {
        val x = target.x + v * a
        val y = target.y + v * b
        try {
          map(y)(x) = value(v)
        } catch { case _ => }
      }
    }
    def read = {
      action match {
        case Action.Walk => readGirth(0, 0)
        // Look results are centred two cells ahead in the current direction.
        case Action.Look => readGirth(xPoint(direction) * 2, yPoint(direction) * 2)
        case Action.Search => readLine(9)
        case Action.Put => readGirth(0, 0)
      }
    }
    def printLine = {
      for(i <- 1 to width) print("=")
      println
    }
    def printData {
      try {
        println("name: " + name)
        println("action: " + action)
        println("direction: " + direction)
        println("mark: " + mark)
        printLine
        // Row-major index of target, so its cell prints as * instead of its value.
        val t = target.y * width + target.x
        var i = 0
        for(r <- map) {
          for(v <- r) {
            if (i == t) print("*")
            else if (v == -1) print(" ") else print(v)
            i = i + 1
          }
          println
        }
        printLine
      } catch { case _ => }
    }
    def searchHeart = {
      // Sets direction to the first other direction whose view cell holds 3, and clears mark so no
      // Walk step is forced.
      val list = (Direction.values - direction).filter(d => value(d.id) == 3).toList
      (list.size > 0) match {
        case true => {
          mark = 0
          direction = list.head
        }
        case _ =>
      }
    }
    // Replaces the chosen action with Put in three checked cases, and the first match wins: a
    // neighbour holding 1, a known 1 two cells ahead with no 2 between, or a diagonal 1, putting
    // toward its first side not holding 2.
    def put {
      for(i <- Direction.values.filter(d => value(d.id) == 1)) {
        action = Action.Put
        direction = i
        return
      }
      try {
        val x1 = target.x + 2 * xPoint(direction)
        val y1 = target.y + 2 * yPoint(direction)
        val x2 = target.x + 1 * xPoint(direction)
        val y2 = target.y + 1 * yPoint(direction)
        if (map(y1)(x1) == 1 && map(y2)(x2) != 2) {
          action = Action.Put
          mark = 0
          return
        }
      } catch { case _ => }
      val ld = (Direction.Left, Direction.Down)
      val lu = (Direction.Left, Direction.Up)
      val rd = (Direction.Right, Direction.Down)
      val ru = (Direction.Right, Direction.Up)
      for(i <- List(lu, ld, ru, rd)) {
        if (value(between(i._1, i._2)) == 1) {
          for(d <- List(i._1, i._2)) {
            if (value(d.id) != 2) {
              action = Action.Put
              direction = d
              mark = 0
              return
            }
          }
        }
      }
    }
    def walk {
      action = Action.Walk
      mark = mark - 1
    }
    // Scores each direction with +1 per unknown cell and +10 per 3, so three unknowns and one 3
    // score 13. Search counts up to range cells in a line, stopping at the edge, while Look counts
    // the 3x3 block two cells ahead. Only a strictly higher score replaces best, so ties keep the
    // earlier candidate and Look must beat every Search score.
    def find(list:List[Direction.Value], range:Int):Unit = {
      var flag = true
      var best = 0
      for(d <- list) {
        val a = xPoint(d)
        val b = yPoint(d)
        var c = 0
        try {
          for(v <- 1 to range) {
            map(target.y + v * b)(target.x + v * a) match {
              case -1 => c = c + 1
              case 3 => c = c + 10
              case _ =>
            }
          }
        } catch { case _ => }
        (best < c) match {
          case true => {
            flag = false
            action = Action.Search
            best = c
            direction = d
          }
          case _ =>
        }
      }
      for(d <- list) {
        val a = xPoint(d)
        val b = yPoint(d)
        var c = 0
        for(v <- 1 to 9) {
          val x = target.x + a * 2 + v - (v - 1) / 3 * 3 - 2
          val y = target.y + b * 2 + (v - 1) / 3 - 1
          try {
            map(y)(x) match {
              case -1 => c = c + 1
              case 3 => c = c + 10
              case _ =>
            }
          } catch { case _ => }
        }
        (best < c) match {
          case true => {
            flag = false
            action = Action.Look
            best = c
            direction = d
          }
          case _ =>
        }
      }
      // nothing found: widen the search once, then fall back to a random choice
      if (flag && range != width) {
        find(list, width)
      } else if (flag) {
        action = List(Action.Search, Action.Look)(Random.nextInt(2))
        direction = list(Random.nextInt(list.size))
      }
    }
    def lookSearch:Unit = {
      // Candidates are directions whose neighbouring view cell is not 2.
      val list = Direction.values.filter(d => value(d.id) != 2).toList
      find(list, 9)
    }
    // Runs only when no Walk steps remain. It counts cells along direction until a 2 or the edge,
    // up to 4 after Search and 1 after Look, and that count becomes mark; for Walk or Put the
    // match fails and the catch leaves mark at 0.
    def setMark:Unit = {
      (mark <= 0) match {
        case true => mark = 0
        case _ => return
      }
      try {
        val range = action match {
          case Action.Search => 4
          case Action.Look => 1
        }
        val a = xPoint(direction)
        val b = yPoint(direction)
        for(v <- 1 to range) {
          map(target.y + v * b)(target.x + v * a) match {
            case 2 => throw new Exception()
            case _ => mark = mark + 1
          }
        }
      } catch { case _ => }
    }
    breakable { while(true) {
      value = target.getReady
      if (value(0) == 0) break
      if (!start) {
        // When enclosed and not just after a non-walled probe, probes each direction of checking
        // in turn. Otherwise it walks, and when the cell ahead is 2 it picks a random non-2
        // direction other than straight back, reversing only if none exists.
        val f = isEnclosed
        if (f && !move) {
          direction = checking(index)
          index = index + 1
          action = List(Action.Search, Action.Look)(Random.nextInt(2))
        } else {
          action = Action.Walk
          if (value(direction.id) == 2) {
            val list = (Direction.values.filter(d => value(d.id) != 2).toList.filterNot(_ == turn(direction)))
            direction = if (list.size != 0) list(Random.nextInt(list.size)) else turn(direction)
          }
        }
        move = false
        // A response with nine entries equal to 2 counts as walled; two in a row fix the position
        // and start mapping, and any other result resets the probe.
        value = target.action(action, direction)
        (value.filter(_ == 2).size == 9) match {
          case true if (flag) => {
            setPoint
            start = true
          }
          case true => flag = true
          case false => {
            if (f) move = true
            flag = false
            index = 0
          }
        }
      } else {
        // Records the getReady view before choosing; put runs last, so its Put overrides Walk,
        // Search or Look.
        readGirth(0, 0)
        searchHeart
        mark > 0 match {
          case true => walk
          case false => lookSearch
        }
        put
        value = target.action(action, direction)
        if (value(0) == 0) break
        // read, setMark and printData use the response of the action just taken.
        read
        setMark
        printData
      }
    }}
  }
}
