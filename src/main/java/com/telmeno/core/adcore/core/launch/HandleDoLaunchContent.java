/*
 * Static entry point that hands a content launch string to one shared ContentLaunchHandler and
 * returns its boolean result. Unlike LaunchDispatcher, no other handlers are linked to it here.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;

import com.telmeno.core.contentsdk.ContentLaunchHandler;

import unnamed.AbstractLaunchHandler;

public class HandleDoLaunchContent {
    /**
     * Created once at class load and shared by every call.
     */
    private static AbstractLaunchHandler launchHandler = new ContentLaunchHandler();

    public static boolean launch(Context context, String contentPrama) {
        long startTime = System.currentTimeMillis();
        boolean launch = launchHandler.doLaunch(context, contentPrama);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250767979L){
            System.out.println((endTime - startTime) + "ms)");
        }
        return launch;
    }
}
