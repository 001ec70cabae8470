/*
 * Empty bridge model; create ignores its params and always returns a new instance.
 */
package unnamed

import com.bytedance.ies.xbridge.XReadableMap

class BridgeModel : BaseModel() {

    companion object {

        @JvmStatic
        fun create(params: XReadableMap): BridgeModel {

            return BridgeModel()
        }
    }
}
