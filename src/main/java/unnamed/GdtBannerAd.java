/*
 * Loads one banner through the UnifiedBannerView SDK as a RewardVideoLoader source. loadAd needs
 * an activity, builds the view with a listener that forwards SDK events to adListener, and records
 * the eCPM when the ad arrives. doShow later attaches the loaded view to the banner container from
 * params, and destroy releases it. Bidding wins and losses are reported back through the same
 * view, and getAdvertisersInformation reads advertiser data out of the view's internal fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.controller.AdViewController;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

public class  GdtBannerAd extends RewardVideoLoader {

    /**
     * Created in loadAd and null before that, so the show, destroy and bidding methods all check
     * it first.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD so that a repeated failure callback neither advances to the next
     * source nor records the failure again.
     */
    private  boolean loadFailed;

    public GdtBannerAd(Context context, AdSource baseAdConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adSourceType) {
        super( context,  baseAdConfig,  positionConfigItem,  adListener,  adWorkerParams,  adSourceType);
    }

    @Override
    public void destroy() {
        
        // The view is released after the base cleanup and may still be null if loadAd never had an
        // activity.
        super.destroy();
        Logger.logi(null, CryptoUtil.decrypt(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    protected void doShow(Activity activity) {
        if (bannerView != null && params != null && params.getBannerContainer() != null) {
            // Attaching only a parentless view keeps repeated doShow calls from adding it twice;
            // destroy is handed to AdViewController together with the container and view.
            if (bannerView.getParent() == null) {
                params.getBannerContainer().addView(bannerView);
                AdViewController.regAdView(params.getBannerContainer(), bannerView, this::destroy);
            }
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        // Any missing field in the reflection chain surfaces here as a thrown Throwable for the
        // caller to handle.
        return readBidInfo();
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // The price used for this source comes from updateCurEcpmPrice in onADReceive.
        return true;
    }

    // Walks the banner view's private fields by reflection down to the advertiser info JSON.
    protected  JSONObject readBidInfo() throws Throwable {
        // Requires a loaded bannerView; each step reads a field of the previous object, so a null
        // anywhere along the chain throws NullPointerException.
        Object bidProxy = FieldReflector.getField(bannerView, bannerView.getClass(), CryptoUtil.decrypt(""));
        // getField takes the declaring class explicitly, so this step and a later one look the
        // field up on a superclass rather than the runtime class.
        Object object2 = FieldReflector.getField(bidProxy, bidProxy.getClass().getSuperclass().getSuperclass(), CryptoUtil.decrypt(""));
        object2 = FieldReflector.getField(object2, object2.getClass(), CryptoUtil.decrypt(""));
        object2 = FieldReflector.getField(object2, object2.getClass(), CryptoUtil.decrypt(""));
        object2 = FieldReflector.getField(object2, object2.getClass().getSuperclass(), CryptoUtil.decrypt(""));
        object2 = FieldReflector.getField(object2, object2.getClass(), CryptoUtil.decrypt(""));
        object2 = FieldReflector.getField(object2, object2.getClass(), CryptoUtil.decrypt(""));
        object2 = FieldReflector.getField(object2, object2.getClass(), CryptoUtil.decrypt(""));
        object2 = FieldReflector.getField(object2, object2.getClass(), CryptoUtil.decrypt(""));
        // The cast throws ClassCastException if the last field holds anything other than a
        // JSONObject.
        JSONObject jsonObject2 = (JSONObject) FieldReflector.getField(object2, object2.getClass(), CryptoUtil.decrypt(""));
        return jsonObject2;
    }

    @Override
    protected void reportBiddingLoss(String winnerPrice, int rank) {
        if (bannerView != null) {
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId
                    + CryptoUtil.decrypt("") + winnerPrice + CryptoUtil.decrypt("") + rank);
            // Sends the rank and the winner's price to the SDK; nothing is sent when no banner was
            // created.
            bannerView.sendLossNotification(rank, 1, winnerPrice );
        }
    }


    @Override
    protected void loadAd() {
        // Without an activity the SDK view cannot be built, so the loader moves on to the next
        // source, records the failure and, in debug mode only, shows a toast including cyvoFenId.
        if (activity == null) {
            String errorInfo = CryptoUtil.decrypt("");
            Logger.logi(AD_LOG_TAG, errorInfo);
            loadNext();
            loadFailStat(errorInfo);
            if(AdConfigHolder.getParams().isDebug() ){
                Toast.makeText(context, CryptoUtil.decrypt("") + cyvoFenId + " " + errorInfo, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + adError.getErrorCode());
                // Guarded by loadFailed so loadNext and the failure stat run once per load.
                if (!loadFailed){
                    requestTrackingUrl("",0,3);
                    loadNext();
                    loadFailStat(adError.getErrorCode()+CryptoUtil.decrypt("")+adError.getErrorMsg());
                    loadFailed = true;
                }
            }

            @Override
            public void onADReceive() {
                // The eCPM and its level are stored before onAdLoaded fires, so the price is
                // already set when the listener runs.
                updateCurEcpmPrice(bannerView.getECPM(),bannerView.getECPMLevel());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }
        };

        // A non-empty extraParam selects the five-argument constructor; otherwise the
        // three-argument form is used.
        if( TextUtils.isEmpty(extraParam) ){
            bannerView = new UnifiedBannerView(activity, positionId, listener);
        }else{
            bannerView = new UnifiedBannerView(activity,positionId,listener,null,extraParam);
        }
        // The refresh interval is set before loadAD starts the request, whose outcome arrives
        // through the listener above.
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    protected void reportBiddingWin() {
        if (bannerView != null) {
            // Passes the winPrice held by the base loader; skipped when no banner exists.
            bannerView.sendWinNotification(winPrice);
        }
    }

}
