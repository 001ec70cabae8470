package unnamed

/**
 * Starts the new-user process of group A.
 */
class NewUserProcessAGroupEvent
