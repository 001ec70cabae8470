package unnamed

import com.bytedance.ies.xbridge.u3695

class BridgeModel : BaseModel() {

    companion object {

        /**
         * Ignores params entirely; every call returns a new empty model.
         */
        @JvmStatic
        fun create(params: u3695): BridgeModel {

            return BridgeModel()
        }
    }
}
