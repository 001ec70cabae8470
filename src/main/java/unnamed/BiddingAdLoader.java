/*
 * Abstract base for ad loaders that can run in server-to-server bidding mode. After
 * initialisation, loadAfterInit either loads directly or asks S2SBiddingRequest for a bid using
 * the subclass's token. A response with ad markup is stored in bidAdm and handed on with its price
 * and its notice URL lists. Every failure goes through dealFail onto the UI thread, where it is
 * dropped if the load already timed out; otherwise the loader moves to the next source, records
 * the failure and sends loss notices. buildAdSlot attaches bidAdm to the request, onBiddingWin
 * first writes the cleared price into it, and the win and loss notice methods fire one network
 * request per URL stored in a JSON array string.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.BaseAdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;
import com.torreren.app.CryptoUtil;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*
 * bidding广告流程基类
 * */
public abstract class BiddingAdLoader extends BaseAdLoader {

    /**
     * When a subclass sets this to true, buildAdSlot calls supportRenderControl on the slot
     * builder; otherwise that call is skipped.
     */
    protected boolean supportRenderControl;

    /**
     * Ad markup from the last bidding response. Every successful callback overwrites it, even with
     * an empty value. buildAdSlot attaches it only when it is non-empty, and onBiddingWin rewrites
     * a placeholder inside it.
     */
    protected String bidAdm;

    /**
     * 获取bidding需要的token
     */
    protected abstract String getBiddingToken();

