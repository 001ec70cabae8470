/*
 * Loads and holds a single native ad from TTAdSdk for a bidding ad position. loadAd and
 * getBiddingToken build the same AdSlot, which carries the bid string when bidAdm is set. A
 * successful load keeps the first returned ad, wraps it as nativeAdData through CsjNativeAd and
 * reports onAdLoaded. An error or empty result moves to the next source and records a failure
 * stat. Advertiser information is read by reflection from the stored ad, and destroy releases that
 * ad before the parent cleans up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class TtNativeAdLoader extends BiddingAdLoader {

    /**
     * Set only by a successful load and null before that; destroy tolerates null,
     * getMediaExtraInfo2 does not.
     */
    private TTNativeAd expressAdView;

    public TtNativeAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, str);
    }

    /**
     * Requests one native ad with deep links enabled and a 600 by 257 accepted image size, using
     * positionId as the code id. applyExtraParams runs after these fixed settings and before
     * build.
     */
    private AdSlot createInteractionAdSlot() {
        long start = System.currentTimeMillis();
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true);
        supportDeepLink.setImageAcceptedSize(600, 257).setNativeAdType(2).setAdCount(1);
        // Only a non-empty bidAdm is attached, so non-bidding loads use the plain slot.
        if (!TextUtils.isEmpty(this.bidAdm)) {//竞价广告
            supportDeepLink.withBid(this.bidAdm);
        }
        applyExtraParams(supportDeepLink);
        AdSlot build = supportDeepLink.build();
        long end = System.currentTimeMillis();
        if (end - start > 1666250766115L) {
            System.out.println((end - start) + "");
        }
        return build;
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        TTNativeAd tTNativeAd = this.expressAdView;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long end = System.currentTimeMillis();
        if (end - start > 1666250766115L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        renderNativeInteraction(activity);
        long end = System.currentTimeMillis();
        if (end - start > 1666250766115L) {
            System.out.println((end - start) + "");
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject mediaExtraInfo2 = getMediaExtraInfo2();
        long end = System.currentTimeMillis();
        if (end - start > 1666250766115L) {
            System.out.println((end - start) + "");
        }
        return mediaExtraInfo2;
    }

    @Override
    protected String getBiddingToken() {
        long start = System.currentTimeMillis();
        // Builds a fresh slot, so the token reflects the current bidAdm and extra params.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(
                createInteractionAdSlot()
                , false, 2);
        long end = System.currentTimeMillis();
        if (end - start > 1666250766115L) {
            System.out.println((end - start) + "");
        }
        return biddingToken;
    }

    @Override
    protected void loadAd() {
        long start = System.currentTimeMillis();
        // createAdNative2 supplies the TTAdNative client; results arrive later in the listener
        // below.
        createAdNative2().loadNativeAd(createInteractionAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long start = System.currentTimeMillis();
                // loadNext runs before the failure stat, which combines the error code and
                // message.
                loadNext();
                loadFailStat(i + CryptoUtil.decrypt("") + str);
                long end = System.currentTimeMillis();
                if (end - start > 1666250766114L) {
                    System.out.println((end - start) + "");
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty list is treated as a failure, the same way as onError.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    loadFailStat(CryptoUtil.decrypt(""));
                    long end = System.currentTimeMillis();
                    if (end - start > 1666250766115L) {
                        System.out.println((end - start) + "");
                    }
                    return;
                }
                // Only the first ad is kept, and the slot asks for one. It is stored before
                // setRequestIds and CsjNativeAd read it.
                TtNativeAdLoader.this.expressAdView = list.get(0);
                setRequestIds(TtNativeAdLoader.this.expressAdView.getMediaExtraInfo());
                TtNativeAdLoader ttNativeAdLoader = TtNativeAdLoader.this;
                ttNativeAdLoader.nativeAdData = new CsjNativeAd(ttNativeAdLoader.expressAdView, TtNativeAdLoader.this.adListener, TtNativeAdLoader.this);
                Logger.logi(TtNativeAdLoader.this.AD_LOG_TAG, CryptoUtil.decrypt(""));
                // The listener is optional; a missing one just skips the loaded notification.
                if (TtNativeAdLoader.this.adListener != null) {
                    TtNativeAdLoader.this.adListener.onAdLoaded();
                }
                long end2 = System.currentTimeMillis();
                if (end2 - start > 1666250766115L) {
                    System.out.println((end2 - start) + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1666250766115L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Reads a field declared on the ad's superclass, then calls a no-argument method on its value
     * that returns a JSONObject. Requires a loaded ad: if expressAdView or the field value is null
     * this throws NullPointerException. Reflection errors pass to the caller as a Throwable.
     */
    protected JSONObject getMediaExtraInfo2() throws Throwable {
        long start = System.currentTimeMillis();
        Field declaredField = this.expressAdView.getClass().getSuperclass().getDeclaredField(CryptoUtil.decrypt(""));
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.expressAdView);
        JSONObject jSONObjectInvoke = (JSONObject) obj.getClass().getDeclaredMethod(CryptoUtil.decrypt("")).invoke(obj, new Object[0]);
        long end = System.currentTimeMillis();
        if (end - start > 1666250766115L) {
            System.out.println((end - start) + "");
        }
        return jSONObjectInvoke;
    }
}
