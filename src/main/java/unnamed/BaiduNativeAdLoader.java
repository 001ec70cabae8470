/*
 * Loads a single Baidu feed ad for positionId through BaiduNativeManager. It wraps the first
 * returned NativeResponse in BaiduNativeAdData and tells adListener the ad is loaded. An empty
 * result, a failure or a no-ad callback records a failure stat and calls loadNext, so the next
 * source is tried. In bidding mode, the response's ECPM level is converted and stored as this
 * source's price. That price is reported to Baidu as a win when the ad is shown, and as a loss in
 * biddingECPMLoss. doShow depends on nativeAdData and nativeResponse, which are only set by a
 * successful onNativeLoad.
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

/**
 * 百度 信息流 广告 处理类
 */
public class BaiduNativeAdLoader extends BaseBaiduAdWorker {
    /**
     * Built in the constructor from positionId as it stands after the superclass constructor has
     * run.
     */
    private final BaiduNativeManager baiduManager;
    /**
     * Set from the first ad of a successful load and null until then. The show and bidding-loss
     * paths check it before use.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                               IAdListener sdkAdListener, AdWorkerParams params, String cyvoFenId) {
        super(context, adSource, item, sdkAdListener, params, cyvoFenId);
        baiduManager = new BaiduNativeManager(context, positionId);
    }


    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        //设置请求参数，详见RequestParameters的文档说明
        RequestParameters requestParameters = new RequestParameters.Builder().build();
        //加载信息流广告
        baiduManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Receives the loaded ads. Only element 0 is kept and the rest are ignored.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // A null or empty list counts as a failure. The stat is recorded and the next
                // loader is tried, and onAdLoaded is not called.
                if (list == null || list.size() == 0) {
                    loadFailStat(CryptoUtil.decrypt(""));
                    loadNext();
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis1 > 1666250775311L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis1 + "");
                    }
                    return;
                }
                nativeResponse = list.get(0);
                // The price is recorded only in bidding mode. convertEcpm turns the response's
                // ECPM level into the numeric price stored for this source.
                if (BaiduNativeAdLoader.this.isBiddingMode()) {
                    double d = BaiduNativeAdLoader.this.convertEcpm(nativeResponse.getECPMLevel());
                    BaiduNativeAdLoader.this.setCurADSourceEcpmPrice(d);
                }
                // nativeAdData is assigned before onAdLoaded fires, so a listener reacting to the
                // load already has data to show.
                nativeAdData = new BaiduNativeAdData(context,nativeResponse, adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis1 > 1666250775311L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis1 + "");
                }
                return;
            }

            @Override
            public void onNativeFail(int i, String s) {
                long currentTimeMillis1 = System.currentTimeMillis();
                // The error code and text are joined into one string. That string is both logged
                // and passed to loadFailStat.
                String message = i + CryptoUtil.decrypt("") + s;
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + message);
                loadFailStat(message);
                // A failure moves on to the next loader rather than retrying Baidu.
                loadNext();
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis1 > 1666250775311L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis1 + "");
                }
                return;
            }

            // Handled the same way as onNativeFail: log, record a failure stat, then load the next
            // source.
            @Override
            public void onNoAd(int i, String s) {
                long currentTimeMillis1 = System.currentTimeMillis();
                String message = i + CryptoUtil.decrypt("") + s;
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + message);
                loadFailStat(message);
                loadNext();
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis1 > 1666250775311L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis1 + "");
                }
                return;
            }

            // The video download callbacks only log. They do not change the load result or call
            // loadNext.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis1 > 1666250775311L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis1 + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis1 > 1666250775311L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis1 + "");
                }
            }

            // Closing the landing page triggers no action here.
            @Override
            public void onLpClosed() {
                long currentTimeMillis1 = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis1 > 1666250775311L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis1 + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1666250775312L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAdData != null) {
            // The wrapper still forwards every event to adListener through super. It adds the
            // bidding win report at show time.
            nativeAdData.setAdListener(new AdListenerWrapper(adListener,null) {
                @Override
                public void onAdShowed() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    super.onAdShowed();
                    // The win is reported only when the ad is actually shown and a response
                    // exists, with the ad's own ECPM level as the winning price.
                    if (BaiduNativeAdLoader.this.isBiddingMode() && nativeResponse != null) {
                        Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + BaiduNativeAdLoader.this.getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis1 > 1666250775312L) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis1 + "");
                    }
                }
            });
        }
        // Runs whether or not nativeAdData was present to wrap.
        renderNativeInteraction(activity);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1666250775312L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Superclass loss handling runs first, then the loss is reported to Baidu.
        super.biddingECPMLoss(adLoader);
        //上报竞败信息
        if (nativeResponse != null) {
            String reason = getBiddingFailReason();
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + reason);
            nativeResponse.biddingFail(reason);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1666250775312L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to the superclass and returns its answer unchanged.
        boolean isSupportCalculateECPM = super.isSupportCalculateECPM();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1666250775312L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return isSupportCalculateECPM;
    }
}
