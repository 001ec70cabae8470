/*
 * Loads a Kuaishou live page as a fragment and needs both a numeric scene id from sourceId and a
 * promoteId in the config.
 */
package com.telmeno.core.contentsdk.kuaishou;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

@Deprecated
public final class DeprecatedLivePage extends AbstractContentPage {
    public DeprecatedLivePage(ContentConfig config) {
        super(config);
    }

    @Override
    public Fragment loadFragment() {
        System.currentTimeMillis();
        String source = config.sourceId;
        String promoteId = config.promoteId;
        // Zero doubles as the failure marker: a null or non-numeric sourceId leaves it at 0, and a
        // literal "0" is rejected the same way.
        long sceneId = 0;
        try {
            sceneId = Long.parseLong(source);
        } catch (Exception e) {
            // ignore
        }
        // If either check fails, both raw values are logged and a blank Fragment is returned
        // without sending the tracking requests; for example, sourceId "42" with an empty
        // promoteId still fails.
        if (sceneId == 0 || TextUtils.isEmpty(promoteId)) {
            ContentLogger.e(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + source
                    + CryptoUtil.decrypt("") + promoteId);
            return new Fragment();
        }
        sendRequests();
        KsScene scene = new KsScene.Builder(sceneId).promoteId(promoteId)
                .setBackUrl(CryptoUtil.decrypt("")).build();
        return KsAdSDK.getLoadManager().loadLivePage(scene).getFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        System.currentTimeMillis();
        return;
    }
}
