/*
 * Base for video-style content pages. It keeps the display config, source config and activity, and
 * reports its type as VIDEO_CSJ. It sends tracking events through sendRequest. By default
 * loadFragment logs and returns a blank Fragment, and loadView logs and reports an error to the
 * caller. onDestroy releases the stored factory callback and widget and drops the activity.
 */
package com.telmeno.core.contentsdk.csj;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.IDPWidget;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentType;
import com.torreren.app.CryptoUtil;

import unnamed.ContentDisplayConfig;
import unnamed.ContentPage;
import unnamed.EventTracker;
import unnamed.VideoLoadCallback;

public abstract class BaseContent implements ContentPage {

    public final ContentDisplayConfig contentData;
    public final ContentSourceConfig adConfig;

    public Activity activity;
    public WidgetFactoryCallback callback;
    public IDPWidget widget;

    public BaseContent(Activity activity, ContentDisplayConfig contentData, ContentSourceConfig adConfig) {
        this.activity = activity;
        this.contentData = contentData;
        this.adConfig = adConfig;
    }

    @Override
    public ContentType getType() {
        return ContentType.VIDEO_CSJ;
    }

    /**
     * Every event built here carries the source config, so callers pass only the event id.
     */
    public void sendRequest(String displayId) {
        EventTracker.newRequest(displayId).config(adConfig.getConfig()).request23();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public Fragment loadFragment() {
        ContentLogger.notSupport(CryptoUtil.decrypt(""));
        return new Fragment();
    }

    @Override
    public void loadView(VideoLoadCallback callback) {
        ContentLogger.notSupport(CryptoUtil.decrypt(""));
        if (callback != null) {
            callback.onLoadedVideoError(CryptoUtil.decrypt(""));
        }
    }

    /**
     * Releases the callback before destroying the widget, and nulls each field so a second call
     * does nothing more.
     */
    @Override
    public void onDestroy() {
        if (callback != null) {
            callback.release();
            callback = null;
        }
        if (widget != null) {
            widget.destroy();
            widget = null;
        }
        activity = null;
    }
}
