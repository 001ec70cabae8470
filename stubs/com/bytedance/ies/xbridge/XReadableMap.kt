// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): the readable map of a call's params.
package com.bytedance.ies.xbridge

interface XReadableMap {
    fun hasKey(name: String): Boolean
    operator fun get(name: String): XDynamic
    fun getType(name: String): XReadableType
    fun getString(name: String): String
    fun getDouble(name: String): Double
    fun getMap(name: String): XReadableMap?
    fun getArray(name: String): XReadableArray?
    fun keyIterator(): XKeyIterator
    fun toHashMap(): HashMap<String, Any?>
}

/** A readable array. */
interface XReadableArray {
    fun get(index: Int): XDynamic
    fun getArray(index: Int): XReadableArray?
    fun getBoolean(index: Int): Boolean
    fun getDouble(index: Int): Double
    fun getInt(index: Int): Int
    fun getMap(index: Int): XReadableMap?
    fun getString(index: Int): String
    fun getType(i: Int): XReadableType
    fun isNull(index: Int): Boolean
    fun size(): Int
    fun toList(): MutableList<Any>
}

/** One value of any type. */
interface XDynamic {
    val type: XReadableType
    fun asBoolean(): Boolean
    fun asDouble(): Double
    fun asInt(): Int
    fun asString(): String
    fun asMap(): XReadableMap?
    fun asArray(): XReadableArray?
}

/** The type of a value. */
enum class XReadableType { Null, Boolean, Int, Number, String, Map, Array }

/** Walks the keys of a map once. */
interface XKeyIterator {
    fun hasNextKey(): Boolean
    fun nextKey(): String
}
