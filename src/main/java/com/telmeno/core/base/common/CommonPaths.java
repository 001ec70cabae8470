package com.telmeno.core.base.common;

import java.io.File;

/**
 * Where the ad core keeps its files, relative to the app's external files folder.
 */
public final class CommonPaths {

    public static final LogConfig logConfig = new LogConfig();

    private CommonPaths() {
    }

    public static final class LogConfig {

        /** The file the useful log lines are appended to. */
        public final String logPath = "log" + File.separator + "useful.log";
    }
}
