package com.torreren.common.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    @Test
    fun spUtilsKeepsValuesAndFallsBackToDefaults() {
        ApplicationHolder.init(ApplicationProvider.getApplicationContext<Application>())
        assertEquals(1, SpUtils.getInt("StartStep", 1))
        SpUtils.putInt("StartStep", 6)
        SpUtils.putBoolean("AgreePrivacy", true)
        SpUtils.putString("AndroidId", "a1")
        assertEquals(6, SpUtils.getInt("StartStep", 1))
        assertTrue(SpUtils.getBoolean("AgreePrivacy", false))
        assertEquals("a1", SpUtils.getString("AndroidId", ""))
        assertFalse(SpUtils.getBoolean("NatureChannel", false))
    }

    @Test
    fun amountsRoundToTwoDigits() {
        // below 1 the leading zero stays; the difference can be negative
        assertEquals("0.20", subSave2Bit(0.3, 0.1))
        assertEquals("-0.20", subSave2Bit(0.1, 0.3))
        assertEquals("1.50", 2.0.subSave2Bit(0.5))
        assertEquals(1.13, 1.125.save2BitHalfUp(), 0.0)
        assertEquals(499.88, subSave2BitHalfUp(500, 0.125), 0.0)
    }

    @Test
    fun percentRoundsDownAndZeroTotalGivesZero() {
        assertEquals(16, 0.5.getPercent(3))
        assertEquals(20, PercentUtils.getPercent(100.0, 500))
        assertEquals(0, PercentUtils.getPercent(100.0, 0))
    }
}
