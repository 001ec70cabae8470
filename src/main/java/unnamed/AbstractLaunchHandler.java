/*
 * Launches a package through a chain of handlers. Each handler first tries its own launch in
 * doLaunchSelf. If that fails, it passes the same context and package name to its successor, so
 * the first handler that succeeds ends the chain. Handlers are linked with setNextLaunchHandle,
 * which must be called before doLaunch for any fallback to happen. A handler with no successor
 * returns false when it cannot launch.
 */
package unnamed;

import android.content.Context;

public abstract class AbstractLaunchHandler implements LaunchHandle {
    /**
     * Successor in the chain. Null marks the last handler.
     */
    protected LaunchHandle nextLaunchHandle;
    @Override
    public boolean doLaunch(Context context, String packageName) {
        long currentTimeMillis = System.currentTimeMillis();
        // A true result returns at once, so later handlers are never tried for this call.
        if (doLaunchSelf(context, packageName)) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1666250771770L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "ms)");
            }
            return true;
        }
        if (nextLaunchHandle != null) {
            // The rest of the chain's result is returned unchanged. For example, if A fails and
            // its successor B succeeds, A.doLaunch returns true.
            boolean doLaunch = nextLaunchHandle.doLaunch(context, packageName);
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1666250771770L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "ms)");
            }
            return doLaunch;
        }
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1666250771770L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis) + "ms)");
        }
        return false;
    }

    @Override
    public LaunchHandle getNextLaunchHandle() {
        long currentTimeMillis = System.currentTimeMillis();
        LaunchHandle launchHandle = nextLaunchHandle;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1666250771770L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "ms)");
        }
        return launchHandle;
    }

    @Override
    public void setNextLaunchHandle(LaunchHandle launchHandle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.nextLaunchHandle = launchHandle;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1666250771770L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "ms)");
        }
    }

    /**
     * Subclass hook. Return true only when this handler launched the package itself. False hands
     * the request to the successor.
     */
    public abstract boolean doLaunchSelf(Context context, String packageName);
}
