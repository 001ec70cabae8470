/*
 * Bridges the Xiaoman campaign fragment's callbacks to the host. Most events are only logged,
 * while progress, title and success events are forwarded to the loading view and the
 * ActivityListener when they are set. Ad requests arriving through showAd go to one of two
 * RewardVideoScene slots built in the constructor, chosen by a field in the JSON payload. The
 * activity, loading view and listener arrive later through their setters, and release frees both
 * slots and clears every reference, after which showAd shows nothing.
 */
package com.telmeno.core.contentsdk.xiaoman.scene;

import android.app.Activity;

import com.bx.xmsdk.CampaignCallback;
import com.bx.xmsdk.CampaignFragment;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadingListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.ActivityListener;
import com.torreren.app.CryptoUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class XiaomanCampaignCallback extends CampaignCallback
        implements CampaignFragment.CallBack, LoadingListener {
    /**
     * Payload value that selects the primary slot; a payload carrying any other value in that
     * field selects the secondary slot.
     */
    private static final String expectedValue = CryptoUtil.decrypt("");
    private RewardVideoScene primarySlot, secondarySlot;
    private Activity activity;
    private ContentStateListener loadingView;
    private ActivityListener extraFunction;

    /**
     * Both slots share the same campaign fragment; the secondary one is built with a false third
     * argument.
     */
    public XiaomanCampaignCallback(String s, String s1, CampaignFragment fragment) {
        primarySlot = new RewardVideoScene(s, fragment);
        secondarySlot = new RewardVideoScene(s1, fragment, false);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override public void campaignFinish() {
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
    }

    @Override public void clickShare(String s) {
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
    }

    @Override public void getActivityData(String s, String s1) {
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
    }

    @Override public void hideBanner(String s) {
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
    }

    @Override public void mediaWithdraw(String s) {
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
    }

    @Override public void onFailure(String errorCode, String errorMsg) {
        String msg = CryptoUtil.decrypt("") + errorCode + errorMsg;
        ContentLogger.developD(CryptoUtil.decrypt(""), msg);
    }

    @Override public void onProgressChanged(int progress) {
        String msg = CryptoUtil.decrypt("") + progress;
        ContentLogger.developD(CryptoUtil.decrypt(""), msg);
        // Only at 100 percent or more does the loading view get state 4; lower progress, or no
        // view set, leaves it unchanged.
        if (progress >= 100 && loadingView != null) {
            loadingView.changeLoading(4);
        }
    }

    @Override public void onReceivedTitle(String title) {
        String msg = CryptoUtil.decrypt("") + title;
        ContentLogger.developD(CryptoUtil.decrypt(""), msg);
        if (extraFunction != null) {
            extraFunction.onReceivedTitle(title);
        }
    }

    @Override public void onSuccess(String s1) {
        String msg = CryptoUtil.decrypt("") + s1;
        ContentLogger.developD(CryptoUtil.decrypt(""), msg);
        // A successful campaign result is forwarded to the listener as onFinishActivity.
        if (extraFunction != null) {
            extraFunction.onFinishActivity();
        }
    }

    @Override public void openPage(String s, String s1) {
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
    }

    public void setExtraFunction(ActivityListener extraFunction) {
        this.extraFunction = extraFunction;
    }

    @Override public void setLoading(ContentStateListener loadingView) {
        this.loadingView = loadingView;
    }

    @Override public void showAd(String s) {
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        // Starts as true, so when the payload is not valid JSON the exception is logged and the
        // primary slot is still used.
        boolean primary = true;
        try {
            JSONObject jsonObject = new JSONObject(s);
            // For example, a payload whose field equals expectedValue gives true and the primary
            // slot; any other value gives false and the secondary slot.
            primary = expectedValue.equals(jsonObject.optString(CryptoUtil.decrypt("")));
        } catch (JSONException e) {
            ContentLogger.developD(CryptoUtil.decrypt(""), e.getMessage());
        }
        if (primary) {
            if (null != primarySlot) {
                // The slot receives the whole raw payload to read its request id before showing;
                // activity is null here if setActivity was never called.
                primarySlot.parseRequestId(s);
                primarySlot.show(activity);
            }
        } else {
            if (null != secondarySlot) {
                secondarySlot.parseRequestId(s);
                secondarySlot.show(activity);
            }
        }
    }

    @Override public void showBanner(String s) {
        ContentLogger.developE(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        ContentLogger.e(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
    }

    @Override public void updataActivityData(String s, String s1) {
        ContentLogger.developD(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
    }

    /**
     * A second call finds both slots already null and only clears the references again.
     */
    public void release() {
        if (null != primarySlot) {
            primarySlot.release();
            primarySlot = null;
        }
        if (null != secondarySlot) {
            secondarySlot.release();
            secondarySlot = null;
        }
        activity = null;
        loadingView = null;
        extraFunction = null;
    }
}
