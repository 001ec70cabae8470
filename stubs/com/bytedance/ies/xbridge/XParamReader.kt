// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): readers of a params map.
package com.bytedance.ies.xbridge

/** The string under name, or default when it is absent or of another type. */
fun XReadableMap.optString(name: String, default: String = ""): String =
    if (hasKey(name) && getType(name) == XReadableType.String) getString(name) else default

/** The map under name, or default when it is absent or of another type. */
fun XReadableMap.optMap(name: String, default: XReadableMap?): XReadableMap? =
    if (hasKey(name) && getType(name) == XReadableType.Map) getMap(name) else default

object XParamReader {
    @JvmStatic
    fun optString(params: XReadableMap, name: String, default: String = ""): String = params.optString(name, default)
}
