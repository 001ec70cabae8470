/*
 * Base for the Kuaishou-backed content pages: it holds the ContentConfig, reports the VIDEO_KS
 * type, and lazily builds the SDK video and page listeners from the host display config.
 * Subclasses override loadFragment, check the config, call sendRequests, and hand the SDK page the
 * listeners from the getters. setHost must run before the first getter call, because each listener
 * reads the host only when it is built.
 */
package com.telmeno.core.contentsdk.kuaishou;

import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import unnamed.ContentDisplayConfig;
import unnamed.ContentPage;
import unnamed.EventTracker;
import unnamed.VideoLoadCallback;

public abstract class AbstractContentPage implements ContentPage {
    public static final String TAG = CryptoUtil.decrypt("");

    public ContentVideoListener videoListener;
    public ContentPageListener pageListener;
    public ContentDisplayConfig host;

    public final ContentConfig config;

    public AbstractContentPage(ContentConfig config) {
        this.config = config;
    }

    @Override
    public ContentType getType() {
        System.currentTimeMillis();
        return ContentType.VIDEO_KS;
    }

    public void setHost(ContentDisplayConfig host) {
        System.currentTimeMillis();
        this.host = host;
        return;
    }

    @Override
    public Fragment loadFragment() {
        System.currentTimeMillis();
        return new Fragment();
    }

    /**
     * View loading is not offered here; it only logs through notSupport, and the callback is never
     * invoked.
     */
    @Override
    public void loadView(VideoLoadCallback callback) {
        System.currentTimeMillis();
        ContentLogger.notSupport(TAG, CryptoUtil.decrypt(""));
        return;
    }

    /**
     * The listener is built once and cached, so a host set after this first call does not reach
     * it. onDestroy clears it, and the next call builds a fresh one from the current host.
     */
    public final ContentVideoListener getVideoListener() {
        System.currentTimeMillis();
        if (videoListener == null) {
            videoListener = new ContentVideoListener(host);
        }
        return videoListener;
    }

    @Override
    public void onDestroy() {
        System.currentTimeMillis();
        if (videoListener != null) {
            videoListener = null;
        }
        if (pageListener != null) {
            pageListener = null;
        }
        return;
    }

    public final ContentPageListener getPageListener() {
        System.currentTimeMillis();
        if (pageListener == null) {
            pageListener = new ContentPageListener(host);
        }
        return pageListener;
    }

    public final void sendRequests() {
        System.currentTimeMillis();
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).request23();
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).request23();
        EventTracker.newRequest(CryptoUtil.decrypt(""))
                .config(config)
                .request23();
        return;
    }
}
