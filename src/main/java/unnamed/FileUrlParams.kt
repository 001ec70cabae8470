/*
 * Carries an optional file URL under the key "fileUrl" and converts it to a map.
 */
package unnamed

import kotlin.jvm.JvmStatic

class FileUrlParams : BaseData() {
                override fun getKeys() = listOf("fileUrl")

    var fileUrl: String? = null

    companion object {
        @JvmStatic
        fun toMap(data: FileUrlParams): Map<String, Any>? {
            return with(LinkedHashMap<String, Any>().apply {
                data.fileUrl?.let { put("fileUrl", it) }
            }) {
                // A null fileUrl leaves the map empty, so null is returned instead.
                if (isEmpty()) null else this
            }
        }
    }
}
