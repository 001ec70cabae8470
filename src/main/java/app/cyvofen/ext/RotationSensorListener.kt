/*
 * Integrates three-axis angular speed from sensor events into per-axis angles clamped to plus or
 * minus π/3 radians. It reports to the AngleListener whenever any axis moves by more than 5 units
 * of radians×100 since the previous event. The companion keeps a single instance: getInstance
 * builds it on the first call and returns that same object afterwards, ignoring later context and
 * listener arguments.
 */
package app.cyvofen.ext

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.math.floor

internal class RotationSensorListener(
    context: Context,
    val listener: AngleListener?
) : SensorEventListener {
    private val maxAngle = Math.PI / 3 //各轴累计角度的上限（60度）
    private var axisX = 0.0
    private var axisY = 0.0
    private var axisZ = 0.0
    private var sensorManager: SensorManager? = null
    private val contextRef: WeakReference<Context>?
    private var mLastTimestamp = 0L
    private var lastAxisXDeg = 0
    private var lastAxisYDeg = 0
    private var lastAxisZDeg = 0
    override fun onSensorChanged(event: SensorEvent) {
        // The first event only records its timestamp, since there is no interval to integrate yet.
        if (mLastTimestamp != 0L) {
            val dT = event.timestamp - mLastTimestamp
            // Integrate the angular speed over the sample interval
            axisX += event.values[0] * dT * NS2S
            if (axisX > maxAngle) {
                axisX = maxAngle
            }
            if (axisX < -maxAngle) {
                axisX = -maxAngle
            }
            axisY += event.values[1] * dT * NS2S
            if (axisY > maxAngle) {
                axisY = maxAngle
            }
            if (axisY < -maxAngle) {
                axisY = -maxAngle
            }
            axisZ += event.values[2] * dT * NS2S
            if (axisZ > maxAngle) {
                axisZ = maxAngle
            }
            if (axisZ < -maxAngle) {
                axisZ = -maxAngle
            }
            // 弧度放大100倍后取整
            val degX = floor(axisX * 100).toInt()
            val degY = floor(axisY * 100).toInt()
            val degZ = floor(axisZ * 100).toInt()
            // Deltas are absolute and taken against the previous event, not the last report, so
            // drift under 6 units per event never fires; last 12 and now 19 gives 7 and a
            // callback.
            var degXDelta = abs(degX - lastAxisXDeg)
            var degYDelta = abs(degY - lastAxisYDeg)
            var degZDelta = abs(degZ - lastAxisZDeg)
            if (degXDelta > 5 || degYDelta > 5 || degZDelta > 5) {
                listener?.onAngleXChanged(degXDelta, degYDelta, degZDelta)
            }
            lastAxisXDeg = degX
            lastAxisYDeg = degY
            lastAxisZDeg = degZ
        }
        mLastTimestamp = event.timestamp
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    init {
        contextRef = WeakReference(context)
    }

    companion object {
        private var instance: RotationSensorListener? = null
        @JvmStatic
        fun getInstance(
            context: Context,
            listener: AngleListener
        ): RotationSensorListener? {
            if (instance == null) {
                synchronized(RotationSensorListener::class.java) {
                    if (instance == null) {
                        instance = RotationSensorListener(context, listener)
                    }
                }
            }
            return instance
        }

        // Create a constant to convert nanoseconds to seconds.
        private const val NS2S = 1.0f / 1000000000.0f
    }
}
