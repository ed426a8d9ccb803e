/*
 * Starts an actor as soon as an instance is built; it runs logic, then exits the connection.
 */
package chaser

import scala.actors.Actor

abstract class AbstractCHaser(name: String, address: String, port: Integer) {
  val width = 23
  val height = 17
  lazy val target = new Connect(name, address, port)

  new Actor {
    def act() {
      logic
      target.exit
    }
  }.start

  def logic: Unit

}
