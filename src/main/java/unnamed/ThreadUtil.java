/*
 * Runs Runnables either on a shared pool of two daemon worker threads or on the main thread's
 * looper, immediately or after a delay in milliseconds. Every method is static and uses one of the
 * two executors held in the fields below.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on the shared worker threads or on the main thread, now or after a delay.
 */
public final class ThreadUtil {

    private static final Handler UI = new Handler(Looper.getMainLooper());

    /**
     * The pool has two threads, so extra tasks queue until one is free. The threads are daemons,
     * so they do not keep the JVM alive at exit.
     */
    private static final ScheduledExecutorService WORKERS = Executors.newScheduledThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "global-work");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtil() {
    }

    public static void runInGlobalWorkThread(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    /**
     * The delay is counted from the moment of scheduling. A delay of zero or less runs the task as
     * soon as a worker is free.
     */
    public static void runInGlobalWorkThreadDelay(Runnable runnable, long delayMillis) {
        WORKERS.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runInUIThread(Runnable runnable) {
        UI.post(runnable);
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        UI.postDelayed(runnable, delayMillis);
    }
}
