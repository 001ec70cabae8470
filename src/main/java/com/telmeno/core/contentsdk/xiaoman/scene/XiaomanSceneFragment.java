/*
 * Wraps an SDK CampaignFragment behind the host's XiaomanFragment interface. The constructor
 * creates it for the current user and place, and attaches a XiaomanCampaignCallback built from the
 * two slot ids. Back presses, the loading view and the activity listener are routed through that
 * callback, and destroy releases it. After that, setLoading and setExtraFunction do nothing and
 * backPressed returns false.
 */
package com.telmeno.core.contentsdk.xiaoman.scene;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bx.xmsdk.CampaignFragment;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.ActivityListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.torreren.app.CryptoUtil;

public final class XiaomanSceneFragment implements XiaomanFragment {
    private XiaomanCampaignCallback callback;
    private final CampaignFragment campaignFragment;

    public XiaomanSceneFragment(Activity activity, String scene, String s, String s1) {
        final String userId = XiaomanModule.getUserId();
        campaignFragment = CampaignFragment.newInstance(userId);
        campaignFragment.setPlaceId(scene);
        campaignFragment.setAdSources(CryptoUtil.decrypt("CA=="));

        callback = new XiaomanCampaignCallback(s, s1, campaignFragment);
        callback.setActivity(activity);
        campaignFragment.setCallback(callback);
    }

    @Override public boolean backPressed() {
        if (callback == null) {
            return false;
        }
        // The SDK fragment handles the back press with the callback, and returning true tells the
        // host the press was consumed.
        campaignFragment.backButtonClick(callback);
        return true;
    }

    @Override public void destroy() {
        if (callback != null) {
            callback.release();
            callback = null;
        }
    }

    /**
     * The CampaignFragment is returned even after destroy, because only the callback is released.
     */
    @Override public Fragment getNativeFragment() {
        return campaignFragment;
    }

    @Override public void setExtraFunction(ActivityListener activityListener) {
        if (callback != null) {
            callback.setExtraFunction(activityListener);
        }
    }

    @Override public void setLoading(ContentStateListener listener) {
        if (callback != null) {
            callback.setLoading(listener);
        }
    }
}
