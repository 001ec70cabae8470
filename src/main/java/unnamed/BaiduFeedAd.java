/*
 * Loads one Baidu template-rendered native ad for this position and later places its view in the
 * banner container from the worker params. loadAfterInit asks the native manager for ads, and the
 * outcome arrives through listener callbacks. The first response returned is kept in
 * expressResponse, priced when eCPM is supported, given an interaction listener, and rendered.
 * Only a successful render tells adListener the ad is loaded. No ad, load failure, an empty list
 * or a render failure each record a failure stat and hand off to loadNext. doShow relies on the
 * stored response, while exposure and biddingECPMLoss report win or loss back to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ScreenUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.torreren.app.CryptoUtil;

import java.util.List;

/**
 * 百度 原生模板广告渲染
 */
public class BaiduFeedAd extends BaseBaiduAdWorker {

    /**
     * Set only in onNativeLoad to the first returned response and null until then, which is why
     * doShow and biddingECPMLoss check it before use.
     */
    private ExpressResponse expressResponse;
    /**
     * Built once per worker and reused by every loadAfterInit call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * The one style type that doShow sizes to three quarters of the screen width instead of the
     * full width.
     */
    private static final int FEED_STYLE_TYPE = 41;

    public BaiduFeedAd(Context ctx, AdSource sourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String unitId) {
        super(ctx, sourceConfig, positionConfigItem, adListener, adWorkerParams, unitId);
        // Reads positionId only after super(...) has run, so the inherited field is already set
        // here.
        nativeManager = new BaiduNativeManager(ctx, positionId);
    }


    @Override
    protected void biddingECPMLoss(AdLoader adLoader) {

        long id = System.currentTimeMillis();

        // The superclass handles the loss first; then, if an ad was loaded, the SDK response gets
        // the reason from getBiddingFailReason.
        super.biddingECPMLoss(adLoader);

        // No response means no load succeeded, so there is nothing to report the loss to.
        if (this.expressResponse != null) {
            String errorCode = getBiddingFailReason(); // 竞价失败原因
            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("")+ getSource().getSourceType()+ CryptoUtil.decrypt("")+positionId+CryptoUtil.decrypt("")+errorCode);
            expressResponse.biddingFail(errorCode);

        }

        id = System.currentTimeMillis() - id;

        if (id > 1666250775314L) {
            System.out.println(id + "");
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long id = System.currentTimeMillis();

        // Reports failure code -100 when no response was stored or the SDK says it is no longer
        // available.
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressAdView = expressResponse.getExpressAdView();
            // The same -100 failure applies when there is no container to host the ad or the SDK
            // returned no view.
            if (params.getBannerContainer() == null || expressAdView == null) {
                reportFail(-100, CryptoUtil.decrypt(""));
                return;
            }

            // This local params shadows the worker's params field, so the container below is
            // reached through this.params.
            ViewGroup.LayoutParams params;
            // For example, a 1080 px wide screen gives 1080*3/4 = 810 px width; the multiplication
            // runs before the integer division, so no precision is lost first.
            if (expressResponse.getStyleType() == FEED_STYLE_TYPE) {
                // 该样式按屏幕宽度的 3/4 显示
                params = new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth())*3/4, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // The activity is bound to the response before its view is attached to the container.
            expressResponse.bindInteractionActivity(activity);
            this.params.getBannerContainer().addView(expressAdView, params);
        } else {
            reportFail(-100, CryptoUtil.decrypt(""));
        }

        id = System.currentTimeMillis() - id;

        if (id > 1666250775314L) {
            System.out.println(id + "");
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {

        long id = System.currentTimeMillis();

        // This worker always reports itself as a feed ad source.
        AdSourceType type = AdSourceType.FEED;

        id = System.currentTimeMillis() - id;

        if (id > 1666250775314L) {
            System.out.println(id + "");
        }

        return type;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long id = System.currentTimeMillis();

        // Returns the superclass answer unchanged; onNativeLoad uses it to decide whether to set
        // an eCPM price.
        boolean b = super.isSupportCalculateECPM();

        id = System.currentTimeMillis() - id;

        if (id > 1666250775314L) {
            System.out.println(id + "");
        }
        return b;
    }

    @Override
    protected void loadAfterInit() {

        long id = System.currentTimeMillis();

        // Built with no options, so the request uses the builder's defaults.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .build();
        // Returns without waiting; success or failure is delivered only through the callbacks of
        // this listener.
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            /**
             * 广告请求失败回调方法
             *
             * @param code-状态码
             * @param msg-状态信息
             */
            @Override
            public void onNoAd(int code, String msg) {
                long id = System.currentTimeMillis();
                // The reason combines the SDK code and message so that one string can go to both
                // the log and the failure stat.
                String reason = code + CryptoUtil.decrypt("") + msg;
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("")+ reason);
                // The failure is recorded before loadNext passes the request on, so the stat
                // belongs to this source.
                loadFailStat(reason);
                loadNext();

                id = System.currentTimeMillis() - id;

                if (id > 1666250775314L) {
                    System.out.println(id + "");
                }
            }

            /**
             * 广告加载失败回调方法
             *
             * @param code-状态码
             * @param msg-状态信息
             */
            @Override
            public void onNativeFail(int code, String msg) {
                long id = System.currentTimeMillis();
                // Handled exactly like onNoAd: build the reason, log it, record it, then move on
                // with loadNext.
                String reason = code + CryptoUtil.decrypt("") + msg;
                Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("")+ reason);
                loadFailStat(reason);
                loadNext();

                id = System.currentTimeMillis() - id;

                if (id > 1666250775313L) {
                    System.out.println(id + "");
                }
            }

