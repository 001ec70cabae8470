/*
 * Wraps the com.qq.e UnifiedInterstitialAD full-screen ad as one ad source of the base loader.
 * loadAd builds a single listener, creates the SDK ad for the current activity and positionId, and
 * starts a full-screen load. The SDK callbacks then drive adListener through loaded, showed,
 * clicked, video finished, reward finished and closed, or hand over to the next source through
 * loadNext and loadFailStat. doShow, the bidding win and loss reports and destroy all act on the
 * same interstitialAd, so they do nothing until loadAd has created it. getAdvertisersInfo reads a
 * JSONObject out of the SDK object's private fields by reflection.
 */
package unnamed;

import static com.torreren.app.StringDecryptor.decrypt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

public class InterstitialAdAdapter extends RewardVideoLoader {

    public InterstitialAdAdapter(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                 IAdListener adListener, AdWorkerParams adWorkerParams, String cyvoFenId) {

        super(context, adSource, positionConfigItem, adListener, adWorkerParams, cyvoFenId);
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();

        // The base class is torn down first, then the SDK ad; interstitialAd is not cleared, so it
        // still points at the destroyed ad afterwards.
        super.destroy();
        if (null != interstitialAd){
            interstitialAd.destroy();
        }

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250768931L;
        if (elapsed > threshold){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Assigned only in loadAd, before the load request goes out; it stays null until then, which
     * is why each user of it checks for null.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();

        // If no load has been started there is nothing to show and the call does nothing; the
        // shown code does not check loadSucceed here.
        if (interstitialAd != null){
            interstitialAd.showFullScreenAD(activity);
        }

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250768931L;
        if (elapsed > threshold){
            System.out.println(elapsed+"");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();

        // Delegates to the reflective reader below, so any missing field or cast failure there
        // reaches the caller as a Throwable.
        Object o = getAdvertisersInfo();

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250768931L;
        if (elapsed > threshold){
            System.out.println(elapsed+"");
        }

        return o;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250768931L;
        if (elapsed > threshold){
            System.out.println(elapsed+"");
        }

        // The price itself is not computed here: onADReceive passes the SDK's getECPM and
        // getECPMLevel to updateCurEcpmPrice.
        return true;
    }

    @Override
    protected boolean isVideo() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250768931L;
        if (elapsed > threshold){
            System.out.println(elapsed+"");
        }

        // Marks this interstitial as a video format for the base class, which matches the media
        // listener attached after a load.
        return true;
    }

    @Override
    protected void reportBiddingLoss(String adnId, int price) {
        long start = System.currentTimeMillis();

        // Without a created ad there is no SDK object to notify, so neither the log line nor the
        // loss notification is sent.
        if (interstitialAd != null){
            // The log joins four decrypted labels with the source type, positionId, the winning
            // network id and the price.
            StringBuilder sb = new StringBuilder();
            sb.append(decrypt(""));
            sb.append(getSource().getSourceType());
            sb.append(decrypt(""));
            sb.append(positionId);
            sb.append(decrypt(""));
            sb.append(adnId);
            sb.append(decrypt(""));
            sb.append(price);

            String tag = AD_LOG_TAG;
            String log = sb.toString();
            Logger.logd(tag, log);

            // The losing price and the winning network id go to the SDK after they are logged.
            interstitialAd.sendLossNotification(price, 1, adnId);
        }

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250768931L;
        if (elapsed > threshold){
            System.out.println(elapsed+"");
        }
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();

        // The SDK constructor below takes the activity, so without one the load is abandoned: it
        // is logged, loadNext moves to the next source, the failure is recorded, and in debug
        // builds a toast shows cyvoFenId with the message.
        if (activity == null){
            String msg = decrypt("");
            Logger.logi(AD_LOG_TAG, msg);
            loadNext();
            loadFailStat(msg);

            if (AdConfigHolder.getParams().isDebug()) {
                Toast.makeText(context, decrypt("") + cyvoFenId + " " + msg,
                        Toast.LENGTH_SHORT).show();
            }

            long elapsed = System.currentTimeMillis() - start;
            long threshold = 1666250768931L;
            if (elapsed > threshold){
                System.out.println(elapsed+"");
            }

            return;
        }
        // One listener serves the whole ad life cycle; the callbacks that carry results are
        // onADReceive, onNoAD, onADExposure, onADClicked and onADClosed, while the others only log
        // or do nothing.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();

                Logger.logi(null, decrypt(""));
                // The price is stored before onAdLoaded fires, so a listener that compares bids
                // when the load is reported already sees this source's ECPM.
                updateCurEcpmPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                // loadSucceed is set before the load is reported to adListener.
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive, so video events
                // from earlier loads are not seen.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long start = System.currentTimeMillis();

                        Logger.logi(null, decrypt(""));

                        long elapsed = System.currentTimeMillis() - start;
                        long threshold = 1666250768930L;
                        if (elapsed > threshold){
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();

                        Logger.logi(null, decrypt(""));

                        long elapsed = System.currentTimeMillis() - start;
                        long threshold = 1666250768930L;
                        if (elapsed > threshold){
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long start = System.currentTimeMillis();

                        Logger.logi(null, decrypt("") + duration);

                        long elapsed = System.currentTimeMillis() - start;
                        long threshold = 1666250768930L;
                        if (elapsed > threshold){
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();

                        Logger.logi(null, decrypt(""));

                        long elapsed = System.currentTimeMillis() - start;
                        long threshold = 1666250768930L;
                        if (elapsed > threshold){
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();

                        Logger.logi(null, decrypt(""));

                        long elapsed = System.currentTimeMillis() - start;
                        long threshold = 1666250768930L;
                        if (elapsed > threshold){
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();

                        Logger.logi(null, decrypt(""));
                        if (adListener != null) {
                            // Of the video events, only completion is forwarded to adListener; the
                            // other media callbacks only write a log line.
                            adListener.onVideoFinish();
                        }

                        long elapsed = System.currentTimeMillis() - start;
                        long threshold = 1666250768930L;
                        if (elapsed > threshold){
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();

                        StringBuilder sb = new StringBuilder();
                        sb.append(decrypt(""));
                        // When adError is null only the prefix is logged; otherwise the message
                        // and the code are appended, each after its own decrypted label.
                        sb.append(adError != null ? decrypt("") +adError.getErrorMsg() +
                                decrypt("")+adError.getErrorCode():"");

                        String log = sb.toString();
                        Logger.logi(null, log);

                        long elapsed = System.currentTimeMillis() - start;
                        long threshold = 1666250768930L;
                        if (elapsed > threshold){
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();

                        Logger.logi(null, decrypt(""));

                        long elapsed = System.currentTimeMillis() - start;
                        long threshold = 1666250768930L;
                        if (elapsed > threshold){
                            System.out.println(elapsed+"");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();

                        Logger.logi(null, decrypt(""));

                        long elapsed = System.currentTimeMillis() - start;
                        long threshold = 1666250768930L;
                        if (elapsed > threshold){
                            System.out.println(elapsed+"");
                        }
                    }
                });

                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();

                Logger.logi(null, decrypt(""));

                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();

                // This is the no-fill path: after the tracking request and a log line, loadNext
                // passes the request to the next source and loadFailStat records the error code
                // and message joined by a decrypted separator.
                requestTrackingUrl("", 0,3);
                Logger.logi(null, decrypt("") + adError.getErrorMsg());
                loadNext();
                String errorMsg = adError.getErrorCode() + decrypt("") + adError.getErrorMsg();
                loadFailStat(errorMsg);

                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();

                Logger.logi(null, decrypt(""));

                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();

                Logger.logi(null, decrypt(""));
                if (adListener != null) {
                    // Exposure, not onADOpened, is what the caller is told counts as the ad being
                    // shown.
                    adListener.onAdShowed();
                }

                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();

                Logger.logi(null, decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();


                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();

                Logger.logi(null, decrypt(""));
                if (adListener != null) {
                    // On close, reward finished is reported before closed, so callers that wait
                    // for a reward also get one from this interstitial.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();

                }

                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();


                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }

            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();


                long elapsed = System.currentTimeMillis() - start;
                long threshold = 1666250768930L;
                if (elapsed > threshold){
                    System.out.println(elapsed+"");
                }
            }
        };
        // With no extraParam (null or empty) the three-argument constructor is used; otherwise
        // extraParam is passed as the fifth argument with null in the fourth.
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener, null, extraParam);
        }
        // The outcome of the load arrives later through the listener above: onADReceive on success
        // or onNoAD on failure.
        interstitialAd.loadFullScreenAD();

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250768931L;
        if (elapsed > threshold){
            System.out.println(elapsed+"");
        }
    }

    @Override
    protected void reportBiddingWin() {
        long start = System.currentTimeMillis();

        if (interstitialAd != null){
            // The price sent is the base class's winPrice field.
            interstitialAd.sendWinNotification(winPrice);
        }

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250768931L;
        if (elapsed > threshold){
            System.out.println(elapsed+"");
        }
    }

    /**
     * Walks a chain of five private fields whose names are decrypted at runtime. The first is read
     * from the ad's grandparent class, the next three from each value's own class, and the last
     * from the superclass of the fourth value. The result is cast to JSONObject, so a field that
     * is absent or has the wrong type ends the method with an exception.
     */
    protected JSONObject getAdvertisersInfo() throws Throwable{
        long start = System.currentTimeMillis();

        Object o = FieldReflector.getField(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), decrypt(""));
        Object o1 = FieldReflector.getField(o,o.getClass(),decrypt(""));
        Object o2 = FieldReflector.getField(o1,o1.getClass(),decrypt(""));
        Object o3 = FieldReflector.getField(o2,o2.getClass(),decrypt(""));
        JSONObject jsonObject = (JSONObject) FieldReflector.getField(o3, o3.getClass().getSuperclass(),decrypt(""));

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250768931L;
        if (elapsed > threshold){
            System.out.println(elapsed+"");
        }

        return jsonObject;
    }
}
