package com.telmeno.core.ext;

import android.content.Context;
import android.net.LocalServerSocket;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.telmeno.core.adcore.core.AdConfigHolder;

import java.io.IOException;

/**
 * Finds a second copy of this app running at once, as app cloners run it: each copy claims one local socket name, and
 * a copy that finds the name in use is a clone.
 */
public final class VirtualApkCheckUtil {

    /** Told when a second copy of the app is found. */
    public interface CheckCallback {
        void onDetected(String socketName);
    }

    private static final VirtualApkCheckUtil INSTANCE = new VirtualApkCheckUtil();

    private LocalServerSocket serverSocket;
    private Boolean multiOpen;

    private VirtualApkCheckUtil() {
    }

    public static VirtualApkCheckUtil getSingleInstance() {
        return INSTANCE;
    }

    /**
     * True when another copy of the app holds the socket name; this copy keeps the name once it has it, and every
     * later check gives the first answer.
     */
    public synchronized boolean checkByCreateLocalServerSocket(CheckCallback callback) {
        if (multiOpen != null) {
            return multiOpen;
        }
        Context context = AdConfigHolder.getApplication();
        String name = (context == null ? "app" : context.getPackageName()) + "_multi_open_check";
        try {
            serverSocket = new LocalServerSocket(name);
            multiOpen = false;
        } catch (IOException e) {
            // only a name in use tells of another copy; a socket that can't be made at all tells nothing
            multiOpen = e.getCause() instanceof ErrnoException
                    && ((ErrnoException) e.getCause()).errno == OsConstants.EADDRINUSE;
            if (multiOpen && callback != null) {
                callback.onDetected(name);
            }
        }
        return multiOpen;
    }
}
