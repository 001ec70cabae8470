/*
 * Loads the SDK horizontal feed page as a fragment for the scene id parsed from sourceId and wires
 * in only the shared video listener.
 */
package com.telmeno.core.contentsdk.kuaishou;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsHorizontalFeedPage;
import com.kwad.sdk.api.KsScene;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

public final class HorizontalFeedPage extends AbstractContentPage {
    public HorizontalFeedPage(ContentConfig config) {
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
        // A null, non-numeric or zero sourceId ends here with a logged error and an empty
        // Fragment, before any tracking requests are sent.
        if (sceneId == 0) {
            ContentLogger.e(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
            return new Fragment();
        }
        sendRequests();
        // The config is handed to KsLifecycleTracker after the tracking requests and before the
        // SDK page is built.
        KsLifecycleTracker.getInstance().setActivity7Config(config);
        KsScene scene = new KsScene.Builder(sceneId).build();
        KsHorizontalFeedPage feedPage = KsAdSDK.getLoadManager().loadHorizontalFeedPage(scene);
        feedPage.setVideoListener(getVideoListener());
        return feedPage.getFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        System.currentTimeMillis();
        return;
    }
}