            /**
             * 广告视频物料下载失败回调方法
             */
            @Override
            public void onVideoDownloadFailed() {
                long id = System.currentTimeMillis();
                // Video material download results are only logged and do not change the load flow.
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));

                id = System.currentTimeMillis() - id;

                if (id > 1666250775314L) {
                    System.out.println(id + "");
                }
            }

            /**
             * 广告视频物料下载成功回调方法
             */
            @Override
            public void onVideoDownloadSuccess() {
                long id = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));

                id = System.currentTimeMillis() - id;

                if (id > 1666250775314L) {
                    System.out.println(id + "");
                }
            }

            @Override
            public void onLpClosed() {
                long id = System.currentTimeMillis();
                // Closing the landing page is only logged.
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));

                id = System.currentTimeMillis() - id;

                if (id > 1666250775314L) {
                    System.out.println(id + "");
                }
            }

            /**
             * 信息流广告加载事件回调方法
             *
             * @param expressResponses-返回广告对象
             */
            @Override
            public void onNativeLoad(List<ExpressResponse> expressResponses) {

                long id = System.currentTimeMillis();
                Logger.logi(AD_LOG_TAG, CryptoUtil.decrypt(""));
                // A null or empty list counts as a failed load and is passed to the next source,
                // the same as onNoAd.
                if (expressResponses == null || expressResponses.size() == 0) {
                    loadFailStat(CryptoUtil.decrypt(""));
                    loadNext();

                    id = System.currentTimeMillis() - id;

                    if (id > 1666250775313L) {
                        System.out.println(id + "");
                    }
                    return;
                }
                // Only the first response is kept; any other responses in the list are ignored.
                expressResponse = expressResponses.get(0);
                if (isSupportCalculateECPM()) {
                    // The SDK's ECPM level is turned into a price by convertEcpm and stored as
                    // this source's current price.
                    double ecpmPrice = convertEcpm(expressResponse.getECPMLevel());
                    setCurADSourceEcpmPrice(ecpmPrice);
                }
                // The listener is attached before render() so that the render success or failure
                // callbacks are received.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        long id = System.currentTimeMillis();

                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        // adListener may be null, so every notification is guarded.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }

                        id = System.currentTimeMillis() - id;

                        if (id > 1666250775313L) {
                            System.out.println(id + "");
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        long id = System.currentTimeMillis();

                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // On exposure the response reports itself as the bid winner, using its own
                        // ECPM level as the winning price.
                        if (expressResponse != null) {
                            Logger.logd(AD_LOG_TAG, CryptoUtil.decrypt("")+ getSource().getSourceType()+ CryptoUtil.decrypt("")+positionId+CryptoUtil.decrypt("")+expressResponse.getECPMLevel());
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());//上送竞胜方ecpm
                        }

                        id = System.currentTimeMillis() - id;

                        if (id > 1666250775313L) {
                            System.out.println(id + "");
                        }
                    }

                    /**
                     * 渲染失败
                     * @param view 容器
                     * @param s 出错原因
                     * @param i 错误码
                     */
                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        long id = System.currentTimeMillis();
                        // A render failure is treated as a load failure, so onAdLoaded never fires
                        // for this response and loadNext tries the next source.
                        String reason = i+ CryptoUtil.decrypt("")+s;
                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("")+reason);
                        loadFailStat(reason);
                        loadNext();

                        id = System.currentTimeMillis() - id;

                        if (id > 1666250775313L) {
                            System.out.println(id + "");
                        }
                    }

                    /**
                     * 渲染成功
                     */
                    @Override
                    public void onAdRenderSuccess(View view, float v, float v1) {
                        long id = System.currentTimeMillis();
                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt("")+v+CryptoUtil.decrypt("")+v1);
                        // Loaded is signalled here after rendering, not in onNativeLoad, so a
                        // shown ad always has a rendered view.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }

                        id = System.currentTimeMillis() - id;

                        if (id > 1666250775313L) {
                            System.out.println(id + "");
                        }
                    }

                    @Override
                    public void onAdUnionClick() {

                        long id = System.currentTimeMillis();

                        // Union clicks are only logged and are not forwarded to adListener.
                        Logger.loge(AD_LOG_TAG, CryptoUtil.decrypt(""));

                        id = System.currentTimeMillis() - id;

                        if (id > 1666250775313L) {
                            System.out.println(id + "");
                        }
                    }
                });
                // Starts rendering, which ends in either onAdRenderSuccess or onAdRenderFail
                // above.
                expressResponse.render();


                id = System.currentTimeMillis() - id;

                if (id > 1666250775313L) {
                    System.out.println(id + "");
                }
            }
        });

        id = System.currentTimeMillis() - id;

        if (id > 1666250775314L) {
            System.out.println(id + "");
        }
    }
}
