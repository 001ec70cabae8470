/*
 * Builds one fixed handler chain in a static block: WithdrawLaunchHandler, then
 * ExtraLaunchHandler, JsonDialogLauncher, WebLauncher, DownloadLauncher and finally
 * EndLaunchHandler. launch enters at the head and returns the boolean result of the head's
 * doLaunch.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import unnamed.AbstractLaunchHandler;
import unnamed.DownloadLauncher;
import unnamed.EndLaunchHandler;
import unnamed.ExtraLaunchHandler;
import unnamed.JsonDialogLauncher;
import unnamed.WebLauncher;
import unnamed.WithdrawLaunchHandler;

// Chain of launch handlers; each one passes the request on to the next
class LaunchDispatcher {

    /**
     * Head of the chain. The static initializer links the rest behind it, so every call to launch
     * starts here.
     */
    private static AbstractLaunchHandler launchHandler = new WithdrawLaunchHandler();

    static {
        ExtraLaunchHandler extraLaunchHandler = new ExtraLaunchHandler();
        launchHandler.setNextLaunchHandle(extraLaunchHandler);

        JsonDialogLauncher jsonDialogLauncher = new JsonDialogLauncher();
        extraLaunchHandler.setNextLaunchHandle(jsonDialogLauncher);


        WebLauncher webLauncher = new WebLauncher();
        jsonDialogLauncher.setNextLaunchHandle(webLauncher);

        DownloadLauncher downloadLauncher = new DownloadLauncher();
        webLauncher.setNextLaunchHandle(downloadLauncher);

        // EndLaunchHandler is linked last and is given no successor.
        downloadLauncher.setNextLaunchHandle(new EndLaunchHandler());

    }

    /**
     * The class is package-private. LaunchRouter calls this as its last resort and ignores the
     * returned value.
     */
    public static boolean launch(Context context, String contentPrama) {
        long startTime = System.currentTimeMillis();
        boolean launch = launchHandler.doLaunch(context, contentPrama);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771769L){
            System.out.println((endTime - startTime) + "ms)");
        }
        return launch;
    }
}
