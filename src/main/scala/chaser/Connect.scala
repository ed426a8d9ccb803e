package chaser

import edu.garnelia.Connect2010
import Action._, Direction._

/**
 * Keeps a position guess in x and y and turns each action and direction into a reflective call to
 * a same-named method.
 */
class Connect(
    n: String,
    address: String,
    port: Int) extends Connect2010(n, address, port) {
    val name = n
    /**
     * Both start at -1 and change only for Walk.
     */
    var x = -1
    var y = -1
    val regex = """\(|\)""".r
    def action(action: Action.Value, direction: Direction.Value): Array[Int] = {
        action match {
            case Walk =>
                direction match {
                    case Left => x -= 1
                    case Up => y -= 1
                    case Right => x += 1
                    case Down => y += 1
                }
            case _ =>
        }
        // invoke the method named after the lower-cased action followed by the direction
        this.getClass.getMethod(
            regex.replaceAllIn(action.toString.toLowerCase + direction.toString, "")
        ).invoke(this).asInstanceOf[Array[Int]]
    }
}
