/*
 * Carries one optional value under the key "data" and converts it to a map.
 */
package unnamed

import kotlin.jvm.JvmStatic

class DataParams : BaseData() {
                override fun getKeys() = listOf("data")

  var data: Any? = null

  companion object {
    @JvmStatic
    fun toMap(data: DataParams): Map<String, Any>? {
      // A null value yields an empty map here, never null.
      return with(LinkedHashMap<String, Any>().apply {
        data.data?.let { put("data", it) }
      }) {
        when {
          else -> this
        }
      }
    }
  }
}
