package unnamed

/**
 * Result of x.scanCode: the text of the code read.
 */
class ResultModel : BaseData() {
    var result: String? = null

    override fun getKeys() = listOf("result")

    companion object {
        /**
         * Null when no code was read.
         */
        @JvmStatic
        fun createMap(data: ResultModel): Map<String, Any>? = data.result?.let { mapOf("result" to it) }
    }
}