    /**
     * 从广告信息中提取应用名、开发者、包名、描述、标题写入统计
     */
    @Override
    protected void setAdvertisersEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adInfoObject = null;
        try {
            // The advertiser data must be a JSONObject; any other type throws ClassCastException,
            // which the Throwable handler below catches like a parse error.
            Object advertisersInformation = getAdvertisersInformation();
            JSONObject branchObject = (JSONObject) advertisersInformation;
            // A second JSONObject is parsed from a nested string value only when the outer object
            // has that key; two more fields are then copied from the outer object into it.
            if (branchObject != null && branchObject.has(CryptoUtil.decrypt(""))) {
                adInfoObject = new JSONObject(branchObject.optString(CryptoUtil.decrypt(""), CryptoUtil.decrypt("")));
                adInfoObject.put(CryptoUtil.decrypt(""), branchObject.optString(CryptoUtil.decrypt(""), null));
                adInfoObject.put(CryptoUtil.decrypt(""), branchObject.optString(CryptoUtil.decrypt(""), null));
            }
        } catch (Throwable t) {
            // On any failure the statistics record the class name of getReflectionObject(). In
            // this class that returns null, so nothing is recorded unless a subclass overrides it.
            Logger.loge(null, CryptoUtil.decrypt(""));
            // 解析异常时记录广告对象的类名
            if (getReflectionObject() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getReflectionObject().getClass().getName());
            }
        } finally {
            // The finally block runs after success or failure, so the five fields are written
            // whenever the nested object was created, even if a later put threw; a missing field
            // is written as null.
            if (adInfoObject != null) {
                mStatisticsAdBean.setAdAppName(adInfoObject.optString(CryptoUtil.decrypt(""), null));
                mStatisticsAdBean.setAdAppDeveloperName(adInfoObject.optString(CryptoUtil.decrypt(""), null));
                mStatisticsAdBean.setAdAppPackageName(adInfoObject.optString(CryptoUtil.decrypt(""), null));
                mStatisticsAdBean.setAdDesc(adInfoObject.optString(CryptoUtil.decrypt(""), null));
                mStatisticsAdBean.setAdTitle(adInfoObject.optString(CryptoUtil.decrypt(""), null));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    /**
     * Hook for subclasses to expose the underlying ad object. The base returns null, which makes
     * setAdvertisersEvent skip recording a class name.
     */
    protected Object getReflectionObject() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
        return null;
    }

    /**
     * Bidding loaders always report that they can calculate eCPM.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
        return true;
    }

    /**
     * Passes every argument straight to BaseAdLoader and sets no bidding state, so bidAdm starts
     * as null.
     */
    protected BiddingAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener infoListener, AdWorkerParams adWorkerParams, String reqId) {
        super(context, adSource, positionConfigItem, infoListener, adWorkerParams, reqId);
    }

    @Override
    protected void loadAfterInit() {

        long currentTimeMillis = System.currentTimeMillis();

        // Outside bidding mode no token or bid is needed, and the subclass's doLoad runs at once.
        if (!isBiddingMode()) {
            doLoad();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666250766096L) {
                System.out.println(l + "");
            }
            return;
        } else {
            // 如果未设置biddingToken，直接上报失败
            if (TextUtils.isEmpty(getBiddingToken())) {
                // An empty token fails immediately with code 504, without any network request.
                dealFail(String.valueOf(504), CryptoUtil.decrypt(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1666250766096L) {
                    System.out.println(l + "");
                }
                return;
            }

            // The token, cyvoFenId and positionId go to the bidding request. Both outcomes are
            // handled on the UI thread: success through runInUIThread below, failure through
            // dealFail.
            S2SBiddingRequest.getInstance().requestS2SBiddingToken(getBiddingToken(), cyvoFenId, positionId, new RequestCallback<S2SResultResponse>() {
                @Override
                public void onSuccess(S2SResultResponse s2SResultResponse) {
                    long currentTimeMillis1 = System.currentTimeMillis();

                    ThreadUtil.runInUIThread(() -> {
                        long currentTimeMillis = System.currentTimeMillis();
                        // A response that arrives after the timeout is dropped, so it neither
                        // succeeds nor fails this loader.
                        if (isTimeOut) {
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1666250766095L) {
                                System.out.println(l + "");
                            }
                            return;
                        }

                        // Because the assignment sits inside the check, bidAdm is replaced even by
                        // an empty or null adm; only non-empty markup is treated as a bid.
                        if (!TextUtils.isEmpty(bidAdm = s2SResultResponse.adm)) {
                            try {
                                // A missing or non-numeric price throws here. The empty catch then
                                // lets control fall through to the failure report below, the same
                                // path as empty markup.
                                Double price = Double.parseDouble(s2SResultResponse.price);
                                List<String> winNoticeUrls = s2SResultResponse.winNoticeUrl;
                                List<String> lossNoticeUrls = s2SResultResponse.lossNoticeUrl;

                                // The win and loss URL lists are passed as JSON array strings;
                                // sendWinNotice, sendLossNotice and biddingS2sHadLoadGetNoAD parse
                                // strings of this form with JSON.parseArray.
                                onS2SBiddingSuccess(bidAdm, price, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(lossNoticeUrls));
                                long l = System.currentTimeMillis() - currentTimeMillis;
                                if (l > 1666250766095L) {
                                    System.out.println(l + "");
                                }
                                return;
                            } catch (Exception ignore) {
                            }
                        }
                        // Reached when adm is empty or the price could not be parsed. The
                        // response's statusCode and desc become the failure, with a fixed message
                        // used when desc is empty.
                        String statusCode = s2SResultResponse.statusCode;
                        String desc = s2SResultResponse.desc;
                        dealFail(statusCode, TextUtils.isEmpty(desc) ? CryptoUtil.decrypt("") : desc);
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1666250766095L) {
                            System.out.println(l + "");
                        }
                    });
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1666250766095L) {
                        System.out.println(l1 + "");
                    }
                }

                @Override
                public void onFail(String error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Request failures use the same 504 code as a missing token, with the
                    // callback's error text as the message.
                    dealFail(String.valueOf(504), error);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1666250766095L) {
                        System.out.println(l + "");
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    /**
     * Posts to the UI thread, so handleFailOnUi and its timeout check run there whichever thread
     * called dealFail.
     */
    private void dealFail(String errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runInUIThread(() -> {

            handleFailOnUi(errorCode, errorMsg);
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }

    }

    private void handleFailOnUi(String errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isTimeOut) { //已经是超时了，忽略此次失败
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666250766096L) {
                System.out.println(l + "");
            }
            return;
        }
        // The next source is requested first; then the failure statistic (code and message joined
        // by a separator) is recorded and loss notices are sent. sendLossNotice returns early
        // outside bidding mode or when there are no loss URLs.
        loadNext();
        loadFailStat(errorCode + CryptoUtil.decrypt("") + errorMsg);
        sendLossNotice();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    /**
     * Builds the request slot. It asks for one ad, turns deep links on, uses orientation value 1,
     * takes the user id and media extra from the reward-callback helpers, and defaults the
     * accepted image size to the app screen size.
     */
    protected AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        applyExtraParams(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        // The markup is attached only when a bid was received. In non-bidding mode loadAfterInit
        // never writes bidAdm, so the slot is a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // For splash ads with a container, the container's size replaces the screen size once the
        // container has been laid out. For example, a 1080x1920 container is used as is, while a
        // container still at 0x0 falls back to the screen size. Without a container, the screen
        // size set above stays.
        if (getAdSourceType() == AdSourceType.SPLASH && params != null) {
            ViewGroup splashContainer = params.getBannerContainer();
            if (splashContainer != null) {
                int cWidth = splashContainer.getWidth();
                int cHeight = splashContainer.getHeight();
                if (cWidth > 0 && cHeight > 0) {
                    builder.setImageAcceptedSize(cWidth, cHeight);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
        }

        AdSlot adSlot = builder.build();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
        return adSlot;
    }

    /**
     * 将竞价价格替换进adm
     */
    @Override
    protected void onBiddingWin() {
        long currentTimeMillis = System.currentTimeMillis();
        // biddingEcpm is divided by 1000 and then by 100; for example, 150000 becomes 150 and then
        // 1.5. Dividing by 1000.0 makes this floating-point division, so the fraction is kept.
        double realPrice = biddingEcpm / 1000.0 / 100;
        // bidAdm must already hold markup from a successful bidding response. The placeholder is
        // replaced before super.onBiddingWin runs, so a buildAdSlot call made afterwards sends the
        // markup with the price in it.
        bidAdm = bidAdm.replace(CryptoUtil.decrypt(""), String.valueOf(realPrice));
        super.onBiddingWin();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    /**
     * 设置csj 封装的 requestId
     */
    protected void setRequestIds(Map<String, Object> wrapExtraData) {
        long currentTimeMillis = System.currentTimeMillis();
        if (wrapExtraData != null) {

            // Only a String value under this key is used, and it fills both the CSJ and the
            // placement request id. A null map, a missing key or any other value type leaves the
            // statistics unchanged.
            Object requestId = wrapExtraData.get(CryptoUtil.decrypt(""));
            if (requestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) requestId);
                mStatisticsAdBean.setPlacementRequestId((String) requestId);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    @Override
    protected void sendWinNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is sent outside bidding mode or when no win URLs were stored.
        if (winNoticeUrls == null || !isBiddingMode()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666250766096L) {
                System.out.println(l + "");
            }
            return;
        }
        // The stored string is parsed as a JSON array of URLs. Each URL is sent unchanged in its
        // own request, and the result is only logged.
        List<String> nurls = JSON.parseArray(winNoticeUrls, String.class);
        if (nurls != null && !nurls.isEmpty()) {
            for (String url : nurls) {
                BaseNetRequest bidLossRequest = BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
                        .Url(url)
                        .Success(o -> logNoticeSuccess(o))
                        .Fail(error -> logNoticeError(error))
                        .build();
                bidLossRequest.request();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    /**
     * Only logs; the response body is not read.
     */
    private void logNoticeSuccess(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    private void logNoticeError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        long currentTimeMillis = System.currentTimeMillis();
        // Runs the base handling first, then sends each loss URL with one placeholder substituted.
        // Unlike sendLossNotice, it does not check bidding mode and fills in neither a price nor a
        // channel code.
        super.biddingS2sHadLoadGetNoAD();
        List<String> nurls = JSON.parseArray(lossNoticeUrls, String.class);
        if (nurls != null && !nurls.isEmpty()) {
            for (String url : nurls) {
                url = url.replace(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
                Logger.logd(AD_LOG_TAG + CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + url);
                BaseNetRequest bidLossRequest = BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
                        .Url(url)
                        .Success(o -> logBiddingUrlSuccess(o))
                        .Fail(error -> logBiddingUrlError(error))
                        .build();
                bidLossRequest.request();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    /**
     * Only logs the outcome of a loss request sent from biddingS2sHadLoadGetNoAD; the response is
     * not read.
     */
    private void logBiddingUrlSuccess(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.logd(AD_LOG_TAG + CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    private void logBiddingUrlError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.logd(AD_LOG_TAG + CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    /**
     * 透传给穿山甲的bidding参数
     */
    protected void applyExtraParams(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        // When the global loader config enables it, targetCSJPrimeId and randomCsjSeqId are set on
        // the builder. Both branches log the position id, and the enabled branch also logs the two
        // values.
        if (AdLoaderConfig.getInstance().isEnableCSJExtraParams()) {
            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt("") + targetCSJPrimeId + CryptoUtil.decrypt("") + (randomCsjSeqId));
            builder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        } else {
            Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt("") + positionId + CryptoUtil.decrypt(""));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    @Override
    protected void sendLossNotice() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same guard as sendWinNotice: no loss URLs, or not in bidding mode, means no requests.
        if (lossNoticeUrls == null || !isBiddingMode()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1666250766096L) {
                System.out.println(l + "");
            }
            return;
        }
        // The channel code stays at its initial value when no winning loader is known or when its
        // source type matches none of the six cases.
        String channelCode = "";
        if (winningAdLoader != null) {
            String sourceType = winningAdLoader.getSource().getSourceType();
            // 按广告源类型选取渠道编码
            int sourceIndex = -1;
            // Switching on hashCode picks a case, and the equals check inside each case rules out
            // a different string with the same hash. The index from this switch then selects the
            // channel code in the next one; an unmatched type leaves it at -1, so no code is
            // chosen.
            switch (sourceType.hashCode()) {
                case -1818601297:
                    if (sourceType.equals(CryptoUtil.decrypt(""))) {
                        sourceIndex = 5;
                    }
                    break;
                case -660666483:
                    if (sourceType.equals(CryptoUtil.decrypt(""))) {
                        sourceIndex = 4;
                    }
                    break;
                case 70423:
                    if (sourceType.equals(CryptoUtil.decrypt(""))) {
                        sourceIndex = 0;
                    }
                    break;
                case 72581929:
                    if (sourceType.equals(CryptoUtil.decrypt(""))) {
                        sourceIndex = 1;
                    }
                    break;
                case 93498907:
                    if (sourceType.equals(CryptoUtil.decrypt(""))) {
                        sourceIndex = 2;
                    }
                    break;
                case 1202078029:
                    if (sourceType.equals(CryptoUtil.decrypt(""))) {
                        sourceIndex = 3;
                    }
                    break;
                default:
                    break;
            }
            switch (sourceIndex) {
                case 0:
                    channelCode = CryptoUtil.decrypt("");
                    break;
                case 1:
                    channelCode = CryptoUtil.decrypt("");
                    break;
                case 2:
                    channelCode = CryptoUtil.decrypt("");
                    break;
                case 3:
                    channelCode = CryptoUtil.decrypt("");
                    break;
                case 4:
                    channelCode = CryptoUtil.decrypt("");
                    break;
                case 5:
                    channelCode = CryptoUtil.decrypt("");
                    break;
                default:
                    break;
            }
        }

        List<String> nurls = JSON.parseArray(lossNoticeUrls, String.class);
        if (nurls != null && !nurls.isEmpty()) {
            for (String url : nurls) {
                // Each URL gets three substitutions in order: a fixed replacement, then the
                // winning price as text, then the channel code.
                url = url.replace(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
                url = url.replace(CryptoUtil.decrypt(""), String.valueOf(winningPrice));
                url = url.replace(CryptoUtil.decrypt(""), channelCode);
                Logger.logd(AD_LOG_TAG + CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + winningPrice + CryptoUtil.decrypt("") + channelCode);
                BaseNetRequest bidLossRequest = BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
                        .Url(url)
                        .Success(o -> logLoadUrlSuccess(o))
                        .Fail(error -> logLoadUrlError(error))
                        .build();
                // Each request's result is only logged through logLoadUrlSuccess or
                // logLoadUrlError; a failed request is not retried.
                bidLossRequest.request();
            }
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    private void logLoadUrlSuccess(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.logd(AD_LOG_TAG + CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }

    private void logLoadUrlError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.logd(AD_LOG_TAG + CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
    }


    /**
     * Creates a new TTAdNative from the loader's context through the SDK's ad manager on each
     * call.
     */
    protected TTAdNative createAdNative2() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1666250766096L) {
            System.out.println(l + "");
        }
        return ttAdNative;
    }
}
