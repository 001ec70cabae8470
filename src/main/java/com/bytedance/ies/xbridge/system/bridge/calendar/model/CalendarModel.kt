/*
 * Holds one calendar's id, naming, account and visibility fields as an immutable value; every
 * field has a default, so any can be omitted.
 */
package com.bytedance.ies.xbridge.system.bridge.calendar.model

data class CalendarModel(
        val calendarId: Long = 0,
        val name: String? = null,
        val displayName: String? = null,
        val accountType: String? = null,
        val accountName: String? = null,
        val visible: Int = 0,
        val ownerAccount: String? = null
) {
    /**
     * Replaces the generated text so calendarId is printed under the label id.
     */
    override fun toString(): String {
        return "CalendarModel(id=$calendarId, name=$name, displayName=$displayName, accountType=$accountType, accountName=$accountName, visible=$visible, ownerAccount=$ownerAccount)"
    }
}
