/*
 * Describes a calendar event as mutable fields that Gson fills from the snake_case keys named in
 * the SerializedName annotations; the class is open, so other parameter types can extend it.
 */
package com.bytedance.ies.xbridge.system.bridge.calendar.model

import com.google.gson.annotations.SerializedName

open class EventParams {
    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("location")
    var location: String? = null

    @SerializedName("reminder_id")
    var reminderId: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("alarm_offsets")
    var alarmOffsets: Long? = null

    @SerializedName("url")
    var url: String? = null

    /**
     * Defaults to an empty string rather than null, unlike the other text fields.
     */
    @SerializedName("eventID")
    var eventId: String = ""

    /**
     * Nullable even though it defaults to 0.
     */
    @SerializedName("start_date")
    var startDate: Long? = 0L

    @SerializedName("end_date")
    var endDate: Long? = 0L

    @SerializedName("all_day")
    var allDay: Boolean? = false

}
