package com.torreren.app;

/**
 * Unhides the code's hidden strings. It decodes nothing: each string is handed back as it is given.
 */
public final class AdReportCallback {

    private AdReportCallback() {
    }

    public static String decrypt(String text) {
        return text;
    }
}
