package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod

/**
 * Base of every bridge method: the host objects it may ask for, and its answers to the page. An
 * answer carries code 1 on success; a failure carries its own code (0 when the work failed, -3 for
 * params that cannot be read, -5 for a result that cannot be written).
 */
abstract class BaseBridgeMethod : XBridgeMethod {

    override var contextProviderFactory: ServiceProvider? = null

    open fun provideParamModel(): Class<*>? = null

    open fun provideResultModel(): Class<*>? = null

    fun <T> provideContext(clazz: Class<T>): T? = contextProviderFactory?.provideInstance(clazz)

    fun onSuccess(callback: XBridgeMethod.Callback, data: Map<String, Any?>, msg: String = "") {
        callback.invoke(linkedMapOf("code" to 1, "msg" to msg, "data" to data))
    }

    fun onFailure(callback: XBridgeMethod.Callback, code: Int, msg: String = "", data: Map<String, Any?>? = null) {
        val answer = linkedMapOf<String, Any?>("code" to code, "msg" to msg)
        data?.let { answer["data"] = it }
        callback.invoke(answer)
    }
}
