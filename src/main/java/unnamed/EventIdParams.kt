/*
 * Holds an event ID, and toMap writes it under eventID, returning an empty map when the ID is
 * null.
 */
package unnamed

class EventIdParams : BaseData() {
    var eventId: String? = null

    override fun getKeys(): List<String> = listOf("eventID")

    companion object {

        @JvmStatic
        fun toMap(data: EventIdParams): Map<String, Any> = mutableMapOf<String, Any>()
            .apply { data.eventId?.let { put("eventID", it) } }
    }
}
