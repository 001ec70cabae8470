package unnamed

/**
 * A Wi-Fi or mobile network is connected.
 */
class NetworkConnectedEvent
