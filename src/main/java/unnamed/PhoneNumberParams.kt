/*
 * Turns a bridge parameter map into a holder for one phone number, returning null when that value
 * is empty; getKeys names the single key read.
 */
package unnamed

import com.bytedance.ies.xbridge.XParamReader
import com.bytedance.ies.xbridge.XReadableMap

/**
 * Xbridge Params
 */
class PhoneNumberParams : BaseModel() {
    lateinit var phoneNumber: String

    companion object {
        @JvmStatic fun fromParams(params: XReadableMap): PhoneNumberParams? {
            val phoneNumber = XParamReader.optString(params, "phoneNumber")
            // Returning early here means no instance escapes with its lateinit field unset.
            if(phoneNumber.isEmpty()) return null
            val pLocal= PhoneNumberParams()
            pLocal.phoneNumber = phoneNumber
            return pLocal
        }
    }

    override fun getKeys(): List<String> {
        return listOf<String>("phoneNumber")
    }
}
