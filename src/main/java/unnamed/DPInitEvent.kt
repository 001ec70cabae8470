package unnamed

/**
 * The content SDK's init result.
 */
class DPInitEvent(val result: Boolean)
