/*
 * Loads and shows a full-screen video ad through the TTAdSdk, as one bidding loader built on
 * BiddingAdLoader. loadAd builds a slot and requests the ad. On success it stores the ad and an
 * interaction listener in fields that doShow reads later, so showing does nothing until a load has
 * succeeded. On failure it hands control to loadNext and records a failure stat. Playback events
 * are forwarded to adListener and drive TipController's tip. getAdvertisersInformation reads JSON
 * out of the stored ad by reflection, so it also needs a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telmeno.core.adcore.ad.controller.TipController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TtFullScreenVideoAdapter extends BiddingAdLoader {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public TtFullScreenVideoAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, params, requestId);
    }

    /**
     * Loading and getBiddingToken both build their slot here, so they share the same position id,
     * size, deep-link and orientation settings.
     */
    private AdSlot creatAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // A null or empty bidAdm leaves the slot as a plain request with no bid payload attached.
        if (!TextUtils.isEmpty(bidAdm)){
            builder.withBid(bidAdm);
        }

        applyExtraParams(builder);

        return builder.build();
    }

    @Override
    protected void doShow(Activity activity) {
        // With no loaded ad or no activity, nothing is shown and no listener event fires.
        if (fullScreenVideoAd != null && activity != null) {
            // A new download listener and the stored interaction listener are attached again on
            // every show.
            fullScreenVideoAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getMediaExtraJson();
    }

    @Override
    protected String getBiddingToken() {
        String token = TTAdSdk.getAdManager().getBiddingToken(creatAdSlot(), true, 8);
        return token;
    }

    @Override
    protected boolean isVideo() {
        return true;
    }


    @Override
    protected void loadAd() {
        AdSlot adSlot = creatAdSlot();
        TTAdNative ttAdNative = createAdNative2();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                // Control passes to loadNext before loadFailStat runs, so the next loader is
                // started before this failure is recorded.
                Logger.loge(AD_LOG_TAG, toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + i + CryptoUtil.decrypt("") + s);
                loadNext();
                loadFailStat(i + CryptoUtil.decrypt("") + s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger.logi(AD_LOG_TAG, toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                // Storing the ad here is what lets doShow and getMediaExtraJson work later.
                fullScreenVideoAd = ad;
                setRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AdDownloadListener(TtFullScreenVideoAdapter.this));
                // The listener is kept in a field so that doShow can attach it again right before
                // showing.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // When params is null, the tip is shown with an empty string.
                        TipController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            // Each close reports onRewardFinish before onAdClosed, whether the
                            // video was completed or skipped.
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                        TipController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // The tip is hidden both here and in onAdClose, so a video that plays
                        // through and is then closed hides it twice.
                        TipController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the ad and its listener are stored, so a caller that
                // shows straight away finds both in place.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onFullScreenVideoCached() {
                // The no-argument cache callback only logs, and the overload that receives the ad
                // does nothing.
                Logger.logi(AD_LOG_TAG, toString() + CryptoUtil.decrypt(""));
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    // Reads an internal field of the loaded ad by reflection and asks it for its JSON data.
    protected JSONObject getMediaExtraJson() throws Throwable {
        // Before a successful load, fullScreenVideoAd is null and this line throws
        // NullPointerException. getDeclaredField searches only the ad's own runtime class, not its
        // superclasses, and throws NoSuchFieldException if the field is absent.
        Field field = fullScreenVideoAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        field.setAccessible(true);

        Object obj = field.get(fullScreenVideoAd);
        // The method is looked up and invoked with no arguments. A non-JSONObject result makes the
        // cast throw ClassCastException, while a null result is returned as null.
        Method method = obj.getClass().getDeclaredMethod(CryptoUtil.decrypt(""));
        Object json = method.invoke(obj);
        return (JSONObject) json;
    }
}
