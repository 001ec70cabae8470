package com.telmeno.core.base.utils;

import android.content.Context;

import com.telmeno.core.adcore.core.AdConfigHolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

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

    /** The text (UTF-8) of gzip-compressed bytes. */
    public static String getUnZipString(byte[] bytes) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
