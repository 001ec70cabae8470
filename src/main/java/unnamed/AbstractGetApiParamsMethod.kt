/*
 * Adapts the "x.getAPIParams" bridge call from the raw XReadableMap interface to a typed one. The
 * bridge-level handle wraps the map in a BridgeModel and passes it to the subclass's abstract
 * handle. It then turns the Callback2 outcome back into calls on the base class's onSuccess or
 * onFailure for the bridge callback. A subclass implements only the typed handle and reports its
 * outcome through the Callback2 it is given.
 */
package unnamed

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap

abstract class AbstractGetApiParamsMethod : BaseBridgeMethod() {
	private val methodName = "x.getAPIParams"

	override val access: XBridgeMethod.Access = XBridgeMethod.Access.PRIVATE

	override val name: String
		get() = methodName

	override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {
		// The map is wrapped without a validity check, so this path never rejects input with the
		// -3 invalid-parameter code.
		val newParams = BridgeModel.create(params)

		handle(newParams, object : Callback2 {
			override fun onSuccess(result: ApiResult, msg: String) {
				val newResult = ApiResult.toMap(result)
				// A null from ApiResult.toMap means the result cannot be sent back as a map, so
				// the caller gets failure code -5 instead of a success.
				if (newResult == null) {
				    // 结果无法转换
				    this@AbstractGetApiParamsMethod.onFailure(callback, -5)
				    return
				}

				this@AbstractGetApiParamsMethod.onSuccess(callback, newResult, msg)
			}

			override fun onFailure(code: Int, msg: String) {
				this@AbstractGetApiParamsMethod.onFailure(callback, code, msg)
			}
		}, type)
	}

	override fun provideParamModel(): Class<BridgeModel>? {
		return BridgeModel::class.java
	}

	override fun provideResultModel(): Class<ApiResult>? {
		return ApiResult::class.java
	}

	/**
	 * @param params 请求参数
	 * @param callback 通过此回调返回结果
	 * @param type 调用所在的平台类型
	 * 获取api请求参数
	 */
	abstract fun handle(params: BridgeModel, callback: Callback2, type: XBridgePlatformType)

	interface Callback2 {

		/**
		 * @param result 结果
		 * @param msg 详细描述。
		 * 成功时调用此回调。
		 */
		fun onSuccess(result: ApiResult, msg: String = "")

		/**
		 * @param code 错误码。
		 * @param msg 详细描述。
		 * 失败时调用此回调。
		 */
		fun onFailure(code: Int, msg: String = "")

	}
}
