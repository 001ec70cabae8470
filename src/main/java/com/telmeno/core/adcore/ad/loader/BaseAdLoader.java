package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.DelegateRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdStyle29;
import com.telmeno.core.adcore.ad.view.style.StyleRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Random;

import unnamed.AdStatistics;
import unnamed.DeviceInfo;
import unnamed.Logger;
import unnamed.NativeAdData;
import unnamed.ThreadUtil;

/**
 * The common course of a waterfall step: start the source, load with a time limit, report to the worker, record the
 * statistics, and hand over to the next step when this one fails.
 */
public abstract class BaseAdLoader extends AdLoader {

    protected static final String AD_LOG_TAG = "CyvoFenAd";

    static final long LOAD_TIMEOUT_MS = 10_000;

    protected final Context context;
    protected final Application application;
    protected final AdSource adSource;
    protected final PositionConfigBean.PositionConfigItem positionConfigItem;
    /** Reports to the worker, recording the statistics on the way. */
    protected final IAdListener adListener;
    protected final AdWorkerParams params;
    /** The ad source's code id. */
    protected final String positionId;
    /** The placement on the ad platform. */
    protected final String cyvoFenId;
    protected final StatisticsAdBean mStatisticsAdBean = new StatisticsAdBean();

    protected boolean isTimeOut;
    protected double biddingEcpm;
    protected String winNoticeUrls;
    protected String lossNoticeUrls;
    protected AdLoader winningAdLoader;
    protected double winningPrice;
    protected String targetCSJPrimeId;
    protected int randomCsjSeqId;

    /** A step's mode as the GDT loaders read it: bidding, or the plain waterfall. */
    protected static final int PROPERTY_WATERFALL = 4;
    protected static final int PROPERTY_BIDDING = 5;
    protected final int property;
    /** Set by a loader once its ad has loaded. */
    protected boolean loadSucceed;
    /** This step's price in cents, which a won auction tells the source. */
    protected int winPrice;
    /** The price in cents of the step that won an auction this one lost, and that step. */
    protected int ecpm;
    protected AdLoader loader;
    /** The video's sound: 0 leaves the source's default, 1 mutes, any other plays it; the platform sets none here. */
    protected int mutedConfig;
    /** A server-side bid's ad and price (in yuan), and the token of its ad, which the source loads. */
    protected Object cachedAd;
    protected Double biddingPrice;
    protected String extraParam;
    /** A server-side bid's request, and the URLs its result is tracked on. */
    protected String requestId;
    protected String trackingUrl;
    protected String secondaryUrl;
    protected int secondaryUrlIndex;
    /** The loaded self-rendered (native) ad, which the step shows in a style of the ad core. */
    protected NativeAdData<?> nativeAdData;

    private final IAdListener workerListener;
    private double curADSourceEcpmPrice;
    private boolean shown;
    private boolean loaded;
    private boolean failed;
    private boolean destroyed;
    private String lastError = "";

