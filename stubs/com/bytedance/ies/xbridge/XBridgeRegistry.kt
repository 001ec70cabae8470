// Stand-in for the xbridge runtime (JS bridge, not served by Maven Central): finds a method by name and hands it a page's call.
package com.bytedance.ies.xbridge

import org.json.JSONObject
import unnamed.PlatformParamsTransformer
import unnamed.ServiceProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One registry a page (container). Answers of its own: -2 when no method has the name, -4 when no
 * transformer reads the platform's params, 0 when the method throws.
 */
class XBridgeRegistry(val contextProviderFactory: ServiceProvider = ServiceProvider()) {
    private val methods = ConcurrentHashMap<String, XBridgeMethod>()
    private val transformers = CopyOnWriteArrayList<PlatformParamsTransformer>()

    fun registerMethod(method: XBridgeMethod) {
        method.contextProviderFactory = contextProviderFactory
        methods[method.name] = method
    }

    fun registerTransformer(transformer: PlatformParamsTransformer) {
        transformers.add(transformer)
    }

    fun call(name: String, params: JSONObject, type: XBridgePlatformType, callback: XBridgeMethod.Callback) {
        val method = methods[name]
            ?: return callback.invoke(mapOf("code" to -2, "msg" to "$name is not registered"))
        val transformer = transformers.firstOrNull { it.matchPlatformType(type) }
            ?: return callback.invoke(mapOf("code" to -4, "msg" to "no params transformer for $type"))
        try {
            method.handle(transformer.transformJSONObjectToXReadableMap(params), callback, type)
        } catch (e: Exception) {
            callback.invoke(mapOf("code" to 0, "msg" to e.toString()))
        }
    }

    fun release() {
        methods.values.forEach { it.release() }
    }
}
