/*
 * Carries an optional settings map under the key "settings" and converts it to a map for output.
 */
package unnamed

import kotlin.jvm.JvmStatic

class SettingsParams : BaseData() {
                override fun getKeys() = listOf("settings")

  var settings: Map<String, Any>? = null

  companion object {
    @JvmStatic
    fun toMap(data: SettingsParams): Map<String, Any>? {
      return with(LinkedHashMap<String, Any>().apply {
        data.settings?.let { put("settings", it) }
      }) {
        when {
          else ->
            if (isEmpty()) null else this
        }
      }
    }
  }
}
