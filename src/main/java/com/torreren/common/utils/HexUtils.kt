package com.torreren.common.utils

object HexUtils {

    /**
     * Lower-case hex digits, two a byte; null for null.
     */
    fun encodeHexStr(data: ByteArray?): String? = data?.joinToString("") { "%02x".format(it) }
}
