/*
 * Adapts a single unified native feed ad from the com.qq.e SDK to the RewardVideoLoader life
 * cycle. loadAd builds a NativeUnifiedAD and requests one ad. On success the first result is
 * stored in unifiedAd, its eCPM is recorded, and it is wrapped as nativeAdData before adListener
 * hears onAdLoaded; on an empty or failed load, control moves on through loadNext. Showing,
 * rendering, bidding reports, resume and destroy then act on that stored unifiedAd and mostly skip
 * their SDK calls while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.torreren.app.CryptoUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通native信息流广告。
 */

public class GdtNativeAd extends RewardVideoLoader {

    /**
     * The ad from the last successful load; it stays null until onADLoaded receives a non-empty
     * list.
     */
    private NativeUnifiedADData unifiedAd;

    /**
     * All shared state (listener, position, source) lives in RewardVideoLoader; this class adds
     * only unifiedAd.
     */
    public GdtNativeAd(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener listener, AdWorkerParams adWorkerParams, String cyvoFenId) {
        super(ctx, source, positionConfig, listener, adWorkerParams,cyvoFenId);

    }

    /**
     * If a load succeeded, the show callback is routed through an AdListenerWrapper around
     * adListener before rendering; without a loaded ad, only renderNativeView runs.
     */
    @Override
    protected void doShow(Activity activity) {
        long Stime=System.currentTimeMillis();
        if (nativeAdData != null) {
            nativeAdData.setAdListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShowed() {
                    long Stime=System.currentTimeMillis();
                    super.onAdShowed();
                    long cost = System.currentTimeMillis() - Stime;
                    if (cost > 1666250768936L) {
                        System.out.println(cost + "");
                    }
                }
            });
        }
        renderNativeView();
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }
    }




    /**
     * Any reflection failure in getAdvertiserJson propagates as a Throwable to the caller.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long Stime=System.currentTimeMillis();
        JSONObject json = getAdvertiserJson();
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }
        return json;
    }

    /**
     * Returns true unconditionally; the price itself is supplied through updateCurEcpmPrice when
     * the ad loads.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long Stime=System.currentTimeMillis();
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }
        return true;
    }

    /**
     * Base teardown runs first, then the SDK ad is released, but only if one was loaded.
     */
    @Override
    protected void onDestroy() {
        long Stime=System.currentTimeMillis();
        super.onDestroy();
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }

    }

    /**
     * Resumes the base state, then the SDK ad, if one was loaded.
     */
    @Override
    protected void onResume() {
        long Stime=System.currentTimeMillis();
        super.onResume();
        if (unifiedAd != null) {
            unifiedAd.resume();
        }
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }

    }


    /**
     * 广点通特有的apk信息，如果设置了{@link NativeAdStyle29} 这时需要额外处理其中的营销信息和权限内容
     */
    public void setAdApkInfo(NativeAdStyle29 view) {
        long Stime=System.currentTimeMillis();
        // The view is left untouched when no ad has loaded or the ad carries no app info;
        // otherwise the version, author, privacy agreement and permissions URL are copied into it.
        if (unifiedAd != null && unifiedAd.getAppMiitInfo() != null) {
            view.setAdAppVersionName(unifiedAd.getAppMiitInfo().getVersionName());
            view.setAdAppAuthorName(unifiedAd.getAppMiitInfo().getAuthorName());
            view.setAdAppPrivacyAgreement(unifiedAd.getAppMiitInfo().getPrivacyAgreement());
            view.setAdAppPermissions(unifiedAd.getAppMiitInfo().getPermissionsUrl());
        }
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }


    }


    @Override
    protected INativeAdRender wrapperRender(INativeAdRender orgialViewStyle) {
        long Stime=System.currentTimeMillis();
        // App info is filled in before super wraps the render, so the wrapped result already
        // carries it; other styles pass straight through.
        if( orgialViewStyle instanceof NativeAdStyle29){
            setAdApkInfo((NativeAdStyle29) orgialViewStyle);
        }

        INativeAdRender rendered = super.wrapperRender(orgialViewStyle);
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }
        return rendered;
    }

    @Override
    protected void reportBiddingLoss(String secpm,int type) {
        long Stime=System.currentTimeMillis();
        // Without a loaded ad, nothing is logged or sent; otherwise type, the fixed value 1 and
        // secpm go to sendLossNotification in that order.
        if(unifiedAd != null){
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("") + getSource().getSourceType() + CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + secpm + CryptoUtil.decrypt("") + type);
            unifiedAd.sendLossNotification(type, 1, secpm);
        }
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }

    }

    @Override
    protected void loadAd() {
        long Stime=System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long Stime=System.currentTimeMillis();
                // A null or empty list is treated as no fill: loadNext is called, loadSucceed is
                // not set and onAdLoaded is not fired.
                if (list == null || list.isEmpty()) {
                    loadNext();

                } else {
                    // Only the first ad is used, matching the loadData(1) request below.
                    unifiedAd = list.get(0);
                    updateCurEcpmPrice(unifiedAd.getECPM(), unifiedAd.getECPMLevel());
                    // nativeAdData must exist before onAdLoaded fires, because doShow attaches its
                    // show listener only when it is non-null.
                    nativeAdData = new NativeAdViewWrapper(unifiedAd,cyvoFenId,getSource().getSourceType(),positionId,adListener);
                    loadSucceed = true;
                    if(adListener != null){
                        adListener.onAdLoaded();
                    }

                }
                long cost = System.currentTimeMillis() - Stime;
                if (cost > 1666250768936L) {
                    System.out.println(cost + "");
                }
            }

            // A failed load logs the error code and message, moves on with loadNext, then records
            // the failure as the code joined to the message.
            @Override
            public void onNoAD(AdError adError) {
                long Stime=System.currentTimeMillis();
                requestTrackingUrl("", 0, 3);
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + adError.getErrorCode() + CryptoUtil.decrypt("") + adError.getErrorMsg());
                loadNext();
                loadFailStat(adError.getErrorCode() + CryptoUtil.decrypt("") + adError.getErrorMsg());
                long cost = System.currentTimeMillis() - Stime;
                if (cost > 1666250768936L) {
                    System.out.println(cost + "");
                }

            }
        };
        NativeUnifiedAD unifiedAD = null;
        // A non-empty extraParam is passed as a fourth constructor argument; otherwise the
        // three-argument form is used.
        if (TextUtils.isEmpty(extraParam)) {
            unifiedAD = new NativeUnifiedAD(application, positionId, listener);
        } else {
            unifiedAD = new NativeUnifiedAD(application, positionId, listener, extraParam);
        }
        // 指定一次拉取的广告条数
        unifiedAD.loadData(1);
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }

    }


    /**
     * 使用反射获取对应的JSON 信息
     */
    protected JSONObject getAdvertiserJson() throws Throwable{
        // Walks three private fields in turn: one on the ad, one on that value, and finally a
        // field declared on the inner object's superclass. A null unifiedAd or a null intermediate
        // field throws a NullPointerException here, and the cast fails if the final field is not a
        // JSONObject.
        long Stime=System.currentTimeMillis();
        Object outerField= FieldReflector.getField(unifiedAd,unifiedAd.getClass(), CryptoUtil.decrypt(""));
        Object innerField = FieldReflector.getField(outerField,outerField.getClass(), CryptoUtil.decrypt(""));
        JSONObject advertiserJson = (JSONObject) FieldReflector.getField(innerField,innerField.getClass().getSuperclass(), CryptoUtil.decrypt(""));
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }
        return advertiserJson;
    }


    @Override
    protected void reportBiddingWin() {

        long Stime=System.currentTimeMillis();
        // Reports the inherited winPrice as the win, but only when an ad was loaded.
        if(unifiedAd != null){
            unifiedAd.sendWinNotification(winPrice);
        }
        long cost = System.currentTimeMillis() - Stime;
        if (cost > 1666250768937L) {
            System.out.println(cost + "");
        }

    }
}
