/*
 * Parameter model for calls that take no input: fromParams ignores the map, and getKeys declares
 * no keys.
 */
package unnamed

import com.bytedance.ies.xbridge.XReadableMap

class EmptyParams: BaseModel() {

	companion object Factory {
		@JvmStatic
		fun fromParams(params: XReadableMap): EmptyParams = EmptyParams()

	}

	override fun getKeys(): List<String> = listOf()

}
