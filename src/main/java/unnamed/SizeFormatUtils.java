package unnamed;

import java.util.Locale;

/**
 * A byte count as the download notification shows it: B, KB, MB or GB with the given decimals.
 */
public final class SizeFormatUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    private SizeFormatUtils() {
    }

    public static String getFormatSize(long bytes, int decimals) {
        double size = Math.max(bytes, 0);
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? ((long) size) + UNITS[0] : String.format(Locale.US, "%." + decimals + "f%s", size, UNITS[unit]);
    }
}
