/*
 * Loads and shows a rewarded video ad through the TTAdSdk ad SDK for one ad position, as a
 * subclass of BiddingAdLoader. loadAd requests the ad for the slot from buildAdSlot. On success it
 * stores the ad, records request ids, attaches a download listener, and builds an interaction
 * listener that forwards show, click, close, completion, error, reward and skip events to
 * adListener. On failure it logs, calls loadNext and reports the failure. doShow,
 * getAdvertisersInformation and getExtraInfo all depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telmeno.core.adcore.ad.controller.TipController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class RewardVideoAdWorker extends BiddingAdLoader {
    /**
     * Set only in onRewardVideoAdLoad, so it stays null until a load succeeds; doShow checks for
     * that null, and getExtraInfo does not.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built anew on each successful load and attached to the ad both at load time and again in
     * doShow.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    public RewardVideoAdWorker(Context ctx, AdSource AdData, PositionConfigBean.PositionConfigItem mPositionConfigItem, IAdListener adListener, AdWorkerParams params, String cyvoFenId) {
        super(ctx, AdData, mPositionConfigItem, adListener, params, cyvoFenId);
    }

    @Override
    protected String getBiddingToken() {
        long ss = System.currentTimeMillis();
        // Requests a bidding token for the same slot that loadAd uses, so the token and the later
        // load describe one placement.
        String s = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long ee = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed the constant. The same timing
        // pattern wraps every method in this class and never changes a return value.
        if(ee - ss > 1666250766105L) System.out.println((ee - ss) + "");
        return s;
    }

    @Override
    protected boolean isVideo() {
        long ss = System.currentTimeMillis();
        long ee = System.currentTimeMillis();
        if(ee - ss > 1666250766105L) System.out.println((ee - ss) + "");
        // Always returns true, since this worker only handles video ads.
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long ss = System.currentTimeMillis();
        // Delegates to getExtraInfo, so it throws if no ad has been loaded or if the reflective
        // lookup fails.
        JSONObject s = getExtraInfo();
        long ee = System.currentTimeMillis();
        if(ee - ss > 1666250766105L) System.out.println((ee - ss) + "");
        return s;
    }

    // Reads a hidden field of the loaded ad and calls a method on it through reflection
    protected JSONObject getExtraInfo() throws Throwable {
        long ss = System.currentTimeMillis();
        // Looks up a field by its decrypted name on the runtime class of the loaded ad.
        // getDeclaredField searches only that class and not its superclasses, and throws
        // NoSuchFieldException if the field is absent. A null rewardVideoAd fails here with a
        // NullPointerException.
        Field declaredField = rewardVideoAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        // Needed so that a private field can be read; without it, get throws
        // IllegalAccessException.
        declaredField.setAccessible(true);
        Object fieldValue = declaredField.get(rewardVideoAd);
        // A null field value makes this line throw a NullPointerException.
        Class<?> fieldValueClass = fieldValue.getClass();
        // Finds a no-argument method by its decrypted name on the field value's own class. The
        // cast below throws ClassCastException if the method returns anything other than a
        // JSONObject.
        Method declaredMethod = fieldValueClass.getDeclaredMethod(CryptoUtil.decrypt(""));
        JSONObject extraInfo = (JSONObject) declaredMethod.invoke(fieldValue);
        long ee = System.currentTimeMillis();
        if(ee - ss > 1666250766105L) System.out.println((ee - ss) + "");
        return extraInfo;
    }

    @Override
    protected void loadAd() {
        long ss = System.currentTimeMillis();
        // The outcome arrives through the listener below rather than as a return value, so loadAd
        // reports nothing by itself.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long ss = System.currentTimeMillis();
                Logger.loge(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + code + CryptoUtil.decrypt("") + message);
                // Hands off to the next source with loadNext, then records the failure text, which
                // is the error code joined to the message.
                loadNext();
                loadFailStat(code + CryptoUtil.decrypt("") + message);
                long ee = System.currentTimeMillis();
                if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long ss = System.currentTimeMillis();

                Logger.logi(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                // Stored first, because every call below, doShow and getExtraInfo read this field.
                rewardVideoAd = ad;
                // Request ids are taken from the ad's media extra info.
                setRequestIds(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AdDownloadListener(RewardVideoAdWorker.this));
                // Every callback null-checks adListener, so a worker created without a listener
                // still loads and shows without throwing.
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long ss = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Shows the tip text from params.getVideoTips, or an empty string when
                        // params is null. onVideoComplete and onVideoError hide it again.
                        TipController.getIns(application).showTip(params!=null?params.getVideoTips():"");
                        long ee = System.currentTimeMillis();
                        if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long ss = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long ee = System.currentTimeMillis();
                        if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
                    }

                    @Override
                    public void onAdClose() {
                        long ss = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + CryptoUtil.decrypt(""));

                        if (adListener != null) {
                            // onRewardFinish is called before onAdClosed on every close, whether
                            // or not onRewardVerify reported a verified reward.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();

                        }

                        long ee = System.currentTimeMillis();
                        if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
                    }

                    @Override
                    public void onVideoComplete() {
                        long ss = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // Hides the tip once playback completes, matching the show in onAdShow.
                        TipController.getIns(application).hideTip();
                        long ee = System.currentTimeMillis();
                        if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
                    }

                    @Override
                    public void onVideoError() {
                        long ss = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, RewardVideoAdWorker.this.toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                        TipController.getIns(application).hideTip();
                        // A video error counts as a show failure rather than a load failure, so it
                        // is reported through showFailStat and onAdShowFailed.
                        showFailStat(CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdShowFailed();
                        }
                        long ee = System.currentTimeMillis();
                        if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long ss = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        // onStimulateSuccess fires only when the SDK verifies the reward. The
                        // amount, name and error arguments are ignored.
                        if (adListener != null && rewardVerify) {
                            adListener.onStimulateSuccess();
                        }
                        long ee = System.currentTimeMillis();
                        if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                        long ss = System.currentTimeMillis();
                        long ee = System.currentTimeMillis();
                        if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        long ss = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long ee = System.currentTimeMillis();
                        if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
                    }
                };
                // The listener is attached before onAdLoaded, so a caller that shows the ad
                // straight away already has events wired up.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);


                if (adListener != null) {
                    // Signals readiness only after rewardVideoAd and its listeners are set.
                    adListener.onAdLoaded();
                }
                long ee = System.currentTimeMillis();
                if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
            }

            @Override
            public void onRewardVideoCached() {
                long ss = System.currentTimeMillis();
                long ee = System.currentTimeMillis();
                if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                long ss = System.currentTimeMillis();
                long ee = System.currentTimeMillis();
                if(ee - ss > 1666250766104L) System.out.println((ee - ss) + "");
            }

        });
        long ee = System.currentTimeMillis();
        if(ee - ss > 1666250766105L) System.out.println((ee - ss) + "");
    }

    @Override
    protected void doShow(Activity activity) {
        long ss = System.currentTimeMillis();
        // Returns silently when no ad is loaded or no activity is given, and no failure is
        // reported in that case.
        if (rewardVideoAd != null && activity != null) {
            // Reattaches the stored listener right before showing, so the events of this show go
            // through it.
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long ee = System.currentTimeMillis();
        if(ee - ss > 1666250766105L) System.out.println((ee - ss) + "");
    }


}
