/*
 * Adapts the SDK content-page lifecycle callbacks to the host's VideoExpandListener. The expand
 * listener is read once in the constructor, so a null config, or one that returns no listener,
 * leaves every callback doing nothing but logging.
 */
package com.telmeno.core.contentsdk.kuaishou;

import com.kwad.sdk.api.KsContentPage;

import com.torreren.app.CryptoUtil;
import com.telmeno.core.contentsdk.base.ContentLogger;

import unnamed.ContentDisplayConfig;
import unnamed.VideoExpandListener;

public class ContentPageListener implements KsContentPage.PageListener {
    private VideoExpandListener videoExpandListener;

    /**
     * Later changes to the config's expand listener are not seen here, since the reference is
     * copied once.
     */
    public ContentPageListener(ContentDisplayConfig config) {
        if (config != null) {
            videoExpandListener = config.getVideoExpandListener();
        }
    }

    @Override
    public void onPageEnter(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        return;
    }

    /**
     * This is the only callback that forwards: leaving the page reports onPageClose to the host,
     * while enter, pause and resume just log.
     */
    @Override
    public void onPageLeave(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        if (videoExpandListener != null) {
            videoExpandListener.onPageClose();
        }
        return;
    }

    @Override
    public void onPagePause(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        return;
    }

    @Override
    public void onPageResume(KsContentPage.ContentItem contentItem) {
        System.currentTimeMillis();
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        return;
    }
}
