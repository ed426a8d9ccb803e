/*
 * Drives one game client through a turn loop: each turn blocks on target.getReady, picks an action
 * and direction, sends them with target.action and keeps the reply in value. Until start is set,
 * it walks or probes from a corner whose sides read 2, and waits for two consecutive replies
 * containing nine 2s. It then fixes its own position at a map corner through setPoint. After that
 * it fills a height-by-width map from each reply and chooses between walking a counted number of
 * steps (mark), turning toward unexplored cells, and Put where a 1 is near. A memory stack of past
 * moves detects repeats and forces activeAction; a reply starting with 0 ends the loop.
 */
package chaser

import scala.util._
import scala.collection.mutable._
import scala.util.control.Breaks._

class CHaser_3(name: String, address: String, port: Integer) extends AbstractCHaser(name, address, port) {
  /**
   * All state lives in local vars of logic and is shared by the nested functions through closure,
   * and value is overwritten twice per turn, so a function sees either the getReady reply or the
   * reply to the last action depending on where it is called.
   */
  override def logic: Unit = {

    /***************************************
     * 変数の設定
     ***************************************/

    // マップを作成（未探索のマスは-1）
    var map = Array.ofDim[Int](height, width).map(_.map(i => -1))
    // 周囲の状態
    var value = new Array[Int](10)
    // 次の行動
    var action = Action.Search
    // 向く方向
    var direction = Direction.Down
    // 探索時や歩行時のタイムマーク
    var mark: Int = 0
    // memoryに記録するためのstack
    val memory = new ArrayStack[Memory]()
    // 周りが囲まれていた時に開始地点を決めるための変数
    var checking: Array[Direction.Value] = null
    // Position in checking for the next probing turn; it is reset to 0 whenever a reply is not
    // nine 2s.
    var index = 0
    // Lasts one turn: set when a probe while enclosed gets a reply that is not all 2s, so the next
    // turn walks instead of probing, and cleared at the end of every pre-start turn.
    var move = false
    // True after one all-2 reply; a second consecutive one triggers setPoint and start.
    var flag = false
    // 端に移動するフラグ
    var start = false
    // ループ判定用フラグ
    var active: Boolean = false
    // 取得されるターン数
    var counter: Int = 0

    /***************************************
    * 関数の設定
    ***************************************/

    // Directionから点を生成
    def xPoint(d: Direction.Value): Int = 
      // Unit step on x; with yPoint giving Up −1, row indices grow downward, matching map(y)(x).
      d match {
        case Direction.Left => -1
        case Direction.Right => 1
        case _ => 0
      }

    def yPoint(d: Direction.Value): Int = 
      d match {
        case Direction.Up => -1
        case Direction.Down => 1
        case _ => 0
      }

    // 向く方向の反対を返す
    def turn(d: Direction.Value): Direction.Value =
      d match {
        case Direction.Left => Direction.Right
        case Direction.Up => Direction.Down
        case Direction.Right => Direction.Left
        case Direction.Down => Direction.Up
      }

    // 二つの方向に挟まれた八方向を返す
    def between(h: Direction.Value, v: Direction.Value): Int = 
      (h, v) match {
        // Results index the 3×3 reply read row-major from 1 at top-left, so Left+Up is cell 1 and
        // Right+Down is cell 9; any other pair throws.
        case (Direction.Left, Direction.Up) => 1
        case (Direction.Left, Direction.Down) => 7
        case (Direction.Right, Direction.Up) => 3
        case (Direction.Right, Direction.Down) => 9
        case _ => throw new Exception
      }

    // 周りに敵しか居ないかチェックして始点を決定する
    def isEnclosed: Boolean = {
      val lu = Array(Direction.Left, Direction.Up)
      val ld = Array(Direction.Left, Direction.Down)
      val ru = Array(Direction.Right, Direction.Up)
      val rd = Array(Direction.Right, Direction.Down)
      // Corners are tried left-up, left-down, right-up, right-down; the first whose two sides and
      // diagonal all read 2 is kept in checking.
      for (i <- Array(lu, ld, ru, rd)) {
        if (value(i(0).id) == 2 &&
            value(i(1).id) == 2 &&
            value(between(i(0), i(1))) == 2) {
          checking = i
          return true
        }
      }
      false
    }

    // 囲まれている角を始点として自分の座標を設定
    def setPoint = {
      // Places self on the map edge of the enclosed side: left-up gives x 0 and y 0, right-down
      // gives width−1 and height−1.
      target.x = checking(0) match {
        case Direction.Left => 0
        case Direction.Right => width - 1
      }
      target.y = checking(1) match {
        case Direction.Up => 0
        case Direction.Down => height - 1
      }
    }

    // 周り八方向のデータをmapに反映
    def readGirth(a: Int, b: Int) = {
      for (v <- 1 to 9) {
        try {
          // Row offset (v−1)/3−1 and column offset v−(v−1)/3*3−2 map v=1..9 onto the 3×3; e.g. v=4
          // gives row 0, column −1, the cell left of centre. Writes off the map are dropped by the
          // catch.
          map(target.y + b + ((v - 1) / 3) - 1)(target.x + a + v - ((v - 1) / 3 * 3) - 2) = value(v)
        } catch {case _: Throwable => /*無視*/}
      }
    }

    // 直線上のデータをmapに反映（len:取得距離）
    def readLine(len: Int) = {
      val (a, b) = (xPoint(direction), yPoint(direction))
      for (v <- 1 to len) {
        try {
          // Cell v goes v steps along the facing direction, starting one step away; each off-map
          // step is dropped on its own.
          map(target.y + (v * b))(target.x + (v * a)) = value(v) 
        } catch {case _: Throwable => /*無視*/}
      }
    }

    // 周囲のデータをmapに反映
    def read = {
      // Walk and Put replies are the 3×3 around self, Look a 3×3 centred two steps ahead, Search
      // nine cells in a line.
      action match {
        case Action.Walk => readGirth(0, 0)
        case Action.Look => readGirth(xPoint(direction) * 2,
                                      yPoint(direction) * 2)
        case Action.Search => readLine(9)
        case Action.Put => readGirth(0, 0)
      }
    }

    // 壁の装飾用
    def printLine {
      for (i <- 1 to width) print("=")
      println
    }
    // 全体マップと周囲の詳細、向いている方向を出力
    def printData = {
      try {
        println("name: " + name)
        println("action: " + action)
        println("direction: " + direction)
        println("mark: " + mark)
        printLine
        // Row-major index of own cell, matched against the running counter i to print "*";
        // unexplored −1 prints as a space.
        val t = (target.y * width) + target.x
        var i = 0
        for (r <- map) {
          for (p <- r) {
            if (i == t) print("*")
            else if (p == -1) print(" ")
            else print(p)
            i += 1
          }
          println
        }
        printLine
      } catch {case _: Throwable => /*無視*/}
    }

    // 周りにハートがあるかチェックし、方向を決定する
    def searchHeart = {
      // Direction.values minus the current direction keeps id order, so the first other neighbour
      // reading 3 wins; if none does, direction is unchanged.
      val list = ((Direction.values - direction).filter { d => 
        value(d.id) == 3
      }).toList
      if (list.size > 0) direction = list.head
    }

    // 周りにブロックがあるかチェックし、置く
    def put: Unit = {
      // 周りにブロックがあれば向く
      for (d <- Direction.values.filter { d => value(d.id) == 1 }) { // ブロック発見
        action = Action.Put // パンチする
        direction = d // その方向を向く
        return; // 終了
      }
      // 周りブロックなし

      try {
        // 二つ先にブロックがあるが間に敵が居ないならば
        val x1 = target.x + (2 * xPoint (direction))
        val y1 = target.y + (2 * yPoint (direction))
        val x2 = target.x + xPoint (direction)
        val y2 = target.y + yPoint (direction)
        // Uses the map, not the reply: Put ahead when two steps ahead is 1 and the cell between is
        // not 2; indexing off the map throws and falls through to the diagonal check.
        if ((map(y1)(x1) == 1) && (map(y2)(x2) != 2)) {
          action = Action.Put // パンチする
          mark = 0
          return; // 終了
        }
      } catch {case _: Throwable => /*何もしない*/}

      // 斜め四方向に対して繰り返す
      val lu = (Direction.Left, Direction.Up)
      val ld = (Direction.Left, Direction.Down)
      val ru = (Direction.Right, Direction.Up)
      val rd = (Direction.Right, Direction.Down)
      for (i <- List(lu, ld, ru, rd)) {
        // For a diagonal reading 1, Put toward its horizontal side, else its vertical side,
        // whichever is not 2; with no match, action stays as chosen earlier.
        if (value(between(i._1, i._2)) == 1) {
          for (d <- List(i._1, i._2)) {if (value(d.id) != 2) {
            action = Action.Put // パンチする
            direction = d // その方向を向く
            mark = 0
            return; // 終了
          }}
        }
      }
    }

    // 歩く
    def walk = {
      action = Action.Walk
      // Each walk spends one step; setMark refills mark only once it reaches 0.
      mark -= 1
    }

    // 直線を見て敵やブロックがあるかチェックする
    // 暫定的に近くに敵やブロックが多い方に
    def find(list: List[Direction.Value], range: Int): Unit = {

      // The local flag shadows the outer one. Here it only records whether any direction scored,
      // and best holds the best score so far.
      var flag = true

      var best = 0
      // Line score: +1 per unexplored cell and +10 per 3; the first off-map cell leaves the whole
      // loop, so from x=2 facing Left only x=1 and x=0 count.
      list.foreach{ d =>
        val (a, b) = (xPoint(d), yPoint(d))
        var c = 0
        try{for (v <- 1 to range) {
          val (x, y) = ((target.x + (v * a)), (target.y + (v * b)))
          if (map(y)(x) == -1) c += 1 // 空白なら
          else if (map(y)(x) == 3) c += 10 // ハートなら
        }} catch {case _: Throwable => }
        if (best < c) {
          flag = false
          action = Action.Search
          best = c
          direction = d
        }
      }
      // 3×3 score around the cell two steps away with the same weights, each cell in its own try.
      // Look wins only with a strictly higher score than every line, and ties keep the earlier
      // direction.
      list.foreach{ d =>
        val (a, b) = (xPoint(d), yPoint(d))
        var c = 0
        for (v <- 1 to 9) {
          val (x, y) = (target.x + (a * 2) + v - ((v - 1) / 3 * 3) - 2,
                        target.y + (b * 2) + ((v - 1) / 3) - 1)
          try{
            if (map(y)(x) == -1) c += 1 // 空白なら
            else if (map(y)(x) == 3) c += 10 // ハートなら
          } catch {case _: Throwable => }
        }
        if (best < c) {
          flag = false
          action = Action.Look
          best = c
          direction = d
        }
      }
      // Nothing scored above 0: retry with lines as long as width; if range already equals width,
      // Look along list.head and set counter to 4–8 turns of forced activeAction.
      if (flag) {
        if (range == width) {
          action = Action.Look
          direction = list.head
          counter = Random.nextInt(5) + 4
        } else find(list, width)
      }
    }

    // 直線を見て敵やブロックがあるかチェックする
    // 暫定的に一番近くに敵やブロックが居る方に
    // MEMO：Actionがここで決定される、これを改善したい
    def lookSearch = {

      // 周りが敵で囲まれていなければそっちに向く
      val list = Direction.values.filter{ d => 
        // Only directions whose neighbour is not 2 are scored, starting with 9-cell lines.
        value(d.id) != 2
      }.toList
      find(list, 9)
    }

    // ブロックをおけるときのブロック破壊までの歩数
    // 周りを調べて敵ブロックがいなければ周りの空白の数
    def setMark: Unit = {
      // 歩数が残っていればreturn
      if (mark > 0) return
      // Search allows up to 4 steps and Look 1; mark counts map cells ahead, unexplored included,
      // until the first 2 or the edge. Example: Search facing 0, 0, 2 gives mark 2. Other actions
      // raise MatchError, caught, leaving mark 0.
      mark = 0
      try{
        // 3歩以下ならまたすぐに見る
        var range = action match {
          case Action.Search => 4
          case Action.Look => 1
        }
        val (a, b) = (xPoint(direction), yPoint(direction))
        for (v <- 1 to range) {
          val (x, y) = ((target.x + (v * a)), (target.y + (v * b)))
          if (map(y)(x) != 2) mark += 1 // 空白なら
          else throw new Exception
        }
      } catch {case _: Throwable => }
    }

    // ループ状態かチェックする
    def isLooping(depth: Int): Boolean = {
      // Compares the newest depth entries with the depth entries before them, growing depth until
      // they are equal, or until indexing past the stack throws and gives false; newest-first A,
      // B, A, B matches at depth 2.
      try{
        val comparison1 = new ArrayStack[Memory]()
        val comparison2 = new ArrayStack[Memory]()
        for (i <- 0 until depth) {
          comparison1 += memory(i)
          comparison2 += memory(i + depth)
        }
        if (comparison1 == comparison2) true
        else isLooping(depth + 1)
      } catch {case _: Throwable => false}
    }

    /***************************************
    * ロジック本体
    ***************************************/

    // 周りのハートを検索（なければnull）
    def discover: Direction.Value = {
      val list = Direction.values.filter{ d =>
        value(d.id) == 3
      }.toList
      // Returns the first direction in id order whose neighbour reads 3, or null when there is
      // none.
      if (list.size != 0) list.head else null
    }

    // ループ状態を断ち切るための動作
    def activeAction = {
      action = Action.Walk
      // もし周囲にハートがなければ
      if (discover == null) {
        // 自分の向いている先が壁か何かの時
        if (value(direction.id) == 2) {
          // 歩ける方向をランダムで取得
          val list = Direction.values.filter{ d => 
           value(d.id) != 2
          }.toList.filterNot(_ == turn(direction))
          // Random open direction other than straight back; reverse only when nothing else is
          // open.
          direction = {if (list.size != 0) list(Random.nextInt(list.size))
                       else turn(direction)}
        }
      } else direction = discover // 見つけた方向を向く

      // パラメーター設定
      mark = 0
    }

    // ターン開始（マップチップの更新）
    breakable { while (true) {
      // ターン開始までブロック
      value = target.getReady
      // A leading 0 in any reply means the game is over.
      if (value(0) == 0) {break}
      
      // スタートflagが経っていたら
      if (start) {
        // The getReady reply is centred on self, so it is stored before choosing.
        readGirth(0, 0) // 周りを記録


        // ループ中ならlogicを無視して無理やり変更
        if (active) activeAction
        else {

          // ハートを見つける
          searchHeart
          // 歩数が残っていたら歩く（mark制御）
          if (mark > 0) walk
          // 歩数がなくなっていたら視界確保する方向に向く
          else lookSearch

        } // if (active) activeAction else

        // ブロックを置くかチェック
        put
        // 解析されたデータに従って行動
        value = target.action(action, direction)
        if (value(0) == 0) {break}
        // ルートを解析するため現在の動きを記録
        memory.push(new Memory(action, direction, mark))
        // ループ状態の解析
        active = isLooping(1)
        // counter, set by find's fallback, keeps active true for that many turns whatever
        // isLooping says.
        if (counter > 0) {
          active = true
          counter -= 1
        }

        // データを反映、表示
        read
        // read must come first, since setMark scores cells ahead from the freshly updated map.
        setMark
        printData
      } // if (start) {

      // startが立っていないとき
      else {

        val enclosed = isEnclosed

        // 囲まれていたときに最初に向く動作のみ
        if (enclosed && !move) {
          // Probes one side of the enclosed corner per turn, with a random Search or Look.
          direction = checking(index)
          index = index + 1
          action = List(Action.Search, Action.Look)(Random.nextInt(2))
        }

        // 囲まれていないときの挙動
        else {
          // とりあえず歩く
          action = Action.Walk

          // もし前方が壁なら
          if (value(direction.id) == 2) {
            // 歩ける方向をランダムで取得
            val list = Direction.values.filter{ d =>
             value(d.id) != 2
            }.toList.filterNot(_ == turn(direction))
            direction = {if (list.size != 0) list(Random.nextInt(list.size))
                         else turn(direction)}
          }

          // 周りにハートがあればそっちを向く
          if (discover != null) direction = discover
        }

        // 歩かない時は向き変更をしないので連続する
        move = false

        // 取得した周囲のマスから判断する
        value = target.action(action, direction)
        if (value(0) == 0) {break}
        // 全部敵なら方向を変更するがこれは敵に隙間なく囲まれているということ
        // (feat.置き壁）
        if ((value filter {_ == 2}).size == 9) {
          if (flag) {
            setPoint
            start = true
          } else flag = true
        } else {
          // Any other reply resets the count and index and, if enclosed, makes the next turn walk.
          if (enclosed) move = true
          flag = false
          index = 0
        }
      } // if (start) else
    } } // while (true) {
  }
}
