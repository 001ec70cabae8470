package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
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

    private final IAdListener workerListener;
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
