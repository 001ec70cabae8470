package unnamed

/**
 * Result of x.getStorageInfo: the keys the page's storage holds.
 */
class StorageInfoResult : BaseData() {
    var storageKeys: List<String>? = null

    override fun getKeys() = listOf("keys")

    companion object {
        @JvmStatic
        fun toMap(data: StorageInfoResult): Map<String, Any>? = data.storageKeys?.let { mapOf("keys" to it) }
    }
}
