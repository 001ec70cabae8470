/*
 * Loads a splash ad through the ad SDK and, on show, places its view into the banner container.
 * When the position config sets useIcon, it also sets up the click-eye animation that shrinks the
 * splash into a small view. loadAd builds the slot and requests the ad with a 5000 ms argument. On
 * success it stores the ad, passes its request ids to the base class, sets up click-eye if
 * enabled, reports loaded, and forwards click, show, skip and time-over events to adListener. On
 * error or timeout it calls loadNext and records a failure stat. ClickEyeListener and the
 * SplashClickEyeManager singleton share the click-eye state and the small view between the SDK
 * callbacks and the outer click handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.ISplashClickEyeListener;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.csjcore.TTSplashUtil;
import com.torreren.app.CryptoUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class TtSplashAdLoader extends BiddingAdLoader {
    /**
     * The singleton manager, stored only once initSplashClickEyeData has run.
     */
    private SplashClickEyeManager clickEyeManager;
    /**
     * The loaded ad, null until onSplashAdLoad. The reflection and show methods read it.
     */
    private TTSplashAd splashAd;
    /**
     * 是否启用icon
     */
    private boolean useIcon;
    /**
     * Set only when useIcon is on and the context is an Activity. The outer click handler uses it
     * to reach the small click-eye view.
     */
    private ClickEyeListener clickEyeListener;
    /**
     * Connects the SDK's click-eye callbacks to SplashClickEyeManager. clickEyeView is filled when
     * the animation starts and is removed either when the animation finishes or by the outer click
     * handler.
     */
    public static class ClickEyeListener implements ISplashClickEyeListener {
        /**
         * Held as a SoftReference so this listener does not keep the activity from being
         * collected. Every use checks get() for null first.
         */
        private SoftReference<Activity> activityRef;
        private TTSplashAd splashAd;
        private View clickEyeView;
        private View splashView;
        private boolean showSplashAnim;

        /**
         * clickEyeView is not set here; it stays null until startSplashAnimationStart runs.
         */
        public ClickEyeListener(Activity activity, TTSplashAd splashAd, View splashView, boolean showSplashAnim) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.splashView = splashView;
            this.showSplashAnim = showSplashAnim;
        }

        @Override
        public boolean isSupportSplashClickEye(boolean show) {
            long startTime = System.currentTimeMillis();
            SplashClickEyeManager.getInstance().setSupportSplashClickEye(show);
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1666250766117L) {
                System.out.println(elapsedTime+"");
            }
            return false;
        }

        @Override
        public void onSplashClickEyeAnimationFinish() {
            long startTime = System.currentTimeMillis();
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            boolean isSupportSplashClickEye = clickEyeManager.isSupportSplashClickEye();
            if (showSplashAnim && isSupportSplashClickEye) {
                Logger.logi(null,
                        (CryptoUtil.decrypt("")));
                TTSplashUtil.removeFromParent(clickEyeView);
            }
            //回收内存
            clickEyeManager.clearSplashStaticData();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1666250766117L) {
                System.out.println(elapsedTime+"");
            }
        }

        @Override
        public void onSplashClickEyeAnimationStart() {
            long startTime = System.currentTimeMillis();
            // The animation runs only when the work params asked for the splash animation.
            if (showSplashAnim) {
                startSplashAnimationStart();
            }
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1666250766117L) {
                System.out.println(elapsedTime+"");
            }
        }

        private void startSplashAnimationStart() {
            long startTime = System.currentTimeMillis();
            // Gives up when the activity has been collected or the ad or view is missing, leaving
            // clickEyeView null.
            if (activityRef.get() == null || splashAd == null || splashView == null) {
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1666250766117L) {
                    System.out.println(elapsedTime+"");
                }
                return;
            }
            SplashClickEyeManager clickEyeManager = SplashClickEyeManager.getInstance();
            // The activity's content view is passed as both container arguments to the manager.
            // The view it returns is kept so that later code can remove it.
            ViewGroup clickEyeContainer = (ViewGroup) activityRef.get().findViewById(android.R.id.content);

            clickEyeView = clickEyeManager.startSplashClickEyeAnimation(splashView, clickEyeContainer, clickEyeContainer, new SplashClickEyeManager.ClickEyeAnimationListener() {
                @Override
                public void animationStart(int alphaDuration) {
                    long startTime = System.currentTimeMillis();
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1666250766117L) {
                        System.out.println(elapsedTime+"");
                    }
                }

                @Override
                public void animationEnd() {
                    long startTime = System.currentTimeMillis();
                    // Tells the ad that the click-eye animation has finished.
                    if (splashAd != null) {
                        splashAd.splashClickEyeAnimationFinish();
                    }
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1666250766117L) {
                        System.out.println(elapsedTime+"");
                    }
                }
            });
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1666250766117L) {
                System.out.println(elapsedTime+"");
            }
        }
    }

    public TtSplashAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String appId) {
        super(context, adSource, positionConfigItem, adListener, params, appId);
        // useIcon is read from the position config once, when the loader is built, and it fixes
        // which slot branch and click-eye setup are used.
        this.useIcon = positionConfigItem.isUseIcon();

    }

    @Override
    protected Object getReflectionObject() {
        long startTime = System.currentTimeMillis();
        // Returns the loaded splash ad, or null before a load has succeeded.
        Object reflectObject = splashAd;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766118L) {
            System.out.println(elapsedTime+"");
        }
        return reflectObject;
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766118L) {
            System.out.println(elapsedTime+"");
        }
        return adSourceType;
    }

    @Override
    protected String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        TTAdManager adManager = TTAdSdk.getAdManager();
        // The token is requested with the same slot that loadAd would use, so the bid matches the
        // later load.
        String biddingToken = adManager.getBiddingToken(createAdSlot(), true, 3);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766117L) {
            System.out.println(elapsedTime+"");
        }
        return biddingToken;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Advertiser data is read from the loaded ad by reflection.
        JSONObject advertisersInfo = reflectAdvertisersInfo();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766118L) {
            System.out.println(elapsedTime+"");
        }
        return advertisersInfo;
    }

    /**
     * With useIcon, the accepted image size starts at 1080x1920. It is replaced by the container's
     * size once the container is laid out, for example 1080x1600, or by the app screen size when
     * the container exists but still measures 0. When there is no container, 1080x1920 stays.
     * Without useIcon, the base class builds the slot through buildAdSlot.
     */
    private AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);

            ViewGroup bannerContainer = params.getBannerContainer();

            if (bannerContainer != null) {
                int bannerWidth = bannerContainer.getWidth();
                int bannerHeight = bannerContainer.getHeight();
                if (bannerWidth > 0 && bannerHeight > 0) {
                    builder.setImageAcceptedSize(bannerWidth, bannerHeight);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }

            // A non-empty bidAdm is attached with withBid, and the base class then adds its extra
            // settings.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            applyExtraParams(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766117L) {
            System.out.println(elapsedTime+"");
        }
        return adSlot;
    }
    /**
     * Requires a loaded ad: before onSplashAdLoad, splashAd is null and getClass throws. The
     * method reads a private field, calls a declared no-argument method on the value it holds, and
     * casts the result to JSONObject. Both names come from CryptoUtil.decrypt, and any reflection
     * error is thrown to the caller.
     */
    protected JSONObject reflectAdvertisersInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Class TTSplashAdClazz = splashAd.getClass();
        Field advertisersInfoField = TTSplashAdClazz.getDeclaredField(CryptoUtil.decrypt(""));
        advertisersInfoField.setAccessible(true);
        Object advertisersInfoObject = advertisersInfoField.get(splashAd);
        Method infoGetter = advertisersInfoObject.getClass().getDeclaredMethod(CryptoUtil.decrypt(""));
        JSONObject advertisersInfo = (JSONObject) infoGetter.invoke(advertisersInfoObject);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766118L) {
            System.out.println(elapsedTime+"");
        }
        return advertisersInfo;
    }

    /**
     * Runs only with useIcon and logs whether the device supports click-eye. In debug builds it
     * also shows a short toast when support is missing.
     */
    private void checkAndShowNotSupportFinishingTouchToast() {
        long startTime = System.currentTimeMillis();
        if (useIcon) {
            boolean supportSplashClickEye = TTSplashUtil.isSupportSplashClickEye();
            String toastText =CryptoUtil.decrypt("")+supportSplashClickEye;
            Logger.logw(null, toastText);
            if (AdConfigHolder.isDebug() && !supportSplashClickEye) {
                Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766118L) {
            System.out.println(elapsedTime+"");
        }
    }


    @Override
    protected void doShow(Activity activityContext) {
        long startTime = System.currentTimeMillis();
        // The splash view is added to the container only when it has no parent, so repeated calls
        // do not add it twice. Nothing happens before an ad has loaded.
        if (splashAd != null) {
            if (splashAd.getSplashView().getParent () == null
                    && params != null
                    && params.getBannerContainer() != null) {
                params .getBannerContainer().addView(splashAd.getSplashView());
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766118L) {
            System.out.println(elapsedTime+"");
        }
    }

    private void initSplashClickEyeData(TTSplashAd splashAd, View splashView) {
        //开启点睛
        long startTime = System.currentTimeMillis();
        // Click-eye needs both the ad and its view, and it also needs an Activity context, since
        // it reads the activity's window and content view.
        boolean isSplashClickEyeAvailable = splashAd != null && splashView != null ;
        if (!isSplashClickEyeAvailable) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1666250766118L) {
                System.out.println(elapsedTime+"");
            }
            return;
        }
        if (!(context instanceof Activity)) {
            Logger.loge(AD_LOG_TAG, (CryptoUtil.decrypt("")));
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1666250766118L) {
                System.out.println(elapsedTime+"");
            }
            return;
        }
        Activity activity = (Activity) context;
        // The listener is given the banner container as its splash view, while the manager below
        // receives the ad's own splash view and the window's decor view.
        clickEyeListener = new ClickEyeListener(activity, splashAd, params.getBannerContainer(), params.isShouldShowTTSplashAnim());
        splashAd.setSplashClickEyeListener(clickEyeListener);
        clickEyeManager = SplashClickEyeManager.getInstance();
        clickEyeManager.setSplashInfo(splashAd, splashView, activity.getWindow().getDecorView());
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766118L) {
            System.out.println(elapsedTime+"");
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = createAdSlot();
        TTAdNative adnative = createAdNative2();

        adnative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onSplashAdLoad(final TTSplashAd splashAd2) {
                long startTime = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG,
                        (CryptoUtil.decrypt("")));
                // The loaded ad is stored in the field so that doShow, the reflection methods and
                // getReflectionObject can reach it.
                splashAd = splashAd2;
                setRequestIds(splashAd.getMediaExtraInfo());
                // Click-eye is set up only when useIcon is on; otherwise the branch only logs.
                if (useIcon) {
                    Logger.logw(AD_LOG_TAG,
                            (CryptoUtil.decrypt("")));
                    initSplashClickEyeData(splashAd, splashAd.getSplashView());
                } else {
                    Logger.logi(AD_LOG_TAG,
                           (CryptoUtil.decrypt("")));
                }
                if (adListener != null) {
                    // Loaded is reported before the interaction listener below is attached.
                    adListener.onAdLoaded();
                }
                splashAd.setDownloadListener(new AdDownloadListener(TtSplashAdLoader.this));
                splashAd2.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,
                                (CryptoUtil.decrypt("")));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        // A click removes the small click-eye view, if one exists, and clears the
                        // reference so it is not removed again.
                        if (clickEyeListener != null && clickEyeListener.clickEyeView != null) {
                            TTSplashUtil.removeFromParent(clickEyeListener.clickEyeView);
                            clickEyeListener.clickEyeView = null;

                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1666250766115L) {
                            System.out.println(elapsedTime+"");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG,
                                (CryptoUtil
                                        .decrypt("")));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1666250766115L) {
                            System.out.println(elapsedTime+"");
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        long startTime = System.currentTimeMillis();
                        // Skip and time-over both run the click-eye support check. Skip reports
                        // onAdClosed, while time-over reports onVideoFinish instead.
                        checkAndShowNotSupportFinishingTouchToast();
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1666250766115L) {
                            System.out.println(elapsedTime+"");
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        long startTime = System.currentTimeMillis();
                        checkAndShowNotSupportFinishingTouchToast();
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        long elapsedTime = System.currentTimeMillis() - startTime;
                        if (elapsedTime > 1666250766115L) {
                            System.out.println(elapsedTime+"");
                        }
                    }
                });
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1666250766116L) {
                    System.out.println(elapsedTime+"");
                }
            }

            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The next source is requested before the failure stat is recorded, which holds
                // both here and for a timeout.
                loadNext();
                loadFailStat(code + (CryptoUtil.decrypt(""))+ message);
                Logger.logi(AD_LOG_TAG, (CryptoUtil.decrypt("")));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1666250766116L) {
                    System.out.println(elapsedTime+"");
                }
            }

            @Override
            public void onTimeout() {
                long startTime = System.currentTimeMillis();
                loadNext();
                loadFailStat((CryptoUtil.decrypt("")));
                Logger.logi(AD_LOG_TAG, (CryptoUtil.decrypt("")));
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1666250766116L) {
                    System.out.println(elapsedTime+"");
                }
            }
        }, 5000);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1666250766117L) {
            System.out.println(elapsedTime+"");
        }
    }


}
