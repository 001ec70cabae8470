package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Callback set for one image load, identified by URL and target view, with separate methods for
 * start, failure carrying Universal Image Loader's FailReason, completion with the Bitmap, and
 * cancellation.
 */
public interface ImageLoadListener {
    void onLoadingStarted(String url, View view);

    void onLoadingFailed(String url, View view, FailReason fail);

    void onLoadingComplete(String url, View view, Bitmap info);

    void onLoadingCancelled(String url, View view);
}
