/*
 * Defines an enumeration of four action kinds, with ids in declaration order.
 */
package chaser

object Action extends Enumeration {
  val Walk, Look, Search, Put = Value
}
