/*
 * Reads the single "permission" string from bridge params. fromParams returns null when that
 * string is empty, so the caller can reject the call. Otherwise it returns a model whose lateinit
 * field is already set.
 */
package unnamed

import com.bytedance.ies.xbridge.XParamReader
import com.bytedance.ies.xbridge.XReadableMap

class PermissionParams: BaseModel() {
	lateinit var permission: String

	companion object Factory {
		@JvmStatic
		fun fromParams(params: XReadableMap): PermissionParams? {
			val permissionTmp = XParamReader.optString(params, "permission")
			val permission = if (permissionTmp.isEmpty()) return null else permissionTmp

			return PermissionParams().apply {
				this.permission = permission
			}
		}

	}

	override fun getKeys(): List<String> = listOf("permission")

}
