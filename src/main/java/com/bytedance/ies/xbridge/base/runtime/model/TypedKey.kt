/*
 * Immutable pairing of a string key with its declared ValueType.
 */
package com.bytedance.ies.xbridge.base.runtime.model

class TypedKey(private val key: String, private val type: ValueType) {

    fun getKey(): String {
        return key
    }

    fun getType(): ValueType {
        return type
    }

}
