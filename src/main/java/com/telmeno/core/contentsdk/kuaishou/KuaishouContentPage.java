/*
 * Loads the SDK content page as a fragment and acts as its page listener itself, in place of the
 * shared ContentPageListener, so it can time each visit. onPageEnter stamps enterTime, and
 * onPageLeave tells the host the page closed and then reports the elapsed time through
 * EventTracker. Video events go through the inherited video listener.
 */
package com.telmeno.core.contentsdk.kuaishou;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import unnamed.EventTracker;
import unnamed.VideoExpandListener;

public final class KuaishouContentPage extends AbstractContentPage implements KsContentPage.PageListener  {

    /**
     * Wall-clock millis of the latest page enter; it stays 0 until the first enter.
     */
    private long enterTime;

    public KuaishouContentPage(ContentConfig config) {
        super(config);
    }

    @Override
    public Fragment loadFragment() {
        System.currentTimeMillis();
        long sceneId = 0;
        try {
            sceneId = Long.parseLong(config.sourceId);
        } catch (Exception e) {
            // ignore
        }
        // A null, non-numeric or zero sourceId stops here with an empty Fragment and no tracking
        // requests.
        if (sceneId == 0) {
            ContentLogger.e(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
            return new Fragment();
        }
        sendRequests();
        KsScene scene = new KsScene.Builder(sceneId).build();
        KsContentPage contentPage = KsAdSDK.getLoadManager().loadContentPage(scene);
        contentPage.setPageListener(this);
        contentPage.setVideoListener(getVideoListener());
        return contentPage.getFragment();
    }

    @Override
    public void onPageEnter(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();

        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + contentItem);
        enterTime = System.currentTimeMillis();
        return;
    }

    @Override
    public void onPageLeave(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();

        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + contentItem);
        // host is read without a null check, so setHost must have run before the SDK reports a
        // leave.
        VideoExpandListener videoExpandListener = host.getVideoExpandListener();
        if (videoExpandListener != null) {
            videoExpandListener.onPageClose();
        }
        // Duration is measured from the most recent enter: entering at 1000 and leaving at 4500
        // sends 3500. A leave with no prior enter sends the full current time.
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config)
                .put(CryptoUtil.decrypt(""), System.currentTimeMillis() - enterTime)
                .request23();
        return;
    }

    @Override
    public void onPagePause(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + contentItem);
        return;
    }

    @Override
    public void onPageResume(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + contentItem);
        return;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        System.currentTimeMillis();
        return;
    }
}
