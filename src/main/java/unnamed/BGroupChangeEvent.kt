package unnamed

/**
 * The B group's new-user progress changed: its right answers are done, and the home page starts
 * the new-user process of group A.
 */
class BGroupChangeEvent
