/*
 * Exposes the public bridge method x.publishEvent: the raw readable map is parsed into a
 * StorageEventModel and passed to the subclass's typed handle. Callback2 results are then
 * converted back into calls on the bridge callback.
 */
package unnamed

import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType

abstract class PublishEventMethod : BaseBridgeMethod() {
  override val access = XBridgeMethod.Access.PUBLIC
  override val name = "x.publishEvent"

  override fun provideResultModel(): Class<ResultParams>? = ResultParams::class.java
  override fun provideParamModel(): Class<StorageEventModel>? = StorageEventModel::class.java

  abstract fun handle(params: StorageEventModel, callback: Callback2, type: XBridgePlatformType)

  interface Callback2 {
    fun onSuccess(result: ResultParams, msg: String = "")
    fun onFailure(code: Int, msg: String = "")
  }

  /**
   * If parsing yields null, the request fails with code -3 and the typed handle is never called.
   */
  override fun handle(params: XReadableMap, callback: XBridgeMethod.Callback, type: XBridgePlatformType) {

    val p = StorageEventModel.fromSource(params)
    if (p == null) {
      onFailure(callback, -3)
      return

    }
    handle(p, object : Callback2 {
      override fun onSuccess(result: ResultParams, msg: String) {
        // The typed result is turned into a map before being sent back.
        this@PublishEventMethod.onSuccess(callback, ResultParams.createMap(result), msg)
      }

      override fun onFailure(code: Int, msg: String) {
        this@PublishEventMethod.onFailure(callback, code, msg)
      }

    }, type)
  }
}
