package unnamed

/**
 * Result of x.getAPIParams: the common params the host's network adds to its requests.
 */
class ApiResult : BaseData() {
    var apiParams: Map<String, Any>? = null

    override fun getKeys() = listOf("apiParams")

    companion object {
        @JvmStatic
        fun toMap(data: ApiResult): Map<String, Any>? = data.apiParams?.let { mapOf("apiParams" to it) }
    }
}
