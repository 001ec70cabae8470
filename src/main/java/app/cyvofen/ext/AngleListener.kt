package app.cyvofen.ext

/**
 * Hears how far the device turned on each axis since the last event, in hundredths of a radian.
 */
internal interface AngleListener {
    fun onAngleXChanged(degXDelta: Int, degYDelta: Int, degZDelta: Int)
}
