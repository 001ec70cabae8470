/*
 * Adapts Baidu feed (native) ads to the base ad worker. loadAfterInit requests a feed ad through a
 * BaiduNativeManager built for positionId. On success the first response is kept in
 * nativeResponse, wrapped as nativeAdData and reported to adListener; any failure records a
 * load-fail stat and calls loadNext. doShow later attaches a show listener and renders the view.
 * In bidding mode the same nativeResponse is told of a win when the ad is shown, or of a loss
 * through biddingECPMLoss, so a load must succeed before those calls have a response to act on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.util.List;

public class BaiduNativeAdapter extends BaseBaiduAdWorker {
    /**
     * Created once in the constructor with positionId from the base class and reused for every
     * load.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Assigned only in onNativeLoad and null until a load succeeds, which is why the bidding win
     * and loss paths check it first.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeAdapter(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, AdWorkerParams params, String tag) {
        super(ctx, source, positionConfig, adListener, params, tag);
        nativeManager = new BaiduNativeManager(ctx, positionId);
    }

    /**
     * Returns the base class answer unchanged.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.isSupportCalculateECPM();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250775317L)
            System.out.println(elapsed + "");
        return supported;
    }

    /**
     * If a native ad was loaded, its listener is replaced by a wrapper around adListener that adds
     * the bidding-win report on show. renderNativeView then runs whether or not nativeAdData
     * exists.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null){
                @Override
                public void onAdShowed() {
                    long showStartTime = System.currentTimeMillis();
                    super.onAdShowed();
                    if (BaiduNativeAdapter.this.isBiddingMode()) {//百度信息流广告竞价成功
                        if (nativeResponse != null) {
                            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("")+BaiduNativeAdapter.this.getSource().getSourceType()+CryptoUtil.decrypt("")+
                                    positionId+ CryptoUtil.decrypt("")+
                                    nativeResponse.getECPMLevel());
                            // The win is reported at the response's own ECPM level, the same value
                            // that the load converted into the stored price; super.onAdShowed()
                            // has already run by this point.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }

                    }
                    long showElapsed = System.currentTimeMillis() - showStartTime;
                    if(showElapsed>1666250775317L)
                        System.out.println(showElapsed + "");
                }
            });
        }

        renderNativeView();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250775317L)
            System.out.println(elapsed + "");
    }

    /**
     * After the base handling, passes the reason from getBiddingFailReason to Baidu's biddingFail,
     * but only when a response was loaded.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(loader);
        if (nativeResponse != null) {
            String reason = getBiddingFailReason();
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("")+getSource().getSourceType()+CryptoUtil.decrypt("")+
                    positionId+ CryptoUtil.decrypt("")+ reason);
            nativeResponse.biddingFail(reason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250775317L)
            System.out.println(elapsed + "");
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Width is taken from the banner container only when it is positive. A container that has
        // not been laid out yet reports 0, and then no width is set on the request.
        ViewGroup bannerContainer = params != null ? params.getBannerContainer() : null;
        int width = bannerContainer != null ? bannerContainer.getWidth() : 0;
        if (width > 0){
            builder.setWidth(width);
        }
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            // Only logs; closing the landing page changes no state here.
            @Override
            public void onLpClosed() {
                long callbackStart = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if(callbackElapsed>1666250775317L)
                    System.out.println(callbackElapsed + "");
            }

            // Builds a code-plus-message string, logs it and records it with loadFailStat before
            // calling loadNext.
            @Override
            public void onNativeFail(int i, String s) {
                long callbackStart = System.currentTimeMillis();
                String errorMsg = i +  CryptoUtil.decrypt("") + s;
                Logger.loge(AD_LOG_TAG,  CryptoUtil.decrypt("") + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if(callbackElapsed>1666250775317L)
                    System.out.println(callbackElapsed + "");
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long callbackStart = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt("") );


                // A null or empty list is treated like a failure: the stat is recorded, loadNext
                // is called, and the method returns before any field is touched.
                if (list == null || list.size() == 0){
                    loadFailStat( CryptoUtil.decrypt(""));
                    loadNext();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if(callbackElapsed>1666250775317L)
                        System.out.println(callbackElapsed + "");
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored.
                nativeResponse = list.get(0);
                // In bidding mode the ECPM level is converted to a price and stored before
                // onAdLoaded fires.
                if (isBiddingMode() ) {
                    double realPrice =  BaiduNativeAdapter.this.convertEcpm(nativeResponse.getECPMLevel()) ;
                    setCurADSourceEcpmPrice(realPrice);
                }
                // Both branches build the same BaiduNativeAdData; style type 37 only adds a cast
                // to XAdNativeResponse so its video material is preloaded.
                if (nativeResponse.getStyleType() == 37 ) {
                    Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                    nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);
                    ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                } else {
                    Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                    nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);
                }

                // adListener may be null, in which case the load completes without notifying
                // anyone.
                if (adListener != null){
                    adListener.onAdLoaded();
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if(callbackElapsed>1666250775317L)
                    System.out.println(callbackElapsed + "");
            }

            // Handled the same way as onNativeFail.
            @Override
            public void onNoAd(int i, String s) {
                long callbackStart = System.currentTimeMillis();
                String errorMsg = i +  CryptoUtil.decrypt("") + s;
                Logger.loge(AD_LOG_TAG,  CryptoUtil.decrypt("") + errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if(callbackElapsed>1666250775317L)
                    System.out.println(callbackElapsed + "");
            }

            // Video download results are only logged; they neither change the loaded state nor
            // notify adListener.
            @Override
            public void onVideoDownloadFailed() {
                long callbackStart = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if(callbackElapsed>1666250775317L)
                    System.out.println(callbackElapsed + "");
            }

            @Override
            public void onVideoDownloadSuccess() {
                long callbackStart = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if(callbackElapsed>1666250775317L)
                    System.out.println(callbackElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed>1666250775317L)
            System.out.println(elapsed + "");
    }
}
