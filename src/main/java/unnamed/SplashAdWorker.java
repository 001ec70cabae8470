/*
 * Wraps the Baidu splash ad for the shared ad-worker base. loadAfterInit builds a SplashAd sized
 * to the screen and starts loading it, and its listener forwards cache, failure, click, present
 * and dismiss events to adListener. Once the ad is cached, doShow renders it into the banner
 * container taken from params. In bidding mode the cached ad's ECPM level becomes this source's
 * price. The splashAd field is shared by load, show, bidding and destroy, and doShow expects
 * loadAfterInit to have created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

public class SplashAdWorker  extends BaseBaiduAdWorker {

    private SplashAd splashAd;
    public SplashAdWorker(Context ctx, AdSource ao, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sourceRequestId) {
        super(ctx,ao, positionConfigItem, adListener, params, sourceRequestId);
    }

    @Override
    protected void biddingECPMLoss(AdLoader loader) {
        // The base bookkeeping always runs, but the loss reason is sent to the SDK only once an ad
        // object exists.
        super.biddingECPMLoss(loader);
        if(splashAd!=null) {
            String reason = getBiddingFailReason();
            Logger.logd(AD_LOG_TAG,CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + reason);
            splashAd.biddingFail(reason);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if(splashAd!=null) {
            splashAd.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {

        // Without a container there is nowhere to attach the splash view, so the error is logged
        // and shown as a debug toast and nothing is displayed.
        if(params.getBannerContainer()==null) {
            String error = CryptoUtil.decrypt("");
            Logger.loge(AD_LOG_TAG,error);
            debugToast(error);
            return;
        }
        splashAd.show(params.getBannerContainer());
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return super.isSupportCalculateECPM();
    }

    @Override
    protected void loadAfterInit() {
        // Sizes come in dp from the current configuration, so a 360x800 dp screen requests a
        // splash 360 wide and 800 high.
        int width = context.getResources().getConfiguration().screenWidthDp;
        int height = context.getResources().getConfiguration().screenHeightDp;
        RequestParameters.Builder builder = new RequestParameters.Builder().setHeight(height).setWidth(width)
                .addExtra(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""))
                .addExtra(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""))
                .addExtra(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""));
        splashAd = new SplashAd(context.getApplicationContext(), positionId, builder.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {

            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onAdCacheSuccess() {
                // Readiness is signalled on cache success rather than in the empty onADLoaded. In
                // bidding mode the SDK's ECPM level is converted and set as this source's price
                // before the listener hears of the load.
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if(isBiddingMode()){
                    double ecpm = convertEcpm(splashAd.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(final String s) {
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + s);
                // The failure is recorded for statistics, and loadNext then hands over to the next
                // source.
                loadFailStat(s);
                loadNext();
            }

            @Override
            public void onAdClick() {
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdDismissed() {
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdPresent() {
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // On presentation the SDK is told that this ad won at its own ECPM level.
                if(splashAd!=null) {
                    Logger.logd(AD_LOG_TAG,CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
            }

            @Override
            public void onLpClosed() {
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
            }
        });
        splashAd.load();
    }
}
