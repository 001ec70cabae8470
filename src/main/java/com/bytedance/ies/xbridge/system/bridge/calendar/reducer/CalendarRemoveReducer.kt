/*
 * Deletes the calendar events whose sync data column equals a given identifier and reports whether
 * any row was removed.
 */
package com.bytedance.ies.xbridge.system.bridge.calendar.reducer

import android.content.ContentResolver
import android.provider.CalendarContract

import unnamed.RemoveCalendarEventParams

class CalendarRemoveReducer {

    companion object {
        const val TAG = "CalendarRemoveReducer"
        /**
         * Mutable, so the column compared with the identifier can be changed before remove is
         * called.
         */
        var syncDataColumn = "sync_data1"

        fun remove(params: RemoveCalendarEventParams, contentResolver: ContentResolver): Boolean {
            return try {
                val eventsUri = CalendarContract.Events.CONTENT_URI
                // delete returns the removed row count, so zero matches give false; any throwable
                // yields false too.
                contentResolver.delete(eventsUri, syncDataColumn + "=?", arrayOf(params.identifier)) > 0
            } catch (e: Throwable) {
                false
            }
        }
    }

}
