package chaser

/**
 * Makes instances Java-serializable; equality compares action, direction and mark.
 */
@serializable
case class Memory(action: Action.Value, direction: Direction.Value, mark: Int)
