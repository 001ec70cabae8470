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
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import unnamed.ThreadUtil;

/**
 * Files the ad core writes to the app's external files folder.
 */
public final class MediaFileUtils {

    private MediaFileUtils() {
    }

    /** A byte count in the largest unit that keeps it at 1 or more: "512 B", "1.5 KB", "2.0 MB", "1.1 GB". */
    public static String convertStorage(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) {
            return String.format(Locale.US, "%.1f GB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.US, "%.1f MB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.US, "%.1f KB", (float) size / kb);
        }
        return size + " B";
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
