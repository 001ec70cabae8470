/*
 * Serves calendar content URIs from an in-memory SQLite database that onCreate fills with three
 * tables: calendars, events and reminders. Each query, insert, delete and update takes its table
 * from the URI's first path segment and hands the rest of the call to SQLiteDatabase. A URI whose
 * first segment is none of these tables therefore fails inside the database. The tests install it
 * under CalendarContract.AUTHORITY with Robolectric.setupContentProvider.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders

/** The device's calendar provider, in memory: the tables and columns the calendar methods write. */
class FakeCalendarProvider : ContentProvider() {
    /**
     * Set only in onCreate; any call before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // A null path gives an in-memory database, so the stored rows live only as long as this
        // provider.
        db = SQLiteDatabase.create(null)
        // The columns are declared without types; SQLite accepts this and stores each value under
        // its own type.
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY, ${Calendars.ACCOUNT_NAME}, ${Calendars.ACCOUNT_TYPE}, " +
            "${Calendars.NAME}, ${Calendars.CALENDAR_DISPLAY_NAME}, ${Calendars.VISIBLE}, ${Calendars.OWNER_ACCOUNT}, " +
            "${Calendars.CALENDAR_ACCESS_LEVEL}, ${Calendars.SYNC_EVENTS})")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, ${Events.CALENDAR_ID}, ${Events.TITLE}, ${Events.DESCRIPTION}, " +
            "${Events.EVENT_LOCATION}, ${Events.DTSTART}, ${Events.DTEND}, ${Events.ALL_DAY}, ${Events.EVENT_TIMEZONE}, " +
            "${Events.CUSTOM_APP_URI}, ${Events.SYNC_DATA1})")
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY, ${Reminders.EVENT_ID}, ${Reminders.MINUTES}, ${Reminders.METHOD})")
        return true
    }

    private fun table(uri: Uri) = uri.pathSegments[0]

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * The new row's id is appended to the URI; db.insert returns -1 when the insert fails, so the
     * URI would then end in -1.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert(table(uri), null, values))

    /**
     * Returns the number of rows the delete removed.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int = db.delete(table(uri), selection, selectionArgs)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int =
        db.update(table(uri), values, selection, selectionArgs)

    /**
     * No MIME types are given for any URI.
     */
    override fun getType(uri: Uri): String? = null
}
