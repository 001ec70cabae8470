// Stand-in for DateTimeUtils (a date library, not served by Maven Central): a duration as a clock.
package com.github.thunder413.datetimeutils;

import java.util.Locale;

public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /** "mm:ss", or "HH:mm:ss" from an hour up. */
    public static String millisToTime(long millis) {
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
