package com.torreren.common.utils

import android.util.Base64

/**
 * Base64 below Android O, where java.util.Base64 is missing.
 */
object Base64Utils {

    fun encodeToString(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)

    fun decode(data: String): ByteArray = Base64.decode(data, Base64.DEFAULT)
}
