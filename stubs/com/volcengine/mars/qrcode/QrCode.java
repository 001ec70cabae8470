// Stand-in for Volcengine Mars QR code (camera scanner, a device, not served by Maven Central): there is no camera here, so every scan ends with no code read.
package com.volcengine.mars.qrcode;

import android.app.Activity;

public final class QrCode {
    /** The code a scan ends with when nothing was read. */
    public static final int NO_CODE = 0;

    private QrCode() {
    }

    public static void execute(Activity activity, ScanCallback callback) {
        callback.onScanResult(NO_CODE, null);
    }

    public interface ScanCallback {
        void onScanResult(int code, String result);
    }
}
