package com.telmeno.core.base.common;

import android.os.Environment;

import java.io.File;

/**
 * The ad core's fixed places.
 */
public interface IConstants {

    interface Path {
        /** Where the ad core's app downloads are kept: the public downloads folder. */
        String DOWNLOAD_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()
                + File.separator + "adcore";
    }
}
