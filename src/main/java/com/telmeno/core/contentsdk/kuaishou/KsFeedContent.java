/*
 * Creates the Kuaishou feed-page fragment for one content config. The source id is parsed as a
 * long id, and an invalid id produces an empty placeholder. A valid id leads to sending requests,
 * registering the config with the lifecycle tracker, and attaching the inherited listeners to the
 * SDK page.
 */
package com.telmeno.core.contentsdk.kuaishou;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsScene;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

public final class KsFeedContent extends AbstractContentPage {
    
    public KsFeedContent(ContentConfig config) {
        super(config);
    }

    @Override
    public Fragment loadFragment() {
        
        // A null or non-numeric sourceId such as "abc" leaves the id at 0, so the empty fragment
        // is returned and no requests are sent.
        long long_id = 0;
        try {
            long_id = Long.parseLong(this.config.sourceId);
        } catch (Exception e) {
        }
        if (long_id == 0) {
            ContentLogger.e(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""));

            return new Fragment();
        }
        sendRequests();

        // Activity5 stop events will carry this config.
        KsLifecycleTracker.getInstance().setActivity5Config(config);
        KsScene scene = new KsScene.Builder(long_id).build();

        KsFeedPage page = KsAdSDK.getLoadManager().loadFeedPage(scene);
        page.setVideoListener(getVideoListener());
        page.setPageListener(getPageListener());

        return page.getFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Intentionally does nothing.
    }
}
