/*
 * Carries the image-picking options for a bridge call. fromParams fills them from an incoming map
 * and keeps each default when its key is absent.
 */
package unnamed

import com.bytedance.ies.xbridge.XParamReader
import com.bytedance.ies.xbridge.XReadableMap

class ChooseImageParams() : BaseModel() {

    /**
     * The defaults are the screen range, the gallery data type and the jpg format.
     */
    var range: String = screenType
    var dataType: String = galleryType
    var imageFormat: String = jpgFormat

    /**
     * These key names must match the keys that fromParams reads.
     */
    override fun getKeys(): List<String> = listOf("range", "dataType", "imageFormat")

    companion object {

        const val documentType: String = "document"
        const val galleryType: String = "gallery"
        const val jpgFormat: String = "jpg"
        const val pngFormat: String = "png"
        const val screenType: String = "screen"
        const val fileUrlKey = "fileURL"

        @JvmStatic
        fun fromParams(params: XReadableMap): ChooseImageParams = ChooseImageParams().apply {
            range = XParamReader.optString(params, "range", range)
            dataType = XParamReader.optString(params, "dataType", dataType)
            imageFormat = XParamReader.optString(params, "imageFormat", imageFormat)
        }
    }
}
