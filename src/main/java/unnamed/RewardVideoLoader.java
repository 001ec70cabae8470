/*
 * Adapts a rewarded-video ad source to the shared loader framework. Subclasses do the actual load
 * and bid reporting, while this base decides how a load starts from the position's property and
 * the configured bidding mode. In server-to-server bidding, loadAfterInit first asks the token
 * manager for a bid, hands the first price (divided by 100) to handleBidSuccess, and on any
 * failure moves to the next source and fires the tracking URL. In every other case it clears
 * cachedAd and biddingPrice and calls doLoad. The tracking and secondary URLs get their
 * placeholder tokens filled in and are requested only in server-to-server bidding, and
 * updateCurEcpmPrice picks its price source by the same mode checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdSourceTypeUtils;
import com.telmeno.core.adcore.ad.loader.BaseAdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.DelegateRender;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.gdtcore.GDTSource;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.torreren.app.AdReportCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class RewardVideoLoader extends BaseAdLoader {

    /**
     * Tokens searched for in trackingUrl and secondaryUrl; String.replace swaps every occurrence
     * of each.
     */
    private static final String urlIndexPlaceholder = AdReportCallback.decrypt("");
    private static final String urlTypePlaceholder = AdReportCallback.decrypt("");
    private static final String urlCountPlaceholder = AdReportCallback.decrypt("");

    /**
     * Read once per instance from the global loader config and compared with
     * AdPropertyType.MODE_S2S to choose between server-side token bidding and client bidding.
     */
    protected final int biddingMode = AdLoaderConfig.getInstance().getGDTBiddingMode();
    protected Activity activity;
    /**
     * If the context is not backed by an Activity, the top activity is used instead; that can
     * still be null, in which case isSupportCache reports false.
     */
    public RewardVideoLoader(Context context, AdSource config, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerLoadListener, AdWorkerParams adWorkerParams, String adId){
        super(context, config, positionConfigItem, adWorkerLoadListener, adWorkerParams, adId);
        activity = ActivityUtils.getActivityByContext(context);
        if(activity == null){
            //使用最上层Activity解救一下
            activity = ActivityUtils.getTopActivity();
        }

    }




    /**
     * These four helpers ignore their argument and log fixed messages; they exist only as success
     * and failure callbacks for the tracking and secondary URL requests.
     */
    private void logUrlSuccess(JSONObject response) {
        Logger.logd(AD_LOG_TAG + AdReportCallback.decrypt(""), AdReportCallback.decrypt(""));
    }

    private void logUrlError(VolleyError error) {
        Logger.logd(AD_LOG_TAG + AdReportCallback.decrypt(""), AdReportCallback.decrypt(""));
    }

    private void logRewardUrlError(VolleyError error) {
        Logger.logd(AD_LOG_TAG, AdReportCallback.decrypt(""));
    }

    private void logRewardUrlSuccess(JSONObject response) {
        Logger.logd(AD_LOG_TAG, AdReportCallback.decrypt(""));
    }

    /**
     * Loss is passed to the subclass only in client bidding; the reason is chosen by comparing the
     * winner's source type with a fixed type string, and the price sent is this loader's ecpm.
     */
    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        super.biddingECPMLoss(loser);
        if(isBiddingMode() && !isBiddingModeS2s()){
            reportBiddingLoss(loser.getSource().getSourceType().equals(AdReportCallback.decrypt("")) ? AdReportCallback.decrypt("") : AdReportCallback.decrypt(""), ecpm);
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeUtils.findAdSourceTypeByAdSource(this);
    }

    /**
     * Casts the source directly, so a source that is not a GDTSource throws ClassCastException.
     */
    public String getAppId(){
        GDTSource gdtSource = (GDTSource) getSource();
        return gdtSource.getAppId();
    }

    /**
     * As with losses, wins are reported through the subclass only in client bidding, because
     * server-to-server results go through the tracking URL instead.
     */
    @Override
    protected void biddingECPMWin(AdLoader loser) {
        super.biddingECPMWin(loser);
        if(isBiddingMode() && !isBiddingModeS2s()){
            reportBiddingWin();
        }

    }


    @Override
    protected boolean isBiddingModeS2s() {
        return biddingMode == AdPropertyType.MODE_S2S;
    }

    /**
     * Caching is allowed only when the constructor managed to resolve an Activity.
     */
    @Override
    public boolean isSupportCache() {
        return activity != null;
    }

    protected abstract void reportBiddingWin();

    protected abstract void reportBiddingLoss(String lossReason, int price);

    @Override
    protected void loadAfterInit() {
        if (property == AdPropertyType.MODE_BIDDING) {
            if(biddingMode == AdPropertyType.MODE_S2S) {
                //server to server
                String adCustomParams = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                S2SBiddingTokenManager.getInstance().requestS2SBiddingToken(getAppId(), positionId, adCustomParams, new RequestCallback<TokenResponse>() {
                    // Callbacks may arrive off the main thread, so failure handling is posted to
                    // the UI thread before any loader state is touched.
                    private void dealFail(String code, String msg) {
                        ThreadUtil.runInUIThread(() -> handleFail(code, msg));
                    }

                    // After a timeout nothing is done. Otherwise the load moves to the next
                    // source, records a stat joining code and message, and fires the tracking URL
                    // with an empty source, ecpm 0 (leaving the index token empty) and aggregate
                    // index 4.
                    private void handleFail(String code, String msg) {
                        if (isTimeOut) {
                            return;
                        }
                        loadNext();
                        loadFailStat(code + AdReportCallback.decrypt("") + msg);
                        requestTrackingUrl("", 0, 4);
                    }

                    @Override
                    public void onFail(String code) {
                        // A network failure is reported with 504 as the code and the received
                        // string as the message.
                        dealFail(String.valueOf(504), code);
                    }


                    @Override
                    public void onSuccess(TokenResponse o) {
                        ThreadUtil.runInUIThread(() -> handleResponse(o));
                    }

                    // Only the first bid and its first price are used. For example, a priceValue
                    // of "1250" becomes 12.5 and goes to handleBidSuccess with that price's adId
                    // and adToken. Missing bids, a null price or an exception from parsing or from
                    // handleBidSuccess all fall through to dealFail, with the response's
                    // errorMessage as the code.
                    private void handleResponse(TokenResponse response) {
                        if (isTimeOut) {
                            return;
                        }
                        Double price = null;
                        String requestId = response.requestId;
                        List<TokenResponse.BidItem> bids = response.bids;
                        if (bids != null && !bids.isEmpty()) {
                            TokenResponse.BidItem bid = bids.get(0);
                            List<TokenResponse.BidItem.BidPrice> prices = bid.prices;
                            if (prices != null && !prices.isEmpty()){
                                TokenResponse.BidItem.BidPrice bidPrice = prices.get(0);
                                String priceValue = bidPrice.priceValue;
                                if (priceValue != null) {
                                    try {
                                        price = Double.parseDouble(priceValue) / 100;
                                        handleBidSuccess(requestId, price, bidPrice.adId, bidPrice.adToken);
                                        return;
                                    }catch (Exception e){
                                        //still fail.
                                    }
                                }
                            }
                        }
                        dealFail(response.errorMessage, AdReportCallback.decrypt(""));
                    }
                });
            }else {//client bidding
                // Both client bidding and non-bidding loads reset the cached ad and bid price, so
                // values from an earlier load are not carried into this one.
                cachedAd = null;
                biddingPrice = null;
                doLoad();
            }
        }else{
            cachedAd = null;
            biddingPrice = null;
            doLoad();
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        // Copies advertiser fields into the statistics bean, with absent fields becoming null
        // through optString.
        JSONObject advertisersInformation = null;
        JSONObject advInfoObject = null;
        try {
            advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                advInfoObject = new JSONObject();
                advInfoObject.put(AdReportCallback.decrypt(""), advertisersInformation.optString(AdReportCallback.decrypt(""), null));
                advInfoObject.put(AdReportCallback.decrypt(""), advertisersInformation.optString(AdReportCallback.decrypt(""), null));
                advInfoObject.put(AdReportCallback.decrypt(""), advertisersInformation.optString(AdReportCallback.decrypt(""), null));
                // One field holds a nested JSON string; if parsing it throws, the two fields taken
                // from it are never added, but the finally block still applies whatever
                // advInfoObject already holds.
                JSONObject detailObject = new JSONObject(advertisersInformation.optString(AdReportCallback.decrypt(""), AdReportCallback.decrypt("")));
                advInfoObject.put(AdReportCallback.decrypt(""), detailObject.optString(AdReportCallback.decrypt(""), null));
                advInfoObject.put(AdReportCallback.decrypt(""), detailObject.optString(AdReportCallback.decrypt(""), null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.loge(null, AdReportCallback.decrypt(""));
        } finally {
            if (advInfoObject != null) {
                mStatisticsAdBean.setAdAppName(advInfoObject.optString(AdReportCallback.decrypt(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(advInfoObject.optString(AdReportCallback.decrypt(""), null));
                mStatisticsAdBean.setAdAppPackageName(advInfoObject.optString(AdReportCallback.decrypt(""), null));
                mStatisticsAdBean.setAdDesc(advInfoObject.optString(AdReportCallback.decrypt(""), null));
                mStatisticsAdBean.setAdTitle(advInfoObject.optString(AdReportCallback.decrypt(""), null));
            }
        }
    }


    @Override
    protected com.telmeno.core.adcore.ad.view.style.StyleRender wrapperRender(com.telmeno.core.adcore.ad.view.style.StyleRender render){
        // Both wrapperRender overloads wrap the framework's render in a local wrapper type, one
        // for style renders and one for delegate renders.
        return new StyleRenderWrapper(render);
    }

    /**
     * mutedConfig 0 leaves muted null so the SDK's default constructor is used, 1 means unmuted
     * and any other value muted. The constructor that takes a user id needs a muted flag, so
     * mutedConfig 0 with userId "u1" becomes new RewardVideoAD(context, appId, listener, true,
     * "u1"). Server-side verification always uses makeRewardCallbackUserid, not the userId
     * argument.
     */
    protected RewardVideoAD createRewardVideoAD(Context context, String appId, RewardVideoADListener listener, String userId){
        Boolean muted = null;
        switch (mutedConfig){
            case 0:
                break;
            case 1:
                muted = false;
                break;
            default:
                muted = true;
                break;
        }
        RewardVideoAD rewardVideoAD;
        if(TextUtils.isEmpty(userId)){
            if(muted == null) {
                rewardVideoAD = new RewardVideoAD(context, appId, listener);
            }else{
                rewardVideoAD = new RewardVideoAD(context, appId, listener, muted);
            }

        }else{
            if(muted != null) {
                rewardVideoAD =  new RewardVideoAD(context, appId, listener, muted, userId);
            }else {
                rewardVideoAD = new RewardVideoAD(context, appId, listener, true, userId);
            }
        }
        ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        return rewardVideoAD;
    }

    //填充上报url的占位符并请求
    protected void requestTrackingUrl(String loadedSuccSource, int loadedEcpm, int aggrIndex) {
        // Fires only for server-to-server bidding with a tracking URL set. The filled-in URL is
        // written back to trackingUrl, so later calls find no tokens left and keep the first
        // substitution. An ecpm of 0 leaves the index token empty.
        if(trackingUrl != null && property == AdPropertyType.MODE_BIDDING && biddingMode == AdPropertyType.MODE_S2S ) {
            trackingUrl = trackingUrl.replace(urlIndexPlaceholder, loadedEcpm == 0 ? "" : String.valueOf(loadedEcpm))
                    .replace(urlTypePlaceholder, loadedSuccSource)
                    .replace(urlCountPlaceholder, String.valueOf(aggrIndex));
            Logger.logd(AD_LOG_TAG + AdReportCallback.decrypt(""), AdReportCallback.decrypt("") + trackingUrl);
            BaseNetRequest requestBuilder = BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
                    .Url(trackingUrl)
                    .Success(response -> logUrlSuccess(response))
                    .Fail(error -> logUrlError(error))
                    .build();
            requestBuilder.request();
        }
    }

    @Override
    protected void reportSourceTracking() {
        // Reports the loaded source type as an MD5 hash with its ecpm and aggregate index 1, while
        // a token failure uses index 4.
        requestTrackingUrl(Md5Utils.MD5Encode(loader.getSource().getSourceType()), ecpm, 1);
    }

    //把价格设置到当前广告源上
    protected void updateCurEcpmPrice(int originEcmp, String originPriceStr) {
        // Server-to-server uses the biddingPrice from the token bid. Client bidding divides
        // originEcmp by 100.0 (1250 gives 12.5), with -1 meaning no price. Non-bidding parses
        // originPriceStr, and a null or unparsable string leaves the price unset.
        if (property == AdPropertyType.MODE_BIDDING) {
            if (biddingMode == AdPropertyType.MODE_S2S) {
                if (biddingPrice != null) {
                    setCurADSourceEcpmPrice(biddingPrice);
                }
            }else{
                if (originEcmp != -1) {
                    setCurADSourceEcpmPrice(originEcmp/100.0);
                }
            }
        } else {
            try {
                setCurADSourceEcpmPrice(Double.valueOf(originPriceStr));
            } catch (Exception e) {
                //no price.
            }
        }
    }

    //请求二级url
    @Override
    protected void requestSecondaryUrl() {
        // Same mode gating as requestTrackingUrl, but only the index token is replaced, using
        // secondaryUrlIndex with 0 becoming empty, and the result is written back to secondaryUrl.
        if(secondaryUrl != null && property == AdPropertyType.MODE_BIDDING && biddingMode == AdPropertyType.MODE_S2S ) {
            secondaryUrl = secondaryUrl.replace(urlIndexPlaceholder, secondaryUrlIndex == 0 ? "" : String.valueOf(secondaryUrlIndex));
            BaseNetRequest requestBuilder = BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
                    .Url(secondaryUrl)
                    .Success(response -> logRewardUrlSuccess(response))
                    .Fail(error -> logRewardUrlError(error))
                    .build();
            requestBuilder.request();
        }
    }
    @Override
    protected DelegateRender wrapperRender(DelegateRender render) {
        return new DelegateRenderWrapper(render);
    }


    /**
     * In this file property is compared only with MODE_BIDDING and biddingMode only with MODE_S2S.
     */
    public interface AdPropertyType{
        int UNKNOWN = -1; //未知

        int MODE_S2S = 1;
        int MODE_CLIENT = 2;

        int MODE_BIDDING = 5;

        int MODE_NORMAL = 3;
        int MODE_WATERFALL = 4;
    }
}
