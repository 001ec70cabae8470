package com.telmeno.core

import adplatform.AdPlatformServer

/**
 * Starts the ad platform's stand-in (once, on a free port of the loopback) and points the ad core's request queue at
 * it through the setting adplatform.server.host; before the ad core starts, as on a device.
 */
fun startPlatform() {
    System.setProperty("adplatform.server.host", "http://localhost:${AdPlatformServer.start(0)}/")
}
