package chaser

/**
 * Holds one action, direction and integer mark; being a case class, it compares by value.
 */
case class Memory(action: Action.Value, direction: Direction.Value, mark: Int)
