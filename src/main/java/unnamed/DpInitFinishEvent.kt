package unnamed

/**
 * The content SDK finished its init.
 */
class DpInitFinishEvent
