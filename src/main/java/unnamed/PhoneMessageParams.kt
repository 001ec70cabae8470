/*
 * Holds a phone number and message content read from a bridge map; getKeys names the same two
 * keys.
 */
package unnamed

import kotlin.jvm.JvmStatic

class PhoneMessageParams : BaseModel() {
    lateinit var phoneNumber: String
    lateinit var content: String
    override fun getKeys(): List<String> = listOf("phoneNumber", "content")
    companion object {
        @JvmStatic
        fun fromParams(params: com.bytedance.ies.xbridge.XReadableMap): PhoneMessageParams? {
            val phoneNumber = com.bytedance.ies.xbridge.XParamReader.optString(params, "phoneNumber")
            // Returns null when either value is empty, so a returned object always has both
            // lateinit fields set.
            if (phoneNumber.isEmpty()) return null
            val content = com.bytedance.ies.xbridge.XParamReader.optString(params, "content")
            if (content.isEmpty()) return null
            return PhoneMessageParams().apply {
                this.phoneNumber = phoneNumber
                this.content = content
            }
        }
    }
}
