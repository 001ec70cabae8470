/*
 * Loads one feed ad for a position through BaiduNativeManager, wraps the result in
 * BaiduNativeAdData and reports bidding outcomes back to the SDK response. loadAfterInit starts
 * the async request. On any failure its callbacks record loadFailStat and call loadNext; on
 * success they store the first NativeResponse and nativeAdData, then fire onAdLoaded. doShow later
 * wraps the listener so that a shown ad reports bidding success, and biddingECPMLoss reports a
 * lost bid. Both reports read the shared nativeResponse field and do nothing while it is still
 * null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.torreren.app.CryptoUtil;

import java.util.List;

public class BaiduFeedAdLoader extends BaseBaiduAdWorker {

    /**
     * Set only in onNativeLoad to the first item of a non-empty result. It stays null until a load
     * succeeds, and both bidding reports skip the SDK call while it is null.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once per loader, bound to the inherited positionId; every loadAfterInit call reuses
     * this manager.
     */
    private BaiduNativeManager nativeManager;

    public BaiduFeedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener requestListener, AdWorkerParams adWorkerParams, String cyvoFenId) {
        super(context, adSource, positionConfigItem, requestListener, adWorkerParams, cyvoFenId);
        nativeManager = new BaiduNativeManager(context, positionId);
    }

    /**
     * Runs the base handling first, then, only if a response was loaded, passes the base class's
     * fail reason to the SDK through biddingFail.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        final long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(loser);
        if (nativeResponse != null) {
            // Despite its name, this holds the string returned by getBiddingFailReason, not an
            // eCPM value.
            String ecpm = getBiddingFailReason();
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + ecpm);
            nativeResponse.biddingFail(ecpm);
        }
        final long endTime = System.currentTimeMillis();
        long openWaitDuration = endTime - startTime;
        if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
    }


    /**
     * The listener is wrapped only when nativeAdData exists. adStyle is set and renderNativeView
     * is called on every call, even when no ad data was loaded.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            //注册一个包装AdListener用来做竞价上报回调
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                // super.onAdShowed() runs before the bidding report. Success is reported only in
                // bidding mode, using the response's own ECPM level as the winning value.
                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    if (isBiddingMode() && nativeResponse != null) {
                        Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long endTime = System.currentTimeMillis();
                    long openWaitDuration = endTime - startTime;
                    if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
                }
            });
        }
        // Set to 2 on each call, before renderNativeView runs.
        adStyle = 2;
        renderNativeView();
        long endTime = System.currentTimeMillis();
        long openWaitDuration = endTime - startTime;
        if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
    }

    /**
     * Always returns FEED; the timing around it does not change the result.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long openWaitDuration = endTime - startTime;
        if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
        return adSourceType;
    }

    /**
     * Returns the base class's answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long endTime = System.currentTimeMillis();
        long openWaitDuration = endTime - startTime;
        if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
        return isSupportCalculateECPM;
    }

    /**
     * Builds RequestParameters with no options set and starts an asynchronous feed request.
     * Results arrive only through the listener below, so this method returns before any ad is
     * available.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();

        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            // Only logs; no loader state changes.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long endTime = System.currentTimeMillis();
                long openWaitDuration = endTime - startTime;
                if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
            }

            // Builds the message from reasonCode, a separator and msg, records it as a load
            // failure, then calls loadNext so the next source can be tried.
            @Override
            public void onNativeFail(int reasonCode, String msg) {
                long startTime = System.currentTimeMillis();
                String errorMessage = reasonCode + CryptoUtil.decrypt("") + msg;
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + errorMessage);
                loadFailStat(errorMessage);
                loadNext();
                long endTime = System.currentTimeMillis();
                long openWaitDuration = endTime - startTime;
                if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));

                // A null list and an empty list take the same failure path. The return keeps
                // list.get(0) from running on an empty list.
                if (list == null || list.size() == 0) {
                    //广告数据为空
                    String failReason = CryptoUtil.decrypt("");
                    loadFailStat(failReason);
                    loadNext();
                    long endTime = System.currentTimeMillis();
                    long openWaitDuration = endTime - startTime;
                    if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
                    return;
                }
                // Only the first response is used; any further items in the list are ignored.
                nativeResponse = list.get(0);
                // In bidding mode the price from convertEcpm(getECPMLevel()) is stored before
                // nativeAdData is built, so it is already set when onAdLoaded fires.
                if (isBiddingMode()) {
                    double price = convertEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(price);
                }
                // Both branches build the same BaiduNativeAdData. Style type 37 additionally casts
                // to XAdNativeResponse and preloads video material; the cast throws
                // ClassCastException if the response is not that type.
                if (nativeResponse.getStyleType() == 37) {
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);
                    XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
                    xAdNativeResponse.preloadVideoMaterial();
                } else {
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);
                }
                // onAdLoaded fires only after nativeAdData has been assigned, and it is skipped
                // when no listener was given.
                if (adListener!=null){
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long openWaitDuration = endTime - startTime;
                if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
            }

            // Handled exactly like onNativeFail: the failure is recorded and loading moves on to
            // the next source.
            @Override
            public void onNoAd(int reasonCode, String msg) {
                long startTime = System.currentTimeMillis();
                String errorMessage = reasonCode + CryptoUtil.decrypt("") + msg;
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + errorMessage);
                loadFailStat(errorMessage);
                loadNext();
                long endTime = System.currentTimeMillis();
                long openWaitDuration = endTime - startTime;
                if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
            }

            // Only logs; a failed video download does not fail the load.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long endTime = System.currentTimeMillis();
                long openWaitDuration = endTime - startTime;
                if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
            }

            // Only logs; nativeAdData was already created in onNativeLoad.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long endTime = System.currentTimeMillis();
                long openWaitDuration = endTime - startTime;
                if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
            }
        });
        long endTime = System.currentTimeMillis();
        long openWaitDuration = endTime - startTime;
        if (openWaitDuration > 1666250775309L) {System.out.println(openWaitDuration + "");}
    }
}
