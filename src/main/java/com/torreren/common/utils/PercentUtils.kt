/*
 * Computes value as a whole-number percentage of total, truncating toward zero, and returns 0 when
 * total is 0.
 */
package com.torreren.common.utils

import java.math.BigDecimal

fun Double.getPercent(value: Int): Int {
    var progress = 0
    if (value != 0) {
        var bigDecimal = BigDecimal(this * 100)
        // Example: 1.0 of 3 gives 100 divided by 3, rounded down to 33.
        bigDecimal = bigDecimal.divide(BigDecimal(value), 0, BigDecimal.ROUND_DOWN)
        progress = bigDecimal.toInt()
    }
    return progress
}

object PercentUtils {
    fun getPercent(value: Double, total: Int): Int = value.getPercent(total)
}
