/*
 * Loads, renders and shows one template banner ad from the ad SDK within the bidding loader
 * framework. loadAd builds an AdSlot sized from the banner container, asks for one ad, keeps the
 * first result and renders it. A successful render stores the view and its pixel size and reports
 * loaded. A load error, an empty result or a render failure instead moves on with loadNext. doShow
 * later wraps the stored view in a centred FrameLayout inside the banner container and attaches
 * the dislike, download and interaction callbacks. getBiddingToken and readExtraInfo supply the
 * bid token and, via reflection, the advertiser data, and destroy releases the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.csjcore.TTSplashUtil;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TtExpressBannerAd extends BiddingAdLoader {
    /**
     * Rendered size in pixels, set by onRenderSuccess and 0 until then. doShow applies an explicit
     * size only when both values are positive.
     */
    private int width;
    private int height;
    /**
     * The first ad from the latest successful load. It is null before loading and after destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created during load and kept so that doShow can attach the same listener again.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * The rendered ad view, set only on render success. doShow attaches nothing while it is null.
     */
    private View adView;

    public TtExpressBannerAd(Context mContext, AdSource adInfoConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adLoadListener, AdWorkerParams adWorkerParams, String posId) {
        super(mContext, adInfoConfig, positionConfigItem, adLoadListener, adWorkerParams, posId);
    }

    /**
     * The requested width is the container's inner width (its width minus the left and right
     * padding), converted to dp. For example, a 1080 px container with 30 px padding on each side
     * gives 1020 px, which DensityUtil.px2dip converts. A container that is missing or not yet
     * laid out (width 0) leaves the default of 320 dp.
     */
    private AdSlot creatAdSlot() {
        long start = System.currentTimeMillis();
        //个性化模板广告需要传入期望广告view的宽、高，单位dp
        int expressViewWidth = 320;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup rootView = params.getBannerContainer();
            int containerWidth = rootView.getWidth() - rootView.getPaddingLeft() - rootView.getPaddingRight();
            if (containerWidth > 0) {
                expressViewWidth = DensityUtil.px2dip(containerWidth);
            }
        }
        int expressViewHeight = 0;

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty bidAdm is attached with withBid, so the load is tied to that bid value.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The base class adds its own settings after the fixed ones and before build.
        applyExtraParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250766101L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base cleanup runs first. The SDK ad is then destroyed and cleared, so a later
        // readExtraInfo returns null.
        super.destroy();
        //Native Express Ad Destroy
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250766101L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // With no activity nothing is attached and no callbacks are set; the method only logs and
        // returns.
        if (activity == null) {
            Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666250766101L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The dislike callback needs an Activity, which is only known at show time. For that
        // reason the listeners are attached here as well as during load.
        if (expressAd != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666250766101L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long start = System.currentTimeMillis();
                    // Choosing a dislike option takes the ad view off screen and reports the ad as
                    // closed.
                    if (expressAd != null) {
                        TTSplashUtil.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666250766101L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onCancel() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666250766101L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        // The view is attached only when it has no parent, because addView throws for a view that
        // already has one. As a result, repeated doShow calls do not add it twice.
        if (adView != null && adView.getParent() == null){
            if (params != null && params.getBannerContainer() != null) {
                ViewGroup rootView = params.getBannerContainer();
                // The wrapper fills the container's width, wraps its height and is centred. A new
                // wrapper is added each time the view is attached.
                FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                FrameLayout frameLayout = new FrameLayout(activity);
                containerParams.gravity = Gravity.CENTER;
                rootView.addView(frameLayout, containerParams);
                // The pixel size measured at render is used when it is known. Otherwise the view
                // is added with default layout params.
                if (width > 0 && height > 0){
                    FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(width, height);
                    adParams.gravity = Gravity.CENTER;
                    frameLayout.addView(adView, adParams);
                }else {
                    frameLayout.addView(adView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250766101L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        // Advertiser data comes from readExtraInfo and is null if no ad is loaded.
        Object ret =  readExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250766101L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    @Override
    protected String getBiddingToken() {
        long start = System.currentTimeMillis();
        // The token is requested with a slot built the same way as for a real load, so both use
        // the same size and bid settings.
        String token = TTAdSdk.getAdManager().getBiddingToken(creatAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250766101L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

    /**
     * Reads a private field of the loaded ad by reflection, calls a declared no-argument method on
     * the object it holds, and casts the result to JSONObject. The field and method names come
     * from CryptoUtil.decrypt. A missing member or a wrong result type is thrown to the caller.
     * The method returns null when no ad is loaded.
     */
    protected JSONObject readExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        if (expressAd == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1666250766101L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        Field field = expressAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        field.setAccessible(true);
        Object adObj = field.get(expressAd);
        Method methodExtrs = adObj.getClass().getDeclaredMethod(CryptoUtil.decrypt(""));
        JSONObject result = (JSONObject) methodExtrs.invoke(adObj);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250766101L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // The ad native object comes from the base class through createAdNative2.
        AdSlot adSlot = creatAdSlot();
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int errCode, String message) {
                long start = System.currentTimeMillis();
                // A load error records a failure stat and logs the code with the message, then
                // moves on to the next source through loadNext.
                loadFailStat(errCode + CryptoUtil.decrypt("") + message);
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + errCode + CryptoUtil.decrypt("") + message);
                loadNext();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666250766100L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long start = System.currentTimeMillis();
                // A null or empty list moves on to the next source without recording a failure
                // stat.
                if (ads == null || ads.isEmpty() ){
                    loadNext();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1666250766100L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // The slot asks for one ad, so only the first element is used.
                expressAd = ads.get(0);
                // The ad's media extra info is passed to setRequestIds so the base class can keep
                // it.
                setRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(TtExpressBannerAd.this));
                // This listener reports click and show events to adListener. Only a successful
                // render reports the ad as loaded.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long start = System.currentTimeMillis();
                        if (adListener != null){
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666250766099L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long start = System.currentTimeMillis();
                        if (adListener != null){
                            adListener.onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666250766099L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long start = System.currentTimeMillis();
                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + msg);
                        loadFailStat(code + CryptoUtil.decrypt("") + msg);
                        // A render failure is handled like a load failure: a stat is recorded and
                        // the next source is tried.
                        loadNext();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666250766099L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long start = System.currentTimeMillis();
                        adView = view;
                        // The SDK reports the size in dp, and it is stored in pixels for the
                        // layout params used in doShow.
                        TtExpressBannerAd.this.width = DensityUtil.dip2px(width);
                        TtExpressBannerAd.this.height = DensityUtil.dip2px(height);
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null){
                            // Loaded is signalled only after rendering succeeds, not when the ad
                            // data first arrives.
                            adListener.onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1666250766099L) {
                            System.out.println(elapsed + "");
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering starts only after the listener is attached, so either onRenderSuccess
                // or onRenderFail reaches this loader.
                expressAd.render();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1666250766100L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1666250766101L) {
            System.out.println(elapsed + "");
        }
    }
}
