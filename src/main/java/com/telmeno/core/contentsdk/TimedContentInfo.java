/*
 * Decorates a ContentInfo so that each interface method is measured with System.currentTimeMillis
 * around a single call to the wrapped instance, whose result is returned unchanged. The only state
 * is the final delegate. onClick alone does extra work: it reports the click to Sensors Data
 * auto-tracking after the delegate has handled it.
 */
package com.telmeno.core.contentsdk;

import android.view.View;

import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.ContentInfo;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Forwards every call to the wrapped {@link ContentInfo} and prints the elapsed time
 * when it exceeds the threshold.
 */
public class TimedContentInfo implements LoadCallback, ContentInfo {

    /**
     * Every method uses this without a check, so a null delegate makes the first call throw
     * NullPointerException.
     */
    private final ContentInfo delegate;

    public TimedContentInfo(ContentInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public InfoType getInfoType() {
        long tid = System.currentTimeMillis();
        var ret = delegate.getInfoType();
        // currentTimeMillis is wall-clock time, so calls under a millisecond measure 0, and a
        // clock change between the two reads can make the difference negative. The print shows the
        // number followed by "ms)".
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long tid = System.currentTimeMillis();
        // If the delegate throws, the exception propagates and neither the timing print nor the
        // click tracking runs.
        delegate.onClick(view);
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        // Tracking comes after the timing check, so its own cost is not part of the measured
        // elapsed time.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onImpression(View view) {
        long tid = System.currentTimeMillis();
        // Unlike onClick, impressions are only forwarded and timed; no tracking call is made.
        delegate.onImpression(view);
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public String getLabel() {
        long tid = System.currentTimeMillis();
        // Each getter reads the delegate on every call, so values that change in the delegate show
        // up at once.
        var ret = delegate.getLabel();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getTitle() {
        long tid = System.currentTimeMillis();
        var ret = delegate.getTitle();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public ContentType getType() {
        long tid = System.currentTimeMillis();
        // The type is passed on as returned; this wrapper never maps or defaults it, so a null
        // from the delegate reaches the caller.
        var ret = delegate.getType();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public List<String> getImages() {
        long tid = System.currentTimeMillis();
        // The list from the delegate is returned as is; no copy is made here.
        var ret = delegate.getImages();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public List<String> getSmallImages() {
        long tid = System.currentTimeMillis();
        // As with getImages, the small-image list is passed through without copying or filtering.
        var ret = delegate.getSmallImages();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getVideoThumbImage() {
        long tid = System.currentTimeMillis();
        // The thumbnail string is passed through; null or empty results are not replaced.
        var ret = delegate.getVideoThumbImage();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public int getVideoDuration() {
        long tid = System.currentTimeMillis();
        // Primitive results such as this int are returned as the delegate computed them, with no
        // unit conversion or bounds check.
        var ret = delegate.getVideoDuration();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public int getVideoPlayCount() {
        long tid = System.currentTimeMillis();
        var ret = delegate.getVideoPlayCount();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getUpdateTime() {
        long tid = System.currentTimeMillis();
        // The update time keeps the delegate's string form; no parsing or formatting is applied
        // here.
        var ret = delegate.getUpdateTime();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getHotTitle() {
        long tid = System.currentTimeMillis();
        // The hot title, like the hot image below, comes straight from the delegate, and each call
        // is timed on its own.
        var ret = delegate.getHotTitle();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getHotImage() {
        long tid = System.currentTimeMillis();
        var ret = delegate.getHotImage();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public long getHotCount() {
        long tid = System.currentTimeMillis();
        // The hot count is a long, unlike the int comment and play counts, and the local var keeps
        // that type, so large values pass through without narrowing.
        var ret = delegate.getHotCount();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public int getCommentCount() {
        long tid = System.currentTimeMillis();
        var ret = delegate.getCommentCount();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public boolean isAppDownload() {
        long tid = System.currentTimeMillis();
        // The boolean flag from the delegate is returned unchanged; the app detail getters that
        // follow are passed through whatever its value.
        var ret = delegate.isAppDownload();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getAppPackageName() {
        long tid = System.currentTimeMillis();
        // The package name is forwarded unchanged; the wrapper does not check isAppDownload before
        // returning it.
        var ret = delegate.getAppPackageName();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getAppBrandName() {
        long tid = System.currentTimeMillis();
        var ret = delegate.getAppBrandName();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getAppVersion() {
        long tid = System.currentTimeMillis();
        var ret = delegate.getAppVersion();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getAppPublisher() {
        long tid = System.currentTimeMillis();
        var ret = delegate.getAppPublisher();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getAppPermissionUrl() {
        long tid = System.currentTimeMillis();
        // URL strings are forwarded as received; no validation or encoding happens in this
        // wrapper.
        var ret = delegate.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getAppPrivacyUrl() {
        long tid = System.currentTimeMillis();
        var ret = delegate.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }

    @Override
    public String getAuthor() {
        long tid = System.currentTimeMillis();
        // Like every other method here, this makes exactly one delegate call per call, so nothing
        // is cached between calls.
        var ret = delegate.getAuthor();
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767977L) {
            System.out.println(elapsed + "ms)");
        }
        return ret;
    }
}
