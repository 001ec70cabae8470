package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 text, as the ad platform's configuration sends some of its values.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    /** The UTF-8 text that the Base64 text encodes. */
    public static String decode(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
