package com.telmeno.core.base.utils;

import java.io.File;

/**
 * File sizes and deletion for the ad core's local records.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** The file's length in bytes, 0 when it does not exist. */
    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
