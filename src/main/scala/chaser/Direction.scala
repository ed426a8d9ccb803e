package chaser

/**
 * Each direction has a fixed id, and its name builds method names in Connect.
 */
object Direction extends Enumeration {
    val Left = Value(4)
    val Up = Value(2)
    val Right = Value(6)
    val Down = Value(8)
}
