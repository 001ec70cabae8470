/*
 * Finds or creates one local calendar whose account name is the package name, deletes any event
 * already carrying the identifier, then inserts the event and, if an alarm offset is given, one
 * reminder. The identifier is stored in CalendarRemoveReducer's sync data column. Every exception
 * from the provider becomes a code-0 failure; success answers with the identifier.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.system.bridge.calendar.model.CalendarModel
import com.bytedance.ies.xbridge.system.bridge.calendar.reducer.CalendarRemoveReducer
import java.util.TimeZone
import java.util.UUID

/**
 * x.setCalendarEvent: writes the event into the app's own local calendar (made on first use), marked
 * with its identifier so that x.removeCalendarEvent finds it. An identifier set before is replaced.
 */
class CalendarEventSetMethod : SetCalendarEventMethod() {

    override fun handle(p: ParamModel, callback: Callback2, type: XBridgePlatformType) {
        val context = provideContext(Context::class.java)
            ?: return callback.onFailure(0, "Context not provided in host")
        val resolver = context.contentResolver
        // An empty eventId gets a random UUID, so every successful call returns an identifier the
        // page can later hand to x.removeCalendarEvent.
        val identifier = p.eventId.ifEmpty { UUID.randomUUID().toString() }
        val calendar = CalendarModel(
            name = context.packageName, displayName = context.packageName,
            accountType = CalendarContract.ACCOUNT_TYPE_LOCAL, accountName = context.packageName,
            visible = 1, ownerAccount = context.packageName
        )
        try {
            // Reuses the calendar found by account name and type. Only when none exists is one
            // inserted, and if that insert gives no uri the call fails before any event is
            // touched.
            val calendarId = findCalendar(resolver, calendar) ?: createCalendar(resolver, calendar)
                ?: return callback.onFailure(0, "calendar not created")
            // Removing first makes a repeated identifier replace its earlier event instead of
            // adding a second one with the same mark.
            CalendarRemoveReducer.remove(RemoveCalendarEventParams().also { it.identifier = identifier }, resolver)
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, p.title)
                put(CalendarContract.Events.DESCRIPTION, p.notes)
                put(CalendarContract.Events.EVENT_LOCATION, p.location)
                put(CalendarContract.Events.DTSTART, p.startDate)
                put(CalendarContract.Events.DTEND, p.endDate)
                // A null allDay counts as not all day.
                put(CalendarContract.Events.ALL_DAY, if (p.allDay == true) 1 else 0)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.CUSTOM_APP_URI, p.url)
                put(CalendarRemoveReducer.syncDataColumn, identifier)
            }
            // A null uri means the provider did not store the row; the old event removed above
            // stays removed.
            val eventUri = resolver.insert(asSyncAdapter(CalendarContract.Events.CONTENT_URI, calendar), event)
                ?: return callback.onFailure(0, "event not written")
            // alarm_offsets: milliseconds before the start
            p.alarmOffsets?.let { offset ->
                resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                    put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri))
                    // Integer division gives whole minutes, e.g. 900000 ms gives 15; any offset
                    // under 60000 gives 0, which sets the reminder at the start time.
                    put(CalendarContract.Reminders.MINUTES, offset / 60_000)
                    put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
                })
            }
            callback.onSuccess(EventIdParams().also { it.eventId = identifier })
        } catch (e: Exception) {
            // no calendar permission, or no calendar provider
            callback.onFailure(0, e.message ?: e.toString())
        }
    }

    /**
     * Returns the _ID of the first matching calendar, or null when no row matches or the resolver
     * gives no cursor. use closes the cursor either way.
     */
    private fun findCalendar(resolver: ContentResolver, calendar: CalendarModel): Long? =
        resolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.ACCOUNT_NAME}=? AND ${CalendarContract.Calendars.ACCOUNT_TYPE}=?",
            arrayOf(calendar.accountName, calendar.accountType), null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null }

    /**
     * The new calendar gets owner access and SYNC_EVENTS 1. Its id is parsed from the returned
     * uri, or is null when the insert gives none.
     */
    private fun createCalendar(resolver: ContentResolver, calendar: CalendarModel): Long? {
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, calendar.accountName)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, calendar.accountType)
            put(CalendarContract.Calendars.NAME, calendar.name)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendar.displayName)
            put(CalendarContract.Calendars.VISIBLE, calendar.visible)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, calendar.ownerAccount)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        }
        return resolver.insert(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI, calendar), values)
            ?.let { ContentUris.parseId(it) }
    }

    /** Calendars, and events with sync data, are written as the calendar's own sync adapter. */
    private fun asSyncAdapter(uri: Uri, calendar: CalendarModel): Uri = uri.buildUpon()
        .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, calendar.accountName)
        .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, calendar.accountType)
        .build()
}
