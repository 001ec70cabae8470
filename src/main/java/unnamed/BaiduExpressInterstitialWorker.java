/*
 * Wraps the SDK's ExpressInterstitialAd in the base ad worker's lifecycle. loadAfterInit creates
 * the ad for the configured position, attaches a listener and starts the load; doShow later
 * displays it. The listener turns SDK callbacks into IAdListener events (loaded, showed, clicked,
 * closed), and sends no-fill or failure callbacks to loadFailStat and then loadNext. The
 * interstitialAd field is the shared state: it stays null until loadAfterInit runs, so doShow and
 * biddingECPMLoss both check it before use.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

public class BaiduExpressInterstitialWorker extends BaseBaiduAdWorker {
    /**
     * Assigned only in loadAfterInit and replaced on each call there, so every other use must
     * allow for null.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument to the base worker unchanged; no SDK object is created until
     * loadAfterInit runs.
     */
    public BaiduExpressInterstitialWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String moduleId) {
        super(ctx, adSource, positionConfigItem, listener, params, moduleId);
    }

    /**
     * Runs the base class's loss handling first, then sends the reason from getBiddingFailReason
     * to the SDK's biddingFail. If no ad has been created yet, the SDK is not told.
     */
    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {
        long start  = System.currentTimeMillis();
        super.biddingECPMLoss(adLoader);
        if(interstitialAd != null) {
            String errMsg = getBiddingFailReason();
            interstitialAd.biddingFail(errMsg);
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1666250775308L) {
            System.out.println(diff+"");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start  = System.currentTimeMillis();
        // Shows the ad only when it exists and the SDK reports it ready. Otherwise it reports
        // failure with code -100, so calling doShow before loading finishes yields a failure event
        // rather than a NullPointerException.
        if(interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        }else{
            reportFail(-100, CryptoUtil.decrypt(""));
        }
        long diff = System.currentTimeMillis() - start;
        if (diff > 1666250775308L) {
            System.out.println(diff+"");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start  = System.currentTimeMillis();
        boolean res = super.isSupportCalculateECPM();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1666250775308L) {
            System.out.println(diff+"");
        }
        return res;
    }

    @Override
    protected void loadAfterInit() {
        long start  = System.currentTimeMillis();
        // Builds the ad from the base class's application and positionId. Each call replaces any
        // earlier instance, and the listener below is attached to the new one.
        interstitialAd = new ExpressInterstitialAd(application, positionId);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onADExposed() {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // Forwarded only when a listener was supplied; with a null adListener, exposures
                // are only logged.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onADExposureFailed() {
                long start  = System.currentTimeMillis();
                // Uses the same -100 code as the not-ready branch of doShow, so a listener cannot
                // tell these two failures apart by code.
                reportFail(-100, CryptoUtil.decrypt(""));
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onADLoaded() {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onAdClick() {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onAdClose() {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onAdFailed(int errorCode, String msg) {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                loadFailStat(errorCode, msg);
                loadNext();
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onLpClosed() {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onNoAd(int error, String msg) {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                loadFailStat(error, msg);
                loadNext();
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long start  = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long start  = System.currentTimeMillis();
                // The SDK's eCPM level passes through convertEcpm and is stored before onAdLoaded
                // fires, so a listener reacting to the load already sees the price. When eCPM is
                // not supported, no price is set here.
                if(isSupportCalculateECPM()){
                    double ecpm = convertEcpm(interstitialAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }

                if (adListener != null) {
                    Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                    adListener.onAdLoaded();
                }
                long diff = System.currentTimeMillis() - start;
                if (diff > 1666250775307L) {
                    System.out.println(diff+"");
                }
            }
        });
        // Called only after the listener is attached, so callbacks fired during or right after
        // loading are not lost.
        interstitialAd.load();
        long diff = System.currentTimeMillis() - start;
        if (diff > 1666250775308L) {
            System.out.println(diff+"");
        }
    }
}
