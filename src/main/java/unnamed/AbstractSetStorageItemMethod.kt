/*
 * Bridges "x.setStorageItem" with PRIVATE access. The raw map is parsed into MethodParams, and
 * input that cannot be parsed fails with code -3 before any subclass code runs. Valid input goes
 * to the abstract typed handle, whose Callback2 outcome is mapped back onto the bridge callback.
 * Both handle methods declare JSONException, so a JSON error raised by the subclass is not caught
 * here and propagates to whoever invoked the bridge handle.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import org.json.JSONException

abstract class AbstractSetStorageItemMethod : BaseBridgeMethod() {
	private val methodName = "x.setStorageItem"

	override val access: XBridgeMethod.Access = XBridgeMethod.Access.PRIVATE

	override val name: String
		get() = methodName

	@Throws(JSONException::class)
	override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
		val newParams = MethodParams.fromParams(params)
		// A null model ends the call with a single failure, and the subclass is never invoked.
		if (newParams == null) {
			// -3: 无效参数
			onFailure(callback, -3)
			return
		}

		handle(newParams, object : Callback2 {
			override fun onFailure(code: Int, msg: String) {
				this@AbstractSetStorageItemMethod.onFailure(callback, code, msg)
			}

			// ResultParams is turned into a map with createMap and passed on together with the
			// subclass's message.
			override fun onSuccess(result: ResultParams, msg: String) {
				val newResult = ResultParams.createMap(result)
				this@AbstractSetStorageItemMethod.onSuccess(callback, newResult, msg)
			}
		}, type)
	}

	override fun provideParamModel(): Class<MethodParams>? {
		return MethodParams::class.java
	}

	override fun provideResultModel(): Class<ResultParams>? {
		return ResultParams::class.java
	}

	/**
	 * @param params 请求参数
	 * @param callback 通过此回调返回结果
	 * @param type 调用所在的平台类型
	 * 设置本地存储中的内容。
	 */
	@Throws(JSONException::class)
	abstract fun handle(params: MethodParams, callback: Callback2, type: XBridgePlatformType)

	interface Callback2 {

		/**
		 * @param code 错误码。
		 * @param msg 详细描述。
		 * 失败时调用此回调。
		 */
		fun onFailure(code: Int, msg: String = "")

		/**
		 * @param result 结果
		 * @param msg 详细描述。
		 * 成功时调用此回调。
		 */
		fun onSuccess(result: ResultParams, msg: String = "")

	}
}
