package com.telmeno.core.base.utils;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfigHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import unnamed.ThreadUtil;

/**
 * Files the ad core writes to the app's external files folder.
 */
public final class MediaFileUtils {

    private MediaFileUtils() {
    }

    /** Appends the text to the file at the path, relative to the app's external files folder, off the main thread. */
    public static void writeStringToSDInBackground(String path, String content) {
        Context context = AdConfigHolder.getApplication();
        if (context == null || path == null || content == null) {
            return;
        }
        ThreadUtil.runInGlobalWorkThread(() -> {
            File file = new File(context.getExternalFilesDir(null), path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return;
            }
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        });
    }
}
