/*
 * Immutable pairing of a string key with an untyped value.
 */
package com.bytedance.ies.xbridge.base.runtime.model

class KeyValuePair(private val key: String, private val value: Any) {

    fun getKey(): String {
        return key
    }

    fun getValue(): Any {
        return value
    }
}
