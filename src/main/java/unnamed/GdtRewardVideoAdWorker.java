/*
 * Loads and shows a reward video ad from the com.qq.e RewardVideoAD SDK on behalf of the
 * RewardVideoLoader base class. loadAd builds the ad with a listener and starts loading. The
 * listener's callbacks pass SDK events on to the base class's adListener, record the ECPM on the
 * first load, and send each error either down the show-failure path or the load-failure path that
 * ends in loadNext. doShow plays the ad at most once per worker. The loaded and showRequested
 * flags are shared between the listener and the show path. Bidding win and loss reports go to the
 * same RewardVideoAD object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.torreren.app.CryptoUtil;

import java.util.Map;

import org.json.JSONObject;

public class GdtRewardVideoAdWorker extends RewardVideoLoader {
    private RewardVideoAD rewardVideoAD;
    /**
     * Set by the first onADLoad. Later onADLoad calls return early because of it, and onError
     * reads it to tell a failure after loading (a show failure) from a load failure.
     */
    private boolean loaded = false;
    /**
     * Set just before showAD. Once it is true, doShow only logs and returns, and isShow reports
     * true even before the SDK calls back.
     */
    private boolean showRequested = false;

    public GdtRewardVideoAdWorker(Context application, AdSource adSource, PositionConfigBean.PositionConfigItem task, final IAdListener listener, AdWorkerParams adWorkerParams,String tagPrefix) {
        super(application, adSource, task, listener, adWorkerParams,tagPrefix);
    }


    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A second show request on this worker is dropped, so showAD runs at most once.
        if (showRequested) {
            Logger.logw(null, CryptoUtil.decrypt(""));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666250768936L) {
                System.out.println(l + "");
            }
            return;
        }
        // Nothing is shown before loadAd, because rewardVideoAD is only assigned there.
        if (rewardVideoAD != null){
            // hasShown keeps an ad the SDK already displayed from playing again. In that case only
            // a warning is logged and showRequested stays false.
            if (!rewardVideoAD.hasShown()){
                /**
                 * 加载完广告后，再调用广告进行展示
                 */
                showRequested = true;
                rewardVideoAD.showAD();
            }else {
                Logger.logw(null, CryptoUtil.decrypt(""));
            }
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250768936L) {
            System.out.println(l + "");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long currentTimeMillis = System.currentTimeMillis();

        // The ad's JSON comes from extractAdJson. Any reflection failure there propagates as the
        // declared Throwable.
        JSONObject jsonObject = extractAdJson();

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250768936L) {
            System.out.println(l + "");
        }
        return jsonObject;
    }


    @Override
    public boolean isShow() {
        long currentTimeMillis = System.currentTimeMillis();
        // True from the moment doShow asked for display, or once the SDK reports the ad shown.
        // False before loadAd has created the ad.
        boolean shown = showRequested || (rewardVideoAD != null && rewardVideoAD.hasShown());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250768936L) {
            System.out.println(l + "");
        }
        return shown;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250768936L) {
            System.out.println(l + "");
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        // Always true for this reward video worker.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250768936L) {
            System.out.println(l + "");
        }
        return true;
    }

    /**
     * Walks four private fields by reflection. The first is read against the class two levels
     * above rewardVideoAD's own class, the second against the found object's class, and the last
     * two against superclasses, so the result depends on the SDK's internal class layout. It needs
     * loadAd to have run: a null rewardVideoAD, or a null value at any hop, throws a
     * NullPointerException at getClass. The final cast throws ClassCastException if that field
     * holds something other than a JSONObject.
     */
    protected JSONObject extractAdJson() throws Throwable{
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = FieldReflector.getField(rewardVideoAD, rewardVideoAD.getClass().getSuperclass().getSuperclass(), CryptoUtil.decrypt(""));
        obj = FieldReflector.getField(obj, obj.getClass(), CryptoUtil.decrypt(""));
        obj = FieldReflector.getField(obj, obj.getClass().getSuperclass(), CryptoUtil.decrypt(""));
        JSONObject jsonAd = (JSONObject) FieldReflector.getField(obj, obj.getClass().getSuperclass(), CryptoUtil.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250768936L) {
            System.out.println(l + "");
        }
        return jsonAd;
    }

    @Override
    protected void reportBiddingLoss(String winAdn, int winPrice) {
        long currentTimeMillis = System.currentTimeMillis();
        if (rewardVideoAD != null){
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("")
                    + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + winAdn + CryptoUtil.decrypt("") + winPrice);
            rewardVideoAD.sendLossNotification(winPrice, 1, winAdn);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250768936L) {
            System.out.println(l + "");
        }
    }

    @Override
    protected void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.logd(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                // Only the first load callback counts. A repeat would report the ECPM and
                // onAdLoaded a second time.
                if (loaded) {
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1666250768935L) {
                        System.out.println(l + "");
                    }
                    return;
                }
                // Set before anything else, so from here on any onError is treated as a show
                // failure rather than a load failure.
                loaded = true;
                //加载成功的时候进行ecpm上报
                updateCurEcpmPrice(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());

                // loadSucceed and adListener belong to the base class. The listener may be null,
                // so each callback checks it before forwarding.
                GdtRewardVideoAdWorker.this.loadSucceed = true;
                if(GdtRewardVideoAdWorker.this.adListener != null){
                    GdtRewardVideoAdWorker.this.adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250768935L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // Caching is only logged. Readiness is signalled by onADLoad alone.
                Logger.logd(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + CryptoUtil.decrypt(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250768935L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADShow() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.logd(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                // 广告展示，回调广告被展示

                if(GdtRewardVideoAdWorker.this.adListener != null){
                    GdtRewardVideoAdWorker.this.adListener.onAdShowed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250768935L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADClick() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if(GdtRewardVideoAdWorker.this.adListener != null){
                    GdtRewardVideoAdWorker.this.adListener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250768935L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onVideoComplete() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.logd(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + CryptoUtil.decrypt(""));

                if(GdtRewardVideoAdWorker.this.adListener != null){
                    GdtRewardVideoAdWorker.this.adListener.onVideoFinish();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250768935L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADExpose() {
                long currentTimeMillis = System.currentTimeMillis();
                // Exposure is only logged. onAdShowed is sent from onADShow instead.
                Logger.logd(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250768935L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.logd(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + CryptoUtil.decrypt(""));
                // The looked-up value is only logged, and onStimulateSuccess fires whatever it is.
                // A null map throws here before the reward is reported.
                Object rewardMsg = map.get(CryptoUtil.decrypt(""));
                Logger.logd(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + rewardMsg);
                if(GdtRewardVideoAdWorker.this.adListener != null){
                    GdtRewardVideoAdWorker.this.adListener.onStimulateSuccess();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250768935L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onADClose() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.logd(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + CryptoUtil.decrypt(""));

                if(GdtRewardVideoAdWorker.this.adListener != null){
                    // Closing reports the end of the reward flow first, then the close.
                    GdtRewardVideoAdWorker.this.adListener.onRewardFinish();
                    GdtRewardVideoAdWorker.this.adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250768935L) {
                    System.out.println(l + "");
                }
            }

            @Override
            public void onError(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.logd(AD_LOG_TAG, GdtRewardVideoAdWorker.this.toString() + CryptoUtil.decrypt("") + cyvoFenId + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + (adError != null ? adError.getErrorMsg() : ""));

                // A null error is only logged, so neither failure path runs and loadNext is not
                // called.
                if (adError != null) {
                    // Chosen by loaded. After a successful load, the error goes to showFailStat
                    // and onAdShowFailed. Before one, a tracking request and loadFailStat are made
                    // and loadNext is called.
                    if (loaded) {
                        //请求成功了之后，展现失败
                        showFailStat(adError.getErrorCode() + CryptoUtil.decrypt("") + adError.getErrorMsg());
                        if(GdtRewardVideoAdWorker.this.adListener != null){
                            GdtRewardVideoAdWorker.this.adListener.onAdShowFailed();
                        }
                    } else {
                        //真正的加载失败了
                        requestTrackingUrl("", 0, 3);
                        loadFailStat(adError.getErrorCode() + CryptoUtil.decrypt("") + adError.getErrorMsg());
                        loadNext();
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250768935L) {
                    System.out.println(l + "");
                }
            }
        };

        // The listener has to exist before the ad is built, since the SDK reports through it.
        // extraParam is passed to createRewardVideoAD unchanged.
        rewardVideoAD = createRewardVideoAD(application, positionId, adListener,extraParam);
        rewardVideoAD.loadAD();

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250768936L) {
            System.out.println(l + "");
        }
    }


    @Override
    protected void reportBiddingWin() {
        long currentTimeMillis = System.currentTimeMillis();
        // The win notice carries winPrice, a base-class field, and is skipped before loadAd.
        LiteAbstractAD ad = rewardVideoAD;
        if (ad != null){
            ad.sendWinNotification(winPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250768936L) {
            System.out.println(l + "");
        }
    }
}
