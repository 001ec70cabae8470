package app.cyvofen.ext

import android.hardware.Sensor
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class RotationSensorListenerTest {

    @Test
    fun turnIsIntegratedOverTheNanosecondsBetweenEvents() {
        val turns = mutableListOf<List<Int>>()
        val listener = RotationSensorListener(ApplicationProvider.getApplicationContext(), object : AngleListener {
            override fun onAngleXChanged(degXDelta: Int, degYDelta: Int, degZDelta: Int) {
                turns += listOf(degXDelta, degYDelta, degZDelta)
            }
        })
        // 3.3 rad/s about x, sampled every 20 ms a day after boot: 0.066 rad a sample
        val gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE)
        for (i in 0..3) {
            listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(gyroscope)
                .setValues(floatArrayOf(3.3f, 0f, 0f)).setTimestamp(100_000_000_000_000L + i * 20_000_000L).build())
        }

        assertEquals(listOf(listOf(6, 0, 0), listOf(7, 0, 0), listOf(6, 0, 0)), turns)
    }
}
