package unnamed

/**
 * The B group's new-user progress changed.
 */
class BGroupChangeEvent
