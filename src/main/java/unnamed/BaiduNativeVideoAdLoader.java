/*
 * Loads one Baidu feed video ad, sized to the screen width at 16:9, and shows it through the ad
 * core's native rendering in the caller's banner container. loadAfterInit requests the feed, and
 * the first response becomes both the bidding price source and a BaiduNativeAdData, whose video is
 * preloaded before the listener hears onAdLoaded. doShow wraps the listener so that a show reports
 * a bidding win to the SDK, while biddingECPMLoss reports a loss. An empty list, a no-ad callback
 * or a fail callback records the failure and hands over to the next step.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ScreenUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.util.List;

public class BaiduNativeVideoAdLoader extends BaseBaiduAdWorker {

    /**
     * Built once per loader for the step's code id, positionId, and reused by each load.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * The response used by the last successful load; null before one, and checked so that bidding
     * reports are sent only for a loaded ad.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeVideoAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener IAdListener, AdWorkerParams params, String s) {
        super(context, adSource, positionConfigItem, IAdListener, params, s);
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    @Override
    protected void doShow(Activity activity) {
        long st = System.currentTimeMillis();
        // With no params or no banner container there is nowhere to render, so the show is
        // recorded as a load failure and the next step is tried instead.
        if (params ==  null || params.getBannerContainer() == null) {
            String adLogTag = CryptoUtil.decrypt("");
            Logger.loge(AD_LOG_TAG,  adLogTag);
            loadFailStat( adLogTag);
            loadNext();
            long et = System.currentTimeMillis() - st;
            String sss = "";
            if (et > 1666250775316L){
                System.out.println(et + sss);
            }
            return;
        }
        // nativeAdData exists only after onNativeLoad; its listener is replaced by a wrapper that
        // keeps the loader listener's callbacks and adds the bidding win report.
        if(nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerWrapper(adListener,null){
                @Override
                public void onAdShowed() {
                    long st = System.currentTimeMillis();
                    super.onAdShowed();
                    // A win is reported only in bidding mode, priced at the response's own eCPM
                    // level.
                    if(isBiddingMode() && nativeResponse != null){
                        Logger.logd(AD_LOG_TAG,  CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long et = System.currentTimeMillis() - st;
                    String sss = "";
                    if (et > 1666250775315L){
                        System.out.println(et + sss);
                    }
                }
            });
        }
        // The base renderNativeView first records adStyle in the statistics.
        renderNativeView();
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250775316L){
            System.out.println(et + sss);
        }
    }

    @Override
    protected boolean isVideo() {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250775316L){
            System.out.println(et + sss);
        }
        return true;
    }

    @Override
    protected void loadAfterInit() {
        long st = System.currentTimeMillis();
        // 16:9 request size: a 1080-pixel-wide screen asks for 1080 by 607, since 1080 / 1.7777778
        // is just under 607.5 and the cast truncates.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        RequestParameters p = new RequestParameters.Builder().setWidth(screenWidth).setHeight((int) (screenWidth/1.7777778f)).build();
        nativeManager.loadFeedAd(p, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long st = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                // An empty or null list counts as a failed load and hands over to the next step.
                if(list == null || list.size() == 0){
                    String adLogTag = CryptoUtil.decrypt("");
                    loadFailStat(adLogTag);
                    loadNext();
                    long et = System.currentTimeMillis() - st;
                    String sss = "";
                    if (et > 1666250775314L){
                        System.out.println(et + sss);
                    }
                    return;
                }

                // Only the first response is used; any others are dropped.
                nativeResponse = list.get(0);

                // convertEcpm turns a level of "1250" into 12.5; an unparsable or null level gives
                // 0.
                if(isBiddingMode()) {
                    double cpm = convertEcpm(nativeResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(cpm);
                }
                // The ad data starts with the loader's listener; doShow later swaps in the
                // wrapper.
                nativeAdData = new BaiduNativeAdData(context, nativeResponse, adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (adListener!=null){
                    adListener.onAdLoaded();
                }
                long et = System.currentTimeMillis() - st;
                String sss = "";
                if (et > 1666250775314L){
                    System.out.println(et + sss);
                }
            }
            // Closing the landing page is only logged.
            @Override
            public void onLpClosed() {
                long st = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                long et = System.currentTimeMillis() - st;
                String sss = "";
                if (et > 1666250775314L){
                    System.out.println(et + sss);
                }
            }
            // This callback and onNativeFail both record the code and message together and move on
            // to the next step.
            @Override
            public void onNoAd(int errorCode, String message) { // 返回值 错误码 和错误原因
                long st = System.currentTimeMillis();
                String str = errorCode + CryptoUtil.decrypt("") + message;
                Logger.loge(AD_LOG_TAG,  CryptoUtil.decrypt("")+ str);
                loadFailStat(str);
                loadNext();
                long et = System.currentTimeMillis() - st;
                String sss = "";
                if (et > 1666250775314L){
                    System.out.println(et + sss);
                }
            }

            // Video download outcomes are only logged here and do not change whether the step has
            // loaded.
            @Override
            public void onVideoDownloadSuccess() {
                long st = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                long et = System.currentTimeMillis() - st;
                String sss = "";
                if (et > 1666250775314L){
                    System.out.println(et + sss);
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long st = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,  CryptoUtil.decrypt(""));
                long et = System.currentTimeMillis() - st;
                String sss = "";
                if (et > 1666250775314L){
                    System.out.println(et + sss);
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long st = System.currentTimeMillis();
                String errorMsg = errorCode + CryptoUtil.decrypt("") + message;
                Logger.loge(AD_LOG_TAG,  CryptoUtil.decrypt("")+ errorMsg);
                loadFailStat(errorMsg);
                loadNext();
                long et = System.currentTimeMillis() - st;
                String sss = "";
                if (et > 1666250775314L){
                    System.out.println(et + sss);
                }
            }
        });
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250775316L){
            System.out.println(et + sss);
        }
    }

    /**
     * Defers to the base: true only in bidding mode.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long st = System.currentTimeMillis();
        boolean result = super.isSupportCalculateECPM();
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250775316L){
            System.out.println(et + sss);
        }
        return result;
    }

    /**
     * The base class's loss handling runs first; then, if a response was loaded, the SDK gets
     * getBiddingFailReason's text as the loss reason.
     */
    @Override
    protected void biddingECPMLoss(AdLoader fromAdLoader) {
        long st = System.currentTimeMillis();
        super.biddingECPMLoss(fromAdLoader);
        if(nativeResponse != null){
            String reason = getBiddingFailReason();
            Logger.logd(AD_LOG_TAG,  CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + reason);
            nativeResponse.biddingFail(reason);
        }
        long et = System.currentTimeMillis() - st;
        String sss = "";
        if (et > 1666250775316L){
            System.out.println(et + sss);
        }
    }

}
