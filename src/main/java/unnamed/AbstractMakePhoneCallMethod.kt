/*
 * Bridges "x.makePhoneCall" with PROTECT access. Raw params are parsed into PhoneNumberParams, and
 * a map that cannot be parsed is rejected with code -3 before the subclass runs. Otherwise the
 * subclass's typed handle does the work and reports through Callback2. A success result is
 * converted with ResultParams.createMap and forwarded to the bridge callback, and a failure's code
 * and message pass through unchanged.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class AbstractMakePhoneCallMethod : BaseBridgeMethod() {
	private val methodName = "x.makePhoneCall"

	override val access: XBridgeMethod.Access = XBridgeMethod.Access.PROTECT

	override val name: String
		get() = methodName

	override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
		val newParams = PhoneNumberParams.fromParams(params)
		// Returning here means the abstract handle never receives a null model.
		if (newParams == null) {
			// -3: 无效参数
			onFailure(callback, -3)
			return
		}

		handle(newParams, object : Callback2 {
			override fun onFailure(code: Int, msg: String) {
				this@AbstractMakePhoneCallMethod.onFailure(callback, code, msg)
			}

			override fun onSuccess(result: ResultParams, msg: String) {
				// The converted map goes straight to onSuccess, with no -5 fallback like the one
				// the getAPIParams path has.
				val newResult = ResultParams.createMap(result)
				this@AbstractMakePhoneCallMethod.onSuccess(callback, newResult, msg)
			}
		}, type)
	}

	override fun provideParamModel(): Class<PhoneNumberParams>? {
		return PhoneNumberParams::class.java
	}

	override fun provideResultModel(): Class<ResultParams>? {
		return ResultParams::class.java
	}

	/**
	 * @param params 请求参数
	 * @param callback 通过此回调返回结果
	 * @param type 调用所在的平台类型
	 * 拨打电话
	 */
	abstract fun handle(params: PhoneNumberParams, callback: Callback2, type: XBridgePlatformType)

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
