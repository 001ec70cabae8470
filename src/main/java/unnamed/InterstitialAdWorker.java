/*
 * Adapts the com.qq.e unified interstitial SDK to the framework's RewardVideoLoader contract.
 * loadAd builds the SDK ad with a listener whose callbacks forward to the framework: they record
 * the eCPM and the load result, report display, click and close events, and fall through to the
 * next source on failure. doShow, the bidding win and loss reports, and destroy all act on the
 * single interstitialAd field, which loadAd sets, so each of them first checks that a load was
 * attempted. getAdvertisersInformation reads the SDK's raw ad JSON by walking private fields
 * through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

/**
 * Inherits context, activity, positionId, extraParam, mutedConfig, winPrice and the loading and
 * statistics helpers from RewardVideoLoader. It adds only the SDK ad object.
 */
public class InterstitialAdWorker extends RewardVideoLoader {

    /**
     * Stays null until loadAd passes its activity check. It is replaced on every load, so
     * callbacks and reports always refer to the most recent request.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument to the base class unchanged; no SDK object is created until loadAd
     * runs.
     */
    public InterstitialAdWorker(Context context, AdSource appInfo, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, appInfo, positionConfigItem, adListener, adWorkerParams, requestId);
    }

    private void configMuted() {
        long time = System.currentTimeMillis();


        // 0 leaves the SDK default, 1 mutes, anything else plays with sound
        if (interstitialAd != null && mutedConfig != 0) {
            // The autoplay and detail-page options get the same flag, so a value of 2 turns sound
            // on for both, and 1 mutes both.
            boolean boolMut = (mutedConfig == 1);
            VideoOption videoOption = new VideoOption.Builder()
                    .setAutoPlayMuted(boolMut)
                    .setDetailPageMuted(boolMut)
                    .build();
            // This is applied before the load and again before the show, so the option also holds
            // for an ad object that already exists.
            interstitialAd.setVideoOption(videoOption);
        }
        long diff= System.currentTimeMillis()-time;
        if(diff>1666250768938L){
            System.out.println(diff+"");
        }
    }


    @Override
    public void destroy() {
        long time = System.currentTimeMillis();


        // The base cleanup runs first; the SDK ad is released afterwards.
        super.destroy();
        // The null check covers the case where loadAd returned early for lack of an activity and
        // no ad was ever built.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long diff= System.currentTimeMillis()-time;
        if(diff>1666250768938L){
            System.out.println(diff+"");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();


        if (interstitialAd != null) {
            // The mute option is reapplied at this point because mutedConfig may have changed
            // since loadAd ran.
            configMuted();
            interstitialAd.show(activity);
        }
        long diff= System.currentTimeMillis()-time;
        if(diff>1666250768938L){
            System.out.println(diff+"");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long time = System.currentTimeMillis();


        // Delegates to the reflection walk below, so any exception thrown there reaches the caller
        // through the Throwable clause.
        JSONObject adDataJsonObject = fetchAdvertiserInfo();
        long diff= System.currentTimeMillis()-time;
        if(diff>1666250768938L){
            System.out.println(diff+"");
        }
        return adDataJsonObject;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long time = System.currentTimeMillis();


        long diff= System.currentTimeMillis()-time;
        if(diff>1666250768938L){
            System.out.println(diff+"");
        }
        // Returning true tells the framework to use the price that onADReceive stores through
        // updateCurEcpmPrice.
        return true;
    }

    @Override
    protected void reportBiddingLoss(String winnerPrice, int price) {
        long time = System.currentTimeMillis();


        if (interstitialAd != null) {
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + winnerPrice + CryptoUtil.decrypt("") + price);
            // The losing price is passed first and winnerPrice third, matching the SDK call's
            // parameter order.
            interstitialAd.sendLossNotification(price, 1, winnerPrice);
        }
        long diff= System.currentTimeMillis()-time;
        if(diff>1666250768938L){
            System.out.println(diff+"");
        }
    }

    @Override
    protected void loadAd() {
        long time = System.currentTimeMillis();


        // The SDK constructor needs an Activity, so without one this source counts as failed at
        // once. loadNext hands the request to the next source before the failure is recorded in
        // the statistics.
        if (activity == null) {
            String errorInfo = CryptoUtil.decrypt("");
            Logger.logi(AD_LOG_TAG, errorInfo);
            loadNext();
            loadFailStat(errorInfo);
            // The toast appears only in debug builds of the framework, so the missing activity is
            // visible while testing.
            if (AdConfigHolder.getParams().isDebug()) {
                Toast.makeText(context, CryptoUtil.decrypt("") + cyvoFenId + " " + errorInfo, Toast.LENGTH_SHORT).show();
            }
            long diff= System.currentTimeMillis()-time;
            if(diff>1666250768938L){
                System.out.println(diff+"");
            }
            return;
        }
        // Every callback runs on whichever thread the SDK chooses and reaches the base class
        // through the outer instance's fields.
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long time = System.currentTimeMillis();


                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // The eCPM is read from interstitialAd, not from a callback argument. This works
                // only because the field is assigned in loadAd before loadAD is called.
                updateCurEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // Recorded before adListener is notified, so a listener that checks the load
                // result inside onAdLoaded already sees success.
                loadSucceed = true;

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onVideoCached() {
                long time = System.currentTimeMillis();


                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onRenderSuccess() {
                long time = System.currentTimeMillis();


                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onRenderFail() {
                long time = System.currentTimeMillis();


                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onADExposure() {
                long time = System.currentTimeMillis();


                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // Exposure, not onADOpened, is the event reported to the framework as shown.
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onADOpened() {
                long time = System.currentTimeMillis();


                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onADClicked() {
                long time = System.currentTimeMillis();


                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onADLeftApplication() {
                long time = System.currentTimeMillis();


                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }

            @Override
            public void onADClosed() {
                long time = System.currentTimeMillis();


                Logger.logi(null, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }

            // The failure path mirrors the missing-activity branch: tracking is requested first,
            // then the fallback runs, and then the SDK's error code and message are recorded
            // together.
            @Override
            public void onNoAD(AdError adError) {
                long time = System.currentTimeMillis();


                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + adError.getErrorMsg());
                requestTrackingUrl("", 0, 3);
                loadNext();
                loadFailStat(adError.getErrorCode() + CryptoUtil.decrypt("") + adError.getErrorMsg());
                long diff= System.currentTimeMillis()-time;
                if(diff>1666250768938L){
                    System.out.println(diff+"");
                }
            }
        };
        // An empty or null extraParam selects the three-argument constructor. Otherwise extraParam
        // is passed as the fifth argument, with null in the fourth.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener);
        } else {

            interstitialAd = new UnifiedInterstitialAD(activity, positionId, interstitialListener, null, extraParam);
        }
        // The mute option must be set between construction and loadAD, so that it is already in
        // place when the ad is fetched.
        configMuted();
        interstitialAd.loadAD();
        long diff= System.currentTimeMillis()-time;
        if(diff>1666250768938L){
            System.out.println(diff+"");
        }
    }

    /**
     * 竞价返回，对于竞胜的返回
     */
    @Override
    protected void reportBiddingWin() {
        long time = System.currentTimeMillis();


        if (interstitialAd != null) {
            // winPrice is inherited from the base class and is expected to be set before the
            // framework reports the win.
            interstitialAd.sendWinNotification(winPrice);
        }
        long diff= System.currentTimeMillis()-time;
        if(diff>1666250768938L){
            System.out.println(diff+"");
        }
    }

    // Walks the SDK's private fields by reflection down to the ad's raw JSON data
    protected JSONObject fetchAdvertiserInfo() throws Throwable {
        long time = System.currentTimeMillis();


        // This must run only after loadAd has created interstitialAd; on null, the getClass call
        // on the next line throws.
        LiteAbstractAD liteAbstractAD = interstitialAd;
        // The first field is declared two levels up the hierarchy, so the lookup starts from the
        // grandparent of the runtime class. Each later hop looks on the class of the object just
        // read.
        Object objNadaDataTwo = FieldReflector.getField(liteAbstractAD, liteAbstractAD.getClass().getSuperclass().getSuperclass(), CryptoUtil.decrypt(""));
        Object objRequestManager = FieldReflector.getField(objNadaDataTwo, objNadaDataTwo.getClass(), CryptoUtil.decrypt(""));
        Object objHashMap = FieldReflector.getField(objRequestManager, objRequestManager.getClass(), CryptoUtil.decrypt(""));
        Object objNadaDataOne = FieldReflector.getField(objHashMap, objHashMap.getClass(), CryptoUtil.decrypt(""));
        Object objPos = FieldReflector.getField(objNadaDataOne, objNadaDataOne.getClass(), CryptoUtil.decrypt(""));
        Object objData = FieldReflector.getField(objPos, objPos.getClass(), CryptoUtil.decrypt(""));
        // The final field belongs to the superclass of the data object. A null at any hop fails
        // the next getClass call, so the exception propagates rather than a null being returned.
        JSONObject adDataJsonObject = (JSONObject) FieldReflector.getField(objData, objData.getClass().getSuperclass(), CryptoUtil.decrypt(""));
        long diff= System.currentTimeMillis()-time;
        if(diff>1666250768938L){
            System.out.println(diff+"");
        }
        return adDataJsonObject;
    }
}
