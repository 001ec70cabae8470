/*
 * Process-wide gate that decides whether a Context is allowed, through a replaceable Checker that
 * denies everything by default. Only the first initChecker call has any effect. A null argument on
 * that first call still marks the gate initialized, which fixes the deny-all default for good. The
 * class also holds a UTF-8 byte helper.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public final class DeviceCheckGate {

    private static boolean initialized;
    private static Checker checker = new DenyAllChecker();

    public static void initChecker(Checker checker) {
        // Later calls return here at once, so a checker cannot be replaced after the first call.
        if (initialized) return ;
        if (checker != null) {
            DeviceCheckGate.checker = checker;
        }
        initialized = true;
    }

    static boolean isAllowed(Context context) {
        return checker.allows(context);
    }

    public interface Checker {
        boolean allows(Context context);
    }

    public static class DenyAllChecker implements Checker {
        @Override
        public boolean allows(Context context) {
            return false;
        }
    }

    public static byte[] toUtf8Bytes(String text) {
        byte[] ret = null;
        try {
            // Returns null, not an empty array, for null or empty text.
            if (text != null && text.length() > 0) {
                ret = text.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            ret = text.getBytes();
        }
        return ret;
    }

}
