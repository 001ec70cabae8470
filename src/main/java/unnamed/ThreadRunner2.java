/*
 * Static wrappers that pass a Runnable straight to ThreadUtil, choosing either the global work
 * thread or the UI thread, with or without a delay. No state is kept and nothing is returned, so
 * callers cannot cancel a scheduled task through this class.
 */
package unnamed;

public final class ThreadRunner2 {

    public static void run(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runInGlobalWorkThread(runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250770745L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static void runInUi(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runInUIThread(runnable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250770745L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * delayMillis is passed through unchanged, and any handling of zero or negative delays is left
     * to ThreadUtil.
     */
    public static void run(Runnable runnable, long delayMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runInGlobalWorkThreadDelay(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250770745L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * Mirrors the delayed work-thread overload but calls ThreadUtil's delayed UI-thread method.
     */
    public static void runInUi(Runnable runnable, long delayMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runInUIThreadDelayed(runnable, delayMillis);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250770745L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
