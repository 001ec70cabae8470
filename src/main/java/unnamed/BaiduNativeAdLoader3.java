/*
 * Loads one native feed ad through the SDK's native manager, wraps it for display and reports
 * bidding outcomes back to the SDK response. loadAfterInit starts the request. On success the
 * callback stores the first response, sets the source price in bidding mode, builds nativeAdData
 * and notifies adListener. Every failure path records a failure stat and moves on to the next
 * source. The response and nativeAdData fields are written only by that load callback and read
 * later. doShow and biddingECPMLoss therefore do their SDK reporting only after a successful load,
 * and they skip it while those fields are still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.util.List;

public class BaiduNativeAdLoader3 extends BaseBaiduAdWorker {
    /**
     * Built once in the constructor and reused for the load request; final, so each loader uses a
     * single manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list; the bidding and show paths test it before
     * use.
     */
    private NativeResponse response;

    public BaiduNativeAdLoader3(Context context, final AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
        // positionId is read here, after the superclass constructor has run.
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * The superclass handling runs first. The failure reason is sent to the SDK response only if a
     * load succeeded, and it is logged before it is sent.
     */
    @Override
    protected void biddingECPMLoss(AdLoader p) {
            long s = System.currentTimeMillis();
        super.biddingECPMLoss(p);
        if(response != null){
            String reason = getBiddingFailReason();
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource() .getSourceType() + CryptoUtil.decrypt("") + positionId +CryptoUtil.decrypt("")+ reason);
            response.biddingFail(reason);
        }
                long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775313L) {
            System.out.println(diff + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
            long s = System.currentTimeMillis();
        if (nativeAdData != null) {
            // Replaces the ad data's listener with a wrapper around adListener. Calling
            // super.onAdShowed keeps the wrapped listener informed before bidding success is
            // reported with the response's own eCPM level.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                        long s = System.currentTimeMillis();
                    super.onAdShowed();
                    // Success is reported only in bidding mode and only if a response exists.
                    if (isBiddingMode() && response != null) {
                        Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource() .getSourceType() + CryptoUtil.decrypt("") + positionId +CryptoUtil.decrypt("")+ response.getECPMLevel());
                        response.biddingSuccess(response.getECPMLevel());
                    }
                            long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775313L) {
            System.out.println(diff + "");
        }
                }
            });
        }
        // Runs whether or not nativeAdData was set, so rendering does not depend on the listener
        // wrapping above.
        renderNativeView();
                long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775313L) {
            System.out.println(diff + "");
        }
    }

    /**
     * Returns the superclass result unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
            long s = System.currentTimeMillis();
        boolean re = super.isSupportCalculateECPM();
                long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775313L) {
            System.out.println(diff + "");
        }
        return re;
    }

    @Override
    protected void loadAfterInit() {
            long s = System.currentTimeMillis();
        // The request is built with the builder's defaults and no options set.
        RequestParameters requestParameters = new RequestParameters.Builder().build();

        nativeManager.loadFeedAd(
                requestParameters,
                new BaiduNativeManager.FeedAdListener() {
                    @Override
                    public void onNativeFail(int reason, String reasonMessage) {
                            long s = System.currentTimeMillis();
                        // Joins the numeric reason code and the SDK message around a decrypted
                        // fragment, so both appear in the log and in the failure stat.
                        String errorMessage = reason + CryptoUtil.decrypt("") + reasonMessage;

                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + errorMessage);
                        // The failure is recorded before loadNext, so the stat is kept even though
                        // the next source is then tried.
                        loadFailStat(errorMessage);
                        loadNext();
                                final long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775312L) {
            System.out.println(diff + "");
        }
                    }

                    @Override
                    public void onNativeLoad(List<NativeResponse> list) {
                            long s = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        // A null or empty list takes the same failure path as onNativeFail, and
                        // the early return leaves response and nativeAdData untouched.
                        if (list == null || list.size() == 0) {
                            loadFailStat(CryptoUtil.decrypt(""));
                            loadNext();
                                    long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775312L) {
            System.out.println(diff + "");
        }
                            return;
                        }
                        // Only the first response is kept; any further entries in the list are
                        // dropped.
                        response = list.get(0);
                        if (isBiddingMode()) {
                            // The SDK's eCPM level is converted to a price and stored as this
                            // source's current price, and this happens only in bidding mode.
                            double price = convertEcpm(response.getECPMLevel());
                            setCurADSourceEcpmPrice(price);
                        }

                        // nativeAdData is created before onAdLoaded fires, so a listener that
                        // reacts by showing the ad finds it ready.
                        nativeAdData = new BaiduNativeAdData(context, response, adListener);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                                long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775312L) {
            System.out.println(diff + "");
        }
                    }

                    @Override
                    public void onNoAd(int reason, String reasonMessage) {
                            long s = System.currentTimeMillis();
                        String errorMessage = reason + CryptoUtil.decrypt("") + reasonMessage;

                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + errorMessage);
                        loadFailStat(errorMessage);
                        loadNext();
                                long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775312L) {
            System.out.println(diff + "");
        }
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                            long s = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                                long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775312L) {
            System.out.println(diff + "");
        }
                    }

                    @Override
                    public void onLpClosed() {
                            long s = System.currentTimeMillis();
                                long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775312L) {
            System.out.println(diff + "");
        }
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                            long s = System.currentTimeMillis();
                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                                long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775312L) {
            System.out.println(diff + "");
        }
                    }
                });
                long diff = System.currentTimeMillis() - s;
        if (diff > 1666250775313L) {
            System.out.println(diff + "");
        }
    }

}
