/*
 * Builds Runnables that run a pair of cleanup steps in order and guarantee that the second step
 * runs even when the first throws. The first failure is the one that propagates, and a failure in
 * the second step during that path is discarded.
 */
package unnamed;

import java.io.Closeable;

public final class Closeables {

    private Closeables() {}

    /**
     * Checked exceptions from close() are rethrown wrapped in RuntimeException; RuntimeExceptions
     * and Errors are rethrown unchanged.
     */
    public static Runnable closeables(final Closeable closeable1, final Closeable closeable2) {
        return new Runnable() {
            @Override public void run() {
                try {
                    closeable1.close();
                } catch (Throwable e) {
                    try {
                        closeable2.close();
                    } catch (Throwable e2) {}
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    if (e instanceof Error) {
                        throw (Error) e;
                    }
                    throw new RuntimeException(e);
                }
                try {
                    // Reached only if closeable1 closed cleanly, so a failure here propagates on
                    // its own.
                    closeable2.close();
                } catch (Throwable e) {
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    if (e instanceof Error) {
                        throw (Error) e;
                    }
                    throw new RuntimeException(e);
                }
            }
        };
    }

    /**
     * Same ordering guarantee for two Runnables; when first succeeds, an exception from second
     * propagates directly.
     */
    public static Runnable runnables(final Runnable first, final Runnable second) {
        return new Runnable() {
            @Override public void run() {
                try {
                    first.run();
                } catch (Throwable e) {
                    try {
                        second.run();
                    } catch (Throwable e2) {}
                    if (e instanceof RuntimeException) {
                        throw (RuntimeException) e;
                    }
                    throw (Error) e;
                }
                second.run();
            }
        };
    }
}