    protected BaseAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                           IAdListener listener, AdWorkerParams params, String cyvoFenId) {
        this.context = context;
        this.application = AdConfigHolder.getApplication();
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.workerListener = listener;
        this.adListener = new StatListener();
        this.params = params;
        this.positionId = positionConfigItem == null ? null : positionConfigItem.getAdId();
        this.cyvoFenId = cyvoFenId;
        this.targetCSJPrimeId = positionId;
        this.randomCsjSeqId = new Random().nextInt(Integer.MAX_VALUE);
        this.property = isBiddingMode() ? PROPERTY_BIDDING : PROPERTY_WATERFALL;
        mStatisticsAdBean.setPositionId(cyvoFenId);
        mStatisticsAdBean.setPlacementId(positionId);
        mStatisticsAdBean.setSourceId(adSource == null ? null : adSource.getSourceType());
        mStatisticsAdBean.setAdType(getAdType());
        mStatisticsAdBean.setAdEcpm(positionConfigItem == null ? 0 : positionConfigItem.getEcpm());
        mStatisticsAdBean.setSourceSessionId(AdStatistics.randomSessionId());
    }

    /** Starts the ad source if it has not started, then loads. */
    @Override
    public void load() {
        mStatisticsAdBean.setStartRequestTime(System.currentTimeMillis());
        if (adSource == null) {
            loadNext();
            loadFailStat("no ad source");
            return;
        }
        adSource.init(context, AdConfigHolder.getParams(), (success, message) -> ThreadUtil.runInUIThread(() -> {
            if (destroyed) {
                return;
            }
            if (success) {
                loadAfterInit();
            } else {
                loadNext();
                loadFailStat("ad source not started: " + message);
            }
        }));
    }

    protected void loadAfterInit() {
        doLoad();
    }

    /** Loads within the time limit; a step that has not answered by then counts as failed. */
    protected void doLoad() {
        ThreadUtil.runInUIThreadDelayed(() -> {
            if (!loaded && !failed && !destroyed) {
                isTimeOut = true;
                loadNext();
                loadFailStat("timeout");
            }
        }, LOAD_TIMEOUT_MS);
        loadAd();
    }

    protected abstract void loadAd();

    /** Hands over to the next step, or tells the worker that the placement has no ad. Only the first call counts. */
    protected void loadNext() {
        if (failed || loaded || destroyed) {
            return;
        }
        failed = true;
        if (isBiddingMode() && winNoticeUrls != null) {
            biddingS2sHadLoadGetNoAD();
        }
        if (nextLoader != null) {
            nextLoader.load();
        } else {
            // after the failing step has recorded its error
            ThreadUtil.runInUIThread(() -> {
                if (!destroyed && workerListener != null) {
                    workerListener.onAdFailed(lastError);
                }
            });
        }
    }

    protected void loadFailStat(String message) {
        lastError = message == null ? "" : message;
        Logger.loge(AD_LOG_TAG, cyvoFenId + " " + positionId + " " + lastError);
        finishRequest();
        AdStatistics.adSourceRequestStatistic(mStatisticsAdBean, -1, lastError);
    }

    protected void showFailStat(String message) {
        AdStatistics.adImpressionStatistic(mStatisticsAdBean, -1, message);
    }

    private void finishRequest() {
        long now = System.currentTimeMillis();
        mStatisticsAdBean.setFinishRequestTime(now);
        mStatisticsAdBean.setAdRequestTake(now - mStatisticsAdBean.getStartRequestTime());
    }

    @Override
    public void show(Activity activity) {
        if (!destroyed) {
            doShow(activity);
        }
    }

    protected abstract void doShow(Activity activity);

    @Override
    public void destroy() {
        destroyed = true;
        onDestroy();
    }

    /** Releases what the step's ad holds. */
    protected void onDestroy() {
    }

    /** The screen showing the ad came back. */
    protected void onResume() {
    }

    /** Whether the step's ad has been shown. */
    public boolean isShow() {
        return shown;
    }

    /** Whether the loaded ad may be kept for a later show. */
    public boolean isSupportCache() {
        return true;
    }

    /** Shows the loaded native ad in the worker's container, in the ad core's style. */
    protected void renderNativeView() {
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (nativeAdData == null || container == null) {
            showFailStat("no native ad or container");
            adListener.onAdShowFailed();
            return;
        }
        INativeAdRender render = wrapperRender((INativeAdRender) new NativeAdStyle29(container.getContext()));
        render.render(nativeAdData);
        container.addView(render.getAdView());
        nativeAdData.registerView(render.getAdContainer(), render.getClickView());
    }

    /** Shows the loaded native ad over the activity, in the ad core's style in a popup; closing it closes the ad. */
    protected void renderNativeInteraction(Activity activity) {
        if (nativeAdData == null || activity == null || activity.isFinishing()) {
            showFailStat("no native ad or activity");
            adListener.onAdShowFailed();
            return;
        }
        INativeAdRender render = wrapperRender((INativeAdRender) new NativeAdStyle29(activity));
        render.render(nativeAdData);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(render.getAdView());
        dialog.setOnDismissListener(d -> adListener.onAdClosed());
        dialog.show();
        nativeAdData.registerView(render.getAdContainer(), render.getClickView());
    }

    /** The style a native ad shows in, as the step's source needs it: the style itself unless a source wraps it. */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        if (render instanceof DelegateRender) {
            return wrapperRender((DelegateRender) render);
        }
        if (render instanceof StyleRender) {
            return wrapperRender((StyleRender) render);
        }
        return render;
    }

    protected StyleRender wrapperRender(StyleRender render) {
        return render;
    }

    protected DelegateRender wrapperRender(DelegateRender render) {
        return render;
    }

    protected AdSourceType getAdSourceType() {
        return AdSourceTypeUtils.findAdSourceTypeByAdSource(this);
    }

    @Override
    public AdSourceType getSourceAdType() {
        return getAdSourceType();
    }

    protected boolean isVideo() {
        return false;
    }

    /** What the loaded ad tells about its advertiser; null when the source tells nothing. */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /** Records the loaded ad's advertiser in the statistics. */
    protected void setAdvertisersEvent() {
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected boolean isBiddingMode() {
        return positionConfigItem != null && positionConfigItem.isBidding();
    }

    /** Whether the step bids server to server; a source whose steps can say so. */
    protected boolean isBiddingModeS2s() {
        return false;
    }

    /** The server-side auction won: load the ad whose token it gave, at its price. */
    protected void handleBidSuccess(String requestId, double price, String adId, String adToken) {
        this.requestId = requestId;
        this.biddingPrice = price;
        this.extraParam = adToken;
        doLoad();
    }

    /** An auction among the loaded steps chose this one over the loser. */
    protected void biddingECPMWin(AdLoader loser) {
        winPrice = (int) Math.round(getEcpm() * 100);
        loader = this;
        onBiddingWin();
    }

    /** An auction among the loaded steps chose the winner over this one. */
    protected void biddingECPMLoss(AdLoader winner) {
        ecpm = (int) Math.round(winner.getEcpm() * 100);
        loader = winner;
        sendLossNotice();
    }

    /** Tells the server-side auction's tracking which step's ad was taken. */
    protected void reportSourceTracking() {
    }

    /** Calls the server-side auction's secondary URL. */
    protected void requestSecondaryUrl() {
    }

    /** The price the source told for the loaded ad, in yuan; it becomes the step's eCPM. */
    protected void setCurADSourceEcpmPrice(double price) {
        curADSourceEcpmPrice = price;
    }

    /** The server-side auction won: load the ad it gave at its price. */
    protected void onS2SBiddingSuccess(String adm, double price, String winNoticeUrls, String lossNoticeUrls) {
        this.biddingEcpm = price;
        this.winNoticeUrls = winNoticeUrls;
        this.lossNoticeUrls = lossNoticeUrls;
        doLoad();
    }

    /** This step's ad is the one shown: tell the auction. */
    protected void onBiddingWin() {
        sendWinNotice();
    }

    protected void sendWinNotice() {
    }

    protected void sendLossNotice() {
    }

    /** The auction was won but the source gave no ad. */
    protected void biddingS2sHadLoadGetNoAD() {
    }

    /** The user the source's reward callback names: this device. */
    protected String makeRewardCallbackUserid() {
        return DeviceInfo.getAndroidId(context);
    }

    /** What the source's reward callback carries back: the app, placement and request. */
    protected String makeRewardCallbackExtraData() {
        try {
            return new JSONObject()
                    .put("prdid", AdConfigHolder.getPrdid())
                    .put("placement", cyvoFenId)
                    .put("session", mStatisticsAdBean.getSourceSessionId())
                    .toString();
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public String getCyvoFenId() {
        return cyvoFenId;
    }

    @Override
    public String getPositionId() {
        return positionId;
    }

    @Override
    public AdSource getSource() {
        return adSource;
    }

    @Override
    public int getAdType() {
        return positionConfigItem == null ? -1 : positionConfigItem.getAdType();
    }

    @Override
    public double getEcpm() {
        if (isBiddingMode() && biddingEcpm > 0) {
            return biddingEcpm;
        }
        if (curADSourceEcpmPrice > 0) {
            return curADSourceEcpmPrice;
        }
        return positionConfigItem == null ? 0 : positionConfigItem.getEcpm();
    }

    @Override
    public String getSessionId() {
        return mStatisticsAdBean.getSourceSessionId();
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    /** Records each event of the ad in the statistics, then tells the worker. */
    private final class StatListener implements IAdListener {

        @Override
        public void onAdLoaded() {
            if (isTimeOut || destroyed || failed) {
                return;
            }
            loaded = true;
            finishRequest();
            setAdvertisersEvent();
            AdStatistics.adSourceRequestStatistic(mStatisticsAdBean, 200, "");
            if (workerListener != null) {
                workerListener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String msg) {
            if (workerListener != null) {
                workerListener.onAdFailed(msg);
            }
        }

        @Override
        public void onAdShowed() {
            shown = true;
            AdStatistics.adImpressionStatistic(mStatisticsAdBean, 200, "");
            if (workerListener != null) {
                workerListener.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            if (workerListener != null) {
                workerListener.onAdShowFailed();
            }
        }

        @Override
        public void onAdClicked() {
            AdStatistics.adClickStatistic(mStatisticsAdBean);
            if (workerListener != null) {
                workerListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            AdStatistics.adCloseStatistic(mStatisticsAdBean);
            if (workerListener != null) {
                workerListener.onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            AdStatistics.adRewardedStatistic(mStatisticsAdBean);
            if (workerListener != null) {
                workerListener.onRewardFinish();
            }
        }

        @Override
        public void onVideoFinish() {
            if (workerListener != null) {
                workerListener.onVideoFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            if (workerListener != null) {
                workerListener.onSkippedVideo();
            }
        }

        @Override
        public void onStimulateSuccess() {
            if (workerListener != null) {
                workerListener.onStimulateSuccess();
            }
        }
    }
}
