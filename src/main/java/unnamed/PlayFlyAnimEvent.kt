package unnamed

/**
 * Plays the award fly animation: 0 coin, 1 cash.
 */
class PlayFlyAnimEvent(val type: Int)
