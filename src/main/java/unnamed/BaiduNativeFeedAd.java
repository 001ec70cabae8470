/*
 * Loads a Baidu feed ad through BaiduNativeManager, keeps the first NativeResponse returned, and
 * later reports bidding results back to that same response. loadAfterInit sends the request. Its
 * listener either records a failure and moves on with loadNext, or stores the response, sets the
 * eCPM price in bidding mode, wraps the response as nativeAdData and calls onAdLoaded. doShow
 * depends on that earlier load to attach its show hook before rendering. nativeResponse is the
 * state shared between the load callbacks, the loss report in biddingECPMLoss and the success
 * report fired on show.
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
import com.telmeno.core.adcore.global.AdSourceType;
import com.torreren.app.CryptoUtil;

import java.util.List;

public class BaiduNativeFeedAd extends BaseBaiduAdWorker {
    /**
     * Built once in the constructor with this worker's positionId; loadAfterInit reuses it for
     * each request.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * First ad of the latest successful load; null until onNativeLoad receives a non-empty list,
     * so every bidding report checks it first.
     */
    private NativeResponse nativeResponse ;

    public BaiduNativeFeedAd(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adsourceId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, adsourceId);
        nativeManager = new BaiduNativeManager(ctx,positionId);
    }

    /**
     * After the base handling of a lost bid, passes the reason from getBiddingFailReason to the
     * Baidu response; when no ad was loaded only the base handling runs.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(loader);
        if(nativeResponse != null) {
            String lossReason = getBiddingFailReason();
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("")+positionId+ CryptoUtil.decrypt("")+lossReason);
            nativeResponse.biddingFail(lossReason);
        }
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1666250775310L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * The show hook is attached only when nativeAdData exists, which only onNativeLoad sets, so a
     * call before a successful load skips the hook and goes straight to rendering.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if(nativeAdData != null){
            nativeAdData.setAdListener(new AdListenerWrapper(adListener,null){

                @Override
                public void onAdShowed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShowed();
                    // A win is reported when the ad is shown, not when it loads, and only in
                    // bidding mode; the price sent back is the response's own eCPM level.
                    if(isBiddingMode()){
                        if(nativeResponse != null) {
                            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("")+positionId+ CryptoUtil.decrypt("")+nativeResponse.getECPMLevel());
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long endTime = System.currentTimeMillis();

                    if (endTime - startTime > 1666250775310L) {
                        System.out.println(endTime - startTime + "");
                    }
                }
            });
        }
        this.adStyle = 2;
        renderNativeView();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1666250775310L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Always the FEED type; nothing is looked up.
     */
    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1666250775310L) {
            System.out.println(endTime - startTime + "");
        }
        return AdSourceType.FEED;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        boolean supportCalculateECPM = super.isSupportCalculateECPM();

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1666250775310L) {
            System.out.println(endTime - startTime + "");
        }
        return supportCalculateECPM;
    }

    /**
     * Requests a feed ad with default parameters; results come back only through the listener
     * callbacks below, not as a return value.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        final RequestParameters builder = new RequestParameters.Builder().build();


        nativeManager.loadFeedAd(builder, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if(adListener != null){
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1666250775310L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                String msg = i + CryptoUtil.decrypt("") + s;
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + msg);
                loadFailStat(msg);
                loadNext();
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1666250775310L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // A null or empty list counts as a failure and takes the same loadFailStat then
                // loadNext path as onNativeFail.
                if(list ==null||list.size()==0){
                    loadFailStat(CryptoUtil.decrypt(""));
                    loadNext();
                }else{
                    // Only the first response is kept; any further entries in the list are
                    // dropped.
                    nativeResponse = list.get(0);
                    // convertEcpm turns the SDK's eCPM level into a double, and the price is set
                    // before onAdLoaded is called so whatever reacts to the load can already read
                    // it.
                    if(isBiddingMode()){
                        double ecpm = convertEcpm(nativeResponse.getECPMLevel());
                        setCurADSourceEcpmPrice(ecpm);
                    }
                    // Rebuilt on each successful load; this is the object doShow checks and
                    // attaches its listener to.
                    nativeAdData = new BaiduNativeAdData(context,nativeResponse,adListener);
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }
                }
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1666250775310L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                String msg = i + CryptoUtil.decrypt("") + s;
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + msg);
                loadFailStat(msg);
                loadNext();
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1666250775310L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1666250775310L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long endTime = System.currentTimeMillis();

                if (endTime - startTime > 1666250775310L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1666250775310L) {
            System.out.println(endTime - startTime + "");
        }
    }
}
