/*
 * Asks a launch-page checker whether to intercept a Runnable. The checker class comes from the
 * AdConfigHolder params, is created reflectively the first time one is available, and is then kept
 * in a static field. The result is the checker's answer, or false when the runnable is null or no
 * checker can be obtained.
 */
package unnamed;

import com.telmeno.core.adcore.core.AdConfigHolder;

public class LaunchPageInterceptor {
    private static LaunchPageChecker<Runnable> launchPageChecker;

    public static boolean interceptRun(Runnable runnable) {
        long nanoTime = System.currentTimeMillis();
        if (runnable != null) {
            if (launchPageChecker == null && AdConfigHolder.getParams() != null
                    && AdConfigHolder.getParams().getLaunchPageChecker() != null) {
                // Any exception from newInstance is swallowed, and the field stays null, so the
                // next call tries to create the checker again.
                try {
                    launchPageChecker = (LaunchPageChecker<Runnable>) AdConfigHolder.getParams().getLaunchPageChecker().newInstance();
                } catch (Exception e) {
                }
            }
            if (launchPageChecker != null) {
                boolean result = launchPageChecker.interceptRun(runnable);
                long gapTime = System.currentTimeMillis() - nanoTime;
                if (gapTime > 1666250771775L) {
                    System.out.println(gapTime + "ms)");
                }
                return result;
            }
        }
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250771775L) {
            System.out.println(gapTime + "ms)");
        }
        return false;
    }
}
