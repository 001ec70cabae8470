/*
 * Runs doWork under a thread name that is formatted once at construction, then puts the thread's
 * earlier name back.
 */
package unnamed;

import okhttp3.internal.Util;

public abstract class NamedRunnable implements Runnable {
    protected final String threadName;

    public NamedRunnable(String name,  Object... args) {
        this.threadName = Util.format(name, args);
    }

    @Override
    public final void run() {
        String namePrevious = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            doWork();
        } finally {
            // The finally block restores the name even when doWork throws, so a reused pool thread
            // does not keep this task's name.
            Thread.currentThread().setName(namePrevious);
        }
    }

    protected abstract void doWork();
}
