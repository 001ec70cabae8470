/*
 * Static holder for the application Context and an initialization flag; both are volatile, so a
 * write on one thread shows up in reads on other threads.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the application context and an initialization flag.
 */
public class AppContextHolder {

    private static volatile Context appContext;
    private static volatile boolean initialized;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Null is ignored and keeps any earlier value; otherwise the application context is stored in
     * place of the context that was passed in.
     */
    public static void setAppContext(Context context) {
        if (context == null) return;
        appContext = context.getApplicationContext();
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
