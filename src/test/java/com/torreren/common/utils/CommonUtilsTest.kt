/*
 * Checks the common utils' amount and percent helpers, called both as top-level or extension
 * functions and through PercentUtils.
 */
package com.torreren.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    @Test
    fun amountsRoundToTwoDigits() {
        // below 1 the leading zero stays; the difference can be negative
        assertEquals("0.20", subSave2Bit(0.3, 0.1))
        // The difference keeps its sign and its two decimal places.
        assertEquals("-0.20", subSave2Bit(0.1, 0.3))
        assertEquals("1.50", 2.0.subSave2Bit(0.5))
        // A delta of 0.0 demands exact equality; 1.125 is expected to round up to 1.13.
        assertEquals(1.13, 1.125.save2BitHalfUp(), 0.0)
        assertEquals(1.01, 1.005.save2BitHalfUp(), 0.0)
        // 500 minus 0.125 is 499.875, which rounds half up to 499.88.
        assertEquals(499.88, subSave2BitHalfUp(500, 0.125), 0.0)
    }

    @Test
    fun percentRoundsDownAndZeroTotalGivesZero() {
        // 0.5 of 3 is 16.67 percent, and the result drops the fraction to 16.
        assertEquals(16, 0.5.getPercent(3))
        assertEquals(20, PercentUtils.getPercent(100.0, 500))
        // A total of zero gives 0 rather than a division error.
        assertEquals(0, PercentUtils.getPercent(100.0, 0))
    }
}
