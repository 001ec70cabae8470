/*
 * Builds one concrete content page, chosen at construction from the source config's style string,
 * and forwards every ContentPage call to it. When no style matches, the delegate stays null and
 * each method takes a fallback path instead of failing: a fixed type, an empty Fragment, or an
 * error sent to the load callback. onDestroy releases the delegate and clears it, so any later
 * call takes those same fallbacks. Each method also times its own work.
 */
package com.telmeno.core.contentsdk.csj;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentType;
import com.torreren.app.CryptoUtil;

import unnamed.ContentDisplayConfig;
import unnamed.ContentPage;
import unnamed.VideoLoadCallback;

public final class ContentRouter implements ContentPage {

    /**
     * Null when the style matched nothing, or after onDestroy; every method checks it before use.
     */
    private ContentPage delegate;

    public ContentRouter(Activity activity, ContentDisplayConfig displayConfig, ContentSourceConfig sourceConfig) {
        // Picks the implementation that matches the configured style
        String style = sourceConfig.getStyle();
        if (CsjContentStyle.DRAW.getType().equals(style)) {
            delegate = new CsjDrawLoader(activity, displayConfig, sourceConfig);
        } else if (CsjContentStyle.GRID.getType().equals(style)) {
            delegate = new CsjGridFragmentProvider(activity, displayConfig, sourceConfig);
        } else if (CsjContentStyle.VIDEO_CARD.getType().equals(style)) {
            delegate = new VideoCardContent.StandardVideoCardContent(activity, displayConfig, sourceConfig);
        } else if (CsjContentStyle.SMALL_VIDEO_CARD.getType().equals(style)) {
            delegate = new VideoCardContent.SmallVideoCardContent(activity, displayConfig, sourceConfig);
        } else if (CsjContentStyle.VIDEO_SINGLE_CARD.getType().equals(style)) {
            delegate = new VideoSingleCardContent.VideoCard(activity, displayConfig, sourceConfig);
        } else if (CsjContentStyle.VIDEO_SINGLE_CARD_NEWS.getType().equals(style)) {
            delegate = new VideoSingleCardContent.NewsVideoCard(activity, displayConfig, sourceConfig);
        }
    }

    @Override
    public ContentType getType() {
        long currentTimeMillis = System.currentTimeMillis();
        // An unmatched style still reports VIDEO_CSJ, so callers always get a non-null type.
        ContentType type = delegate == null ? ContentType.VIDEO_CSJ : delegate.getType();
        // Elapsed wall time of the call is printed only when it exceeds the fixed constant; the
        // same check closes every method here.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771294L) {
            System.out.println(l + "");
        }
        return type;
    }

    @Override
    public Fragment loadFragment() {
        long currentTimeMillis = System.currentTimeMillis();
        if (delegate == null) {
            // Logs that the style is unsupported, then returns a blank Fragment so the caller
            // still has something to attach.
            ContentLogger.notSupport(CryptoUtil.decrypt(""));
            Fragment fragment = new Fragment();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666250771294L) {
                System.out.println(l + "");
            }
            return fragment;
        }
        Fragment fragment = delegate.loadFragment();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771294L) {
            System.out.println(l + "");
        }
        return fragment;
    }

    @Override
    public void loadView(VideoLoadCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        if (delegate == null) {
            // Without a delegate the caller learns of the failure through onLoadedVideoError
            // rather than never hearing back; callback must be non-null on this path.
            ContentLogger.notSupport(CryptoUtil.decrypt(""));
            callback.onLoadedVideoError(CryptoUtil.decrypt(""));
        } else {
            delegate.loadView(callback);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771294L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (delegate != null) {
            // The delegate is destroyed first and then cleared, so a second onDestroy does nothing
            // and later calls go to the fallbacks.
            delegate.onDestroy();
            delegate = null;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771294L) {
            System.out.println(l + "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no delegate, the visibility hint is dropped silently.
        if (delegate != null) {
            delegate.setUserVisibleHint(isVisibleToUser);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250771294L) {
            System.out.println(l + "");
        }
    }
}
