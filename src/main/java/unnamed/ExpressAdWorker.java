/*
 * Loads one template interstitial ad through TTAdSdk for a position, renders it, and reports the
 * outcome to adListener, falling through to loadNext on any error, empty result or render failure.
 * loadAd builds an AdSlot with creatAdSlot and requests asynchronously. onNativeExpressAdLoad
 * keeps the first ad in expressAd, records its request ids, attaches the download and interaction
 * listeners and calls render. Only onRenderSuccess reports the ad as loaded, and doShow later
 * shows it on an Activity. getBiddingToken builds its own slot for a token, and readMediaExtraInfo
 * reads the ad's internals by reflection, so both need their inputs in place first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ExpressAdWorker extends BiddingAdLoader {
    /**
     * Set only in onNativeExpressAdLoad to the first ad of the list. It is null before a load and
     * after destroy, and doShow and readMediaExtraInfo both depend on it.
     */
    private TTNativeExpressAd expressAd;

    //模版广告样式
    private int adStyle;


    public ExpressAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String posId) {
        super(ctx, adSource, positionConfigItem, listener, params, posId);
        // positionConfigItem must not be null, or construction throws here.
        adStyle = positionConfigItem.getAdStyle();
    }

    //创建AdSlot对象
    private AdSlot creatAdSlot() {

        // The request asks for one ad with deep links allowed, a 640x320 image and a template view
        // 350 wide whose height comes from getAdHeight. For style 53 the view size is 350x525.
        long startTime = System.currentTimeMillis();
        //创建广告请求参数AdSlot
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1条
                .setExpressViewAcceptedSize(350, getAdHeight(350)) //期望模板广告view的size
                .setImageAcceptedSize(640, 320);
        // bidAdm comes from the base class. Only a non-empty value turns this into a bid request
        // carrying that payload; otherwise a normal request is built.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs last before build, so the fixed settings above are already on the builder when it
        // is called.
        applyExtraParams(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis();
        long SpendTime = endTime-startTime;
        if(SpendTime>1666250766099L){
            System.out.println(SpendTime+"");
        }
        return adSlot;
    }

    //按广告样式计算模板广告高度，未知样式返回0
    private int getAdHeight(int width) {


        long startTime = System.currentTimeMillis();
        // Styles 52, 53 and 54 give ratios 1:1, 2:3 and 3:2 of width to height. With width 350
        // these give 350, 525 and 232.
        if (adStyle == 52) {
            long endTime = System.currentTimeMillis();
            long SpendTime = endTime-startTime;
            if(SpendTime>1666250766099L){
                System.out.println(SpendTime+"");
            }
            return width;
        } else if (adStyle == 53) {
            long endTime = System.currentTimeMillis();
            long SpendTime = endTime-startTime;
            if(SpendTime>1666250766099L){
                System.out.println(SpendTime+"");
            }
            // Divides before multiplying, so odd widths lose the remainder: 101 / 2 * 3 = 150, not
            // 151.5.
            return width / 2 * 3;
        } else if (adStyle == 54) {
            long endTime = System.currentTimeMillis();
            long SpendTime = endTime-startTime;
            if(SpendTime>1666250766099L){
                System.out.println(SpendTime+"");
            }
            // Integer division first: 350 / 3 = 116, then 116 * 2 = 232, not 233.
            return width / 3 * 2;
        }
        long endTime = System.currentTimeMillis();
        long SpendTime = endTime-startTime;
        if(SpendTime>1666250766099L){
            System.out.println(SpendTime+"");
        }
        // For any other style the requested template height is 0.
        return 0;
    }


    @Override
    public void destroy() {

        long startTime = System.currentTimeMillis();
        // The base teardown runs first. The ad is then released and nulled, so a later doShow does
        // nothing and a second destroy does not release it again.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        long SpendTime = endTime-startTime;
        if(SpendTime>1666250766099L){
            System.out.println(SpendTime+"");
        }
    }

    /**
     * Created in onNativeExpressAdLoad and stays null until an ad has loaded. doShow attaches it
     * again before showing.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Nothing happens if no ad has loaded or the activity is null. Each show attaches a new
        // download listener and the stored interaction listener, so click, show and dismiss events
        // reach adListener.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AdDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long endTime = System.currentTimeMillis();
        long SpendTime = endTime-startTime;
        if(SpendTime>1666250766099L){
            System.out.println(SpendTime+"");
        }
    }


    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Throws if no ad has loaded, because readMediaExtraInfo reads expressAd directly. It also
        // passes on any reflection failure to the caller.
        Object object = readMediaExtraInfo();
        long endTime = System.currentTimeMillis();
        long SpendTime = endTime-startTime;
        if(SpendTime>1666250766099L){
            System.out.println(SpendTime+"");
        }
        return object;
    }

    @Override
    protected String getBiddingToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot with the same size rules as loadAd, so a bid payload already in
        // bidAdm is included in it.
        String token = TTAdSdk.getAdManager().getBiddingToken(creatAdSlot(), true, 2);
        long endTime = System.currentTimeMillis();
        long SpendTime = endTime-startTime;
        if(SpendTime>1666250766099L){
            System.out.println(SpendTime+"");
        }
        return token;
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = creatAdSlot();
        // The request is asynchronous, and loadAd returns before either callback runs.
        TTAdNative mTTAdNative = createAdNative2();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // A network or SDK error is logged and counted as a load failure, then control
                // passes to the next source.
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + code + CryptoUtil.decrypt("") + message);
                loadFailStat(code + CryptoUtil.decrypt("") + message);
                loadNext();
                long endTime = System.currentTimeMillis();
                long SpendTime = endTime-startTime;
                if(SpendTime>1666250766098L){
                    System.out.println(SpendTime+"");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list also advances with loadNext, but records no failure stat.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    long endTime = System.currentTimeMillis();
                    long SpendTime = endTime-startTime;
                    if(SpendTime>1666250766098L){
                        System.out.println(SpendTime+"");
                    }
                    return;
                }
                // Only the first ad is used, matching the ad count of 1 in the slot.
                expressAd = ads.get(0);
                // Request ids are taken from the ad's extra info before rendering, so they are set
                // before any later callback.
                setRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AdDownloadListener(ExpressAdWorker.this));

                // Kept in a field so doShow can attach the same listener again at show time.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long SpendTime = endTime-startTime;
                        if(SpendTime>1666250766098L){
                            System.out.println(SpendTime+"");
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long startTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long SpendTime = endTime-startTime;
                        if(SpendTime>1666250766098L){
                            System.out.println(SpendTime+"");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long endTime = System.currentTimeMillis();
                        long SpendTime = endTime-startTime;
                        if(SpendTime>1666250766098L){
                            System.out.println(SpendTime+"");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("") + msg);
                        // A render failure moves to the next source, and adListener never gets
                        // onAdLoaded for this ad.
                        loadNext();
                        long endTime = System.currentTimeMillis();
                        long SpendTime = endTime-startTime;
                        if(SpendTime>1666250766098L){
                            System.out.println(SpendTime+"");
                        }
                    }


                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // Loaded is reported only once the template has rendered, not when the
                        // network load returns, so onAdLoaded means the ad can be shown.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        long SpendTime = endTime-startTime;
                        if(SpendTime>1666250766098L){
                            System.out.println(SpendTime+"");
                        }

                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);

                // render reports back through onRenderSuccess or onRenderFail, so the interaction
                // listener must be set before this call.
                expressAd.render();

                long endTime = System.currentTimeMillis();
                long SpendTime = endTime-startTime;
                if(SpendTime>1666250766098L){
                    System.out.println(SpendTime+"");
                }
            }

        });
        long endTime = System.currentTimeMillis();
        long SpendTime = endTime-startTime;
        if(SpendTime>1666250766099L){
            System.out.println(SpendTime+"");
        }
    }

    //通过反射读取广告对象内部的信息
    protected JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField and getDeclaredMethod search only the ad's exact runtime class and the
        // field value's class, not their superclasses. A missing member throws, and a result that
        // is not a JSONObject throws ClassCastException.
        Field filedInfo = expressAd.getClass().getDeclaredField(CryptoUtil.decrypt(""));
        filedInfo.setAccessible(true);
        Object objectInfo = filedInfo.get(expressAd);
        Method methodMediaExtraInfo = objectInfo.getClass().getDeclaredMethod(CryptoUtil.decrypt(""));
        JSONObject mediaExtraInfo = (JSONObject) methodMediaExtraInfo.invoke(objectInfo);
        long endTime = System.currentTimeMillis();
        long SpendTime = endTime-startTime;
        if(SpendTime>1666250766099L){
            System.out.println(SpendTime+"");
        }
        return mediaExtraInfo;
    }
}
