/*
 * Rounds doubles, or the difference of two values, to SCALE decimal places, either as a Double via
 * BigDecimal half-up rounding or as a String via DecimalFormat.
 */
package com.torreren.common.utils

import java.math.BigDecimal
import java.text.DecimalFormat

const val SCALE = 2

/**
 * Description: 数字工具类
 */

/*
 * 保留2位小数，四舍五入
 */
fun Double.save2BitHalfUp(): Double = BigDecimal.valueOf(this).setScale(SCALE, BigDecimal.ROUND_HALF_UP).toDouble()

/**
 * 负数 ：-0.00
 * 0-1  :  0.99
大于1 ：00.99

 */
fun Double.subSave2Bit(value:Double): String {
    val temp = this.minus(value)
    // Below 1 the pattern "0.00" keeps the leading zero: 5.0 minus 4.5 gives "0.50" where ".00"
    // would give ".50"; from 1 up, 3.0 minus 1.5 gives "1.50".
    return  if (temp < 1){
        DecimalFormat("0.00").format(temp).toString()
    }else{
        DecimalFormat(".00").format(temp).toString()
    }
}

/*
 * 保留2位小数，四舍五入
 */
fun Double.subSave2BitHalfUp(value:Double): Double = BigDecimal.valueOf(this - value).setScale(SCALE, BigDecimal.ROUND_HALF_UP).toDouble()

/**
 * JvmName is required because the extension above already compiles to subSave2Bit(double, double),
 * which this top-level function would otherwise clash with on the JVM.
 */
@JvmName("subSave2BitOf")
fun subSave2Bit(value: Double, minus: Double): String = value.subSave2Bit(minus)

@JvmName("subSave2BitHalfUpOf")
fun subSave2BitHalfUp(value: Double, minus: Double): Double = value.subSave2BitHalfUp(minus)

fun subSave2BitHalfUp(value: Int, minus: Double): Double = value.toDouble().subSave2BitHalfUp(minus)
