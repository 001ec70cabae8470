/*
 * Fetches a splash ad through the SDK's SplashAD without showing it, then later shows it in the
 * banner container from params and passes SDK callbacks on to adListener. loadAd builds the
 * callback listener and starts the fetch. onADLoaded records the eCPM and sets adLoaded, and that
 * flag decides whether a later onNoAD counts as a show failure or as a load failure that hands
 * over to loadNext. doShow only works after loadAd has created splashAd. Bidding results are sent
 * to the same splashAd, and advertiser data is read from the SDK's internal fields by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

/**
 * GDT广点通开屏实现
 */
public class SplashAdLoader extends RewardVideoLoader {

    /**
     * Created in loadAd. The two bidding reports skip their SDK call while it is still null.
     */
    private SplashAD splashAd;
    /**
     * Set to true in onADLoaded and never reset in this class. onNoAD reads it to tell a failure
     * while showing from a failure while loading.
     */
    private boolean adLoaded;
    /**
     * Guards onADTick so that onVideoFinish is sent at most once for each loader.
     */
    private boolean videoFinished;

    public SplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String cyvoFenId1) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, cyvoFenId1);
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK calls these methods after fetchAdOnly. Each one forwards to adListener only when
        // adListener is non-null.
        SplashADListener splashAdApiListener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // Dismissal of the splash is reported to the listener as a close.
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1666250768937L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                String msg = "";
                // These defaults leave the code at 500 when the SDK passes no AdError.
                int code = 500;
                if (adError != null) {
                    msg = adError.getErrorMsg();
                    code = adError.getErrorCode();
                }
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + code + CryptoUtil.decrypt("") + msg);
                // Clears the inherited success flag, so the loader counts as failed whichever
                // branch runs below.
                loadSucceed =false;
                // After onADLoaded, a no-ad report means showing failed, so only show-failure
                // stats are sent. Before it, the load itself failed and the next source is tried.
                if (adLoaded) {
                    if (adListener != null) {
                        adListener.onAdShowFailed();
                    }
                    showFailStat(code + CryptoUtil.decrypt("") + msg);
                } else {
                    // The tracking request and the load-failure stat are both sent before loadNext
                    // hands over control.
                    requestTrackingUrl("", 0, 3);
                    loadFailStat(code + CryptoUtil.decrypt("") + msg);
                    loadNext();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1666250768937L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onADLoaded(long expireTime) {
                long startTime = System.currentTimeMillis();
                // The price and level are read from the fetched ad before onAdLoaded is sent, so
                // they are already stored when listeners react.
                updateCurEcpmPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1666250768937L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    // The SDK's present callback is what counts as shown for the listener.
                    adListener.onAdShowed();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1666250768937L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1666250768937L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // Exposure is only logged and is not forwarded to the listener.
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1666250768937L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // The splash counts as finished once 900 ms or less remain. For example, with
                // ticks at 1900, 900 and 0, onVideoFinish fires on the 900 tick, and videoFinished
                // then blocks the 0 tick.
                if (millisUntilFinished <= 900) {
                    if (adListener != null && !videoFinished) {
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + millisUntilFinished);
                        adListener.onVideoFinish();
                        videoFinished = true;
                    }
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1666250768937L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        };
        // extraParam is passed to SplashAD only when it is non-empty. Both forms use a fetch delay
        // of 5*1000 = 5000 ms.
        if (TextUtils.isEmpty(extraParam)) {
            splashAd = new SplashAD(context, getPositionId(), splashAdApiListener, 5*1000);
        } else {
            splashAd = new SplashAD(context, getPositionId(), splashAdApiListener, 5*1000, extraParam);
        }
        // Only fetches. Nothing is displayed until doShow reaches showAd, and the outcome arrives
        // in onADLoaded or onNoAD.
        splashAd.fetchAdOnly();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250768937L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // All readiness checks and failure reporting happen in checkAndShowAd.
        checkAndShowAd(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250768937L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    protected void reportBiddingWin() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            // winPrice here is the inherited field, because this override takes no parameters.
            splashAd.sendWinNotification(winPrice);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250768937L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    protected void reportBiddingLoss(String winAdnId, int winPrice) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + winAdnId + CryptoUtil.decrypt("") + winPrice);
            // The loss notice passes the winning price, a fixed second argument of 1 and the
            // winning network id.
            splashAd.sendLossNotification(winPrice, 1, winAdnId);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250768937L) {
            System.out.println(endTime - startTime + "");
        }
    }

    private void checkAndShowAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs all three conditions: params has a container, that container is attached
        // to a window, and the activity is not finishing. For example, a detached container fails
        // even when the activity is live.
        boolean ready = true;
        boolean hasContainer = params != null && params.getBannerContainer() != null;
        boolean hasActivity = activity != null && (!activity.isFinishing());
        // hasContainer is tested first, so getBannerContainer is not dereferenced when params or
        // its container is null.
        if (!hasContainer || !params.getBannerContainer().isAttachedToWindow() || !hasActivity) {
            ready = false;
        }
        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + ready);
        if (ready) {
            // The ad is drawn into the same container that the checks above looked at.
            splashAd.showAd(params.getBannerContainer());
        } else {
            // When not ready, splashAd is left untouched and a show failure goes to both the
            // listener and the stats.
            Logger.loge(null, CryptoUtil.decrypt(""));
            if (adListener != null) {
                adListener.onAdShowFailed();
            }
            showFailStat(CryptoUtil.decrypt(""));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250768937L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250768937L) {
            System.out.println(endTime - startTime + "");
        }
        return true;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object obj = getAdvertiserJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250768937L) {
            System.out.println(endTime - startTime + "");
        }
        return obj;
    }

    // 通过反射逐层读取 SDK 内部的广告数据 JSON
    protected JSONObject getAdvertiserJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Needs loadAd to have run first, because getClass is called on splashAd directly.
        Object target = splashAd;
        Class targetCls = target.getClass();
        Class supperTargetCls = targetCls.getSuperclass();
        // The first field is looked up two classes above the runtime class of splashAd. The next
        // three are looked up on each object's own runtime class. Every step depends on the SDK's
        // internal class layout.
        Object delegate = FieldReflector.getField(target, supperTargetCls.getSuperclass(), CryptoUtil.decrypt(""));
        Object innerDelegate = FieldReflector.getField(delegate, delegate.getClass(), CryptoUtil.decrypt(""));
        Object dataHolder = FieldReflector.getField(innerDelegate, innerDelegate.getClass(), CryptoUtil.decrypt(""));
        Object dataOwner = FieldReflector.getField(dataHolder, dataHolder.getClass(), CryptoUtil.decrypt(""));
        // The last field is looked up on the superclass of the data owner and cast to JSONObject,
        // so a value of another type raises ClassCastException.
        JSONObject adJSONObject = (JSONObject) FieldReflector.getField(dataOwner, dataOwner.getClass().getSuperclass(), CryptoUtil.decrypt(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250768937L) {
            System.out.println(endTime - startTime + "");
        }
        return adJSONObject;
    }
}
