package unnamed;

import android.util.Base64;

import com.telmeno.core.base.utils.MediaFileUtils;

import java.io.IOException;

/**
 * Unpacks a text the server sends compressed: Base64 of its gzip.
 */
public final class CompressUtils {

    private CompressUtils() {
    }

    /** The unpacked text, or null when the text is not Base64 of a gzip. */
    public static String decompress(String compressed) {
        if (compressed == null) {
            return null;
        }
        try {
            return MediaFileUtils.getUnZipString(Base64.decode(compressed, Base64.DEFAULT));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
