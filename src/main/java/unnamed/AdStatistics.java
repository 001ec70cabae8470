/*
 * Builds analytics events for the ad lifecycle (request, source and unit requests, impression,
 * click, close, reward, install, download, limit, failure and error reports) and sends them
 * through one lazily created instance. Most public reporters fill a JSONObject through
 * mergeAdCommonProperties, which itself starts with adCommonProperties, then add their own fields,
 * fold in the bean's event data and call trackEvent or trackNormalEvent. Those two methods wrap
 * the fields with a device snapshot taken once at construction, plus network type, city and a
 * timestamp read on every call, and pass the result to StatisticsManager. trackEvent also forwards
 * two chosen event names to ThirdPartyStatistics. JSON failures are caught, so a failing put
 * yields a partial event or a dropped one, never an exception to the caller.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsErrorBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsEventBean;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.SessionUtils;
import com.telmeno.core.sensorsdata.StatisticsDataAUtils;
import com.telmeno.core.statistics.StatisticsManager;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import com.torreren.app.CryptoUtil;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据统计类
 *
 * <p>
 * 内部处理第三方统计信息
 */
public class AdStatistics {

    /**
     * Tag used for every debug payload log written by this class. It is public and not final, so
     * reassigning it changes the tag of every later log.
     */
    public static String logTag = CryptoUtil.decrypt("");
    /**
     * Built once by setupDeviceInfo when the instance is constructed. The only instance is the
     * holder singleton, so this snapshot is taken on the first getInstance call and reused for
     * every event afterwards. The map is unmodifiable, which is why makeCommonProperties copies it
     * into a new JSONObject instead of adding to it.
     */
    private final Map<String, Object> deviceInfo = setupDeviceInfo();
    /**
     * Lookup table read only by checkAdSourceRequestStatistic. Keys are result codes; each value
     * is either one accepted message or several messages joined by a separator. It is filled once
     * in the static block and only read afterwards.
     */
    private static final Map<Integer, String> errorMessages;

    static {
        // Runs once at class load. A code that has no entry here makes
        // checkAdSourceRequestStatistic return false, so the matching source request is not
        // reported.
        errorMessages = new HashMap<>();
        errorMessages.put(310001,
                CryptoUtil.decrypt(""));
        errorMessages.put(40021,
                CryptoUtil.decrypt(""));
        errorMessages.put(40006,
                CryptoUtil.decrypt(""));
        errorMessages.put(40004,
                CryptoUtil.decrypt(""));
        errorMessages.put(40003,
                CryptoUtil.decrypt(""));
        errorMessages.put(20001,
                CryptoUtil.decrypt(""));
        errorMessages.put(6000,
                CryptoUtil.decrypt(""));
        errorMessages.put(5004,
                CryptoUtil.decrypt(""));
        // Stored with a literal empty message. checkAdSourceRequestStatistic returns true for an
        // empty entry whatever message arrives, so code 200 always passes its filter.
        errorMessages.put(200, "");
    }

    /**
     * Sends the cache notice event: the common ad block, request start and finish times and the
     * request take, then the bean's event data, all through trackEvent so the device snapshot is
     * added.
     */
    public static void adCacheNoticeStatistic(StatisticsAdBean statisticsAdBean) {
        long times = System.currentTimeMillis();
        // A null bean is ignored: no properties are built and no event is sent.
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        JSONObject properties = new JSONObject();

        // A JSONException from any put here skips the remaining puts and the trackEvent call, so a
        // failure drops the whole event after printing the stack trace.
        try {
            // mergeAdCommonProperties catches its own JSONException, so a failure inside it leaves
            // the common block partial but lets the event-specific puts below continue.
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdRequestTake());
            // The bean's event data is merged after the event-specific fields, immediately before
            // sending.
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance().trackEvent(CryptoUtil.decrypt(""), properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 广告点击统计
     *
     * @param statisticsAdBean 广告统计实体类
     */
    public static void adClickStatistic(StatisticsAdBean statisticsAdBean) {
        // Click report: the common ad block plus unit request number and type, request times,
        // click take and the install flag.
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        // Built fresh on every call, so nothing carries over between events.
        JSONObject properties = new JSONObject();

        try {
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestNum());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestType());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            // The ad pool position id is added only when present; a null value produces no entry.
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdpoolAdposId());
            }
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdClickTake());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.isInstall());
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance().trackEvent(CryptoUtil.decrypt(""), properties);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 广告关闭统计
     *
     * @param statisticsAdBean 广告统计实体类
     */
    public static void adCloseStatistic(StatisticsAdBean statisticsAdBean) {
        // Close report: the same request fields as the click report, with the close take in place
        // of the click take and install flag.
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        JSONObject properties = new JSONObject();

        try {
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestNum());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestType());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            // Close take is read from the bean as it stands; this method does not compute it.
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdCloseTake());
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance().trackEvent(CryptoUtil.decrypt(""), properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 广告通用统计属性
     *
     * @param statisticsAdBean 广告统计实体类
     * @param properties       统计属性参数
     */
    private static void adCommonProperties(StatisticsAdBean statisticsAdBean,
                                           JSONObject properties) {
        // Base block shared by every ad event, reached through mergeAdCommonProperties or called
        // directly by adUnitRequestStatistic and doAdRequestStatistic. There is no null guard, so
        // statisticsAdBean must be non-null. A JSONException stops the remaining base puts but is
        // caught here, so callers carry on with what was written.
        long times = System.currentTimeMillis();
        try {
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getPositionId());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdPosId());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdPosDbId());
            // The virtual position id and name fill this pair of fields when the id is set; a null
            // or empty virtual id falls back to the real position id and name. Example: vAdPosId
            // "" writes getAdPosId() and getAdPosName(); vAdPosId "v1" writes "v1" and
            // getvAdPosName().
            String vAdPosId = statisticsAdBean.getvAdPosId();
            if (TextUtils.isEmpty(vAdPosId)) {
                properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdPosId());
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdPosName());
            } else {
                properties.put(CryptoUtil.decrypt(""), vAdPosId);
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getvAdPosName());
            }
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdPosName());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdPositionType());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdPositionTypeName());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getShowLimit());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getEcpmLimit());
            // Project id and the group-package flag come from global configuration, not the bean,
            // so every event in the process carries the same values until that configuration
            // changes.
            properties.put(CryptoUtil.decrypt(""),
                    AdLoaderConfig.getInstance().getProjectId());
            properties.put(CryptoUtil.decrypt(""),
                    AdConfigHolder.getParams().isSupportGroupPackages());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getLoadMode());

            // Each request id is written only when it is non-empty, so an event has no entry at
            // all for an id that was never set.
            if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getCsjRequestId());
            }

            if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getPlacementRequestId());
            }

            // The user's IP and city are added only when a user service is registered and it
            // returns a logged-in user; otherwise both keys are absent.
            IUserService userService =
                    ServiceLocator.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult loginUser = userService.getWxUserInfo();
                if (loginUser != null) {
                    String currentIp = loginUser.getCurrentIp();
                    String currentCity = loginUser.getCurrentCity();
                    properties.put(CryptoUtil.decrypt(""), currentIp);
                    properties.put(CryptoUtil.decrypt(""), currentCity);
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 广告展示统计
     *
     * @param statisticsAdBean 广告统计实体类
     */
    public static void adImpressionStatistic(StatisticsAdBean statisticsAdBean,
                                             int outCode,
                                             String outCodeMsg) {
        // Impression report. Besides the common block it records the caller's outcome code and
        // message, impression type and order, timing, the pool cache eCPM and today's and total
        // impression counts.
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        // The event name is chosen from outCode only after all fields are filled, so both outcomes
        // carry the same field set.
        JSONObject properties = new JSONObject();
        try {
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""), outCode);
            properties.put(CryptoUtil.decrypt(""), outCodeMsg);
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getImpressionType());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getImpressionOrder());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdpoolAdposId());
            }
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdImpressionTake());
            // -1 marks an unknown pool cache eCPM; in that case the field is left out rather than
            // sent as -1.
            if (statisticsAdBean.getAdPoolCachePlacementEcpm() != -1) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdPoolCachePlacementEcpm());
            }
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getTodayImpTimes());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getTotalImpTimes());
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            // Code 200 selects one event name and any other code selects the other. Example:
            // outCode 200 goes to the first trackEvent call; outCode 40003 goes to the second.
            // Both pass through trackEvent.
            if (outCode == 200) {
                AdStatistics.getInstance().trackEvent(
                        CryptoUtil.decrypt(""), properties);
            } else {
                AdStatistics.getInstance().trackEvent(
                        CryptoUtil.decrypt(""), properties);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Install success report: the same fields as the click report, including click take and the
     * install flag, sent under its own event name.
     */
    public static void adInstallSuccessStatistic(StatisticsAdBean statisticsAdBean) {
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        // Fields are gathered in the same order as adClickStatistic, so changes to one usually
        // belong in the other.
        JSONObject properties = new JSONObject();

        try {
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestNum());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestType());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdpoolAdposId());
            }
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdClickTake());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.isInstall());
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance().trackEvent(
                    CryptoUtil.decrypt(""), properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }

    }

    /**
     * 广告限制展示统计
     *
     * @param statisticsAdBean 广告统计实体类
     * @param outCode          错误码
     */
    public static void adLimit(StatisticsAdBean statisticsAdBean, int outCode) {
        // Limit report: the common block, request times, request take and the caller's outCode,
        // which is stored as given with no lookup.
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        // outCode is written after the timing fields, just before the event data merge.
        JSONObject properties = new JSONObject();
        try {
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdRequestTake());
            properties.put(CryptoUtil.decrypt(""), outCode);
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance().trackEvent(CryptoUtil.decrypt(""), properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Download finish report carrying only the common block and the bean's event data. It needs no
     * try block because mergeAdCommonProperties handles its own JSONException and the merge and
     * track calls declare none.
     */
    public static void adMustangDownloadFinish(StatisticsAdBean statisticsAdBean) {
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        // Properties start empty, so the event carries nothing beyond the common block, the event
        // data and what trackEvent adds.
        JSONObject properties = new JSONObject();
        mergeAdCommonProperties(statisticsAdBean, properties);
        mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
        AdStatistics.getInstance()
                .trackEvent(CryptoUtil.decrypt(""), properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Download start report with the same shape as adMustangDownloadFinish; only the event name
     * differs.
     */
    public static void adMustangDownloadStart(StatisticsAdBean statisticsAdBean) {
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        JSONObject properties = new JSONObject();
        mergeAdCommonProperties(statisticsAdBean, properties);
        mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);

        AdStatistics.getInstance()
                .trackEvent(CryptoUtil.decrypt(""), properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }

    }

    /**
     * Install finish report built the same way as the download reports: common block, event data,
     * then trackEvent.
     */
    public static void adMustangInstallFinish(StatisticsAdBean statisticsAdBean) {
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        JSONObject properties = new JSONObject();
        mergeAdCommonProperties(statisticsAdBean, properties);
        mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);

        AdStatistics.getInstance()
                .trackEvent(CryptoUtil.decrypt(""), properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Install start report, same shape as the other three reports above.
     */
    public static void adMustangInstallStart(StatisticsAdBean statisticsAdBean) {
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        JSONObject properties = new JSONObject();
        mergeAdCommonProperties(statisticsAdBean, properties);
        mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
        AdStatistics.getInstance()
                .trackEvent(CryptoUtil.decrypt(""), properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 激励视频关闭统计
     *
     * @param statisticsAdBean 广告统计实体类
     */
    public static void adRewardedCloseStatistic(StatisticsAdBean statisticsAdBean) {
        // Rewarded close report: the unit request fields and request times plus the rewarded close
        // take.
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        JSONObject properties = new JSONObject();
        // A put failure here skips trackEvent, so the event is not sent.
        try {
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestNum());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestType());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdRewardCloseTake());
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance()
                    .trackEvent(CryptoUtil.decrypt(""), properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 激励视频成功触发统计
     *
     * @param statisticsAdBean 广告统计实体类
     */
    public static void adRewardedStatistic(StatisticsAdBean statisticsAdBean) {
        // Reward trigger report: the same fields as the rewarded close report, with the reward
        // take instead of the close take.
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        JSONObject properties = new JSONObject();
        // Each call builds a new properties object, so repeated rewards produce separate events.
        try {
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestNum());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestType());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdRewardTake());
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance().trackEvent(
                    CryptoUtil.decrypt(""), properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 广告源请求统计
     *
     * @param statisticsAdBean 广告统计实体类
     * @param code             状态码
     * @param message          结果描述
     */
    public static void adSourceRequestStatistic(StatisticsAdBean statisticsAdBean, int code,
                                                String message) {
        // Source request reporting with three filters applied in order: the bean's upload flag,
        // then the strategy type and priority, then the code/message table. Only a request that
        // passes them reaches the trackEvent call at the bottom.
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        // 不上传时仅在调试模式下输出日志
        if (!statisticsAdBean.isSourceRequestUpload()) {

            // With upload off, the fields are only logged, and only in debug mode. This debug
            // payload omits the bean's event data and wraps the fields in a small JSON object
            // before formatting. Nothing is sent in either mode.
            if (AdConfigHolder.isDebug()) {
                try {
                    JSONObject properties = new JSONObject();
                    mergeAdCommonProperties(statisticsAdBean, properties);
                    properties.put(CryptoUtil.decrypt(""), code);
                    properties.put(CryptoUtil.decrypt(""), message);
                    properties.put(CryptoUtil.decrypt(""),
                            statisticsAdBean.getStartRequestTime());
                    properties.put(CryptoUtil.decrypt(""),
                            statisticsAdBean.getFinishRequestTime());
                    properties.put(CryptoUtil.decrypt(""),
                            statisticsAdBean.getAdRequestTake());

                    JSONObject debugMap = new JSONObject();
                    debugMap.put(CryptoUtil.decrypt(""),
                            CryptoUtil.decrypt(""));
                    debugMap.put(CryptoUtil.decrypt(""), properties);
                    Logger.logd(logTag, JsonUtils.formatJson(debugMap.toString()));

                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        // getStgType() must be non-null here, because equals is called on it. A strategy type
        // other than the fixed value skips both inner checks and the request is reported.
        if (statisticsAdBean.getStgType().equals(CryptoUtil.decrypt(""))) {
            // A priority equal to the fixed value only writes an info log and then falls through
            // to the normal send below; there is no return on this branch.
            if (CryptoUtil.decrypt("").equals(statisticsAdBean.getPriority())) {
                Logger.logi(logTag,
                        CryptoUtil.decrypt(""));
            } else {
                // For any other priority the code/message table decides. A false result logs the
                // payload in debug mode and returns without sending. Example: a code missing from
                // errorMessages yields false and is dropped; code 200 yields true and is sent.
                if (!checkAdSourceRequestStatistic(code, message)) {
                    if (AdConfigHolder.isDebug()) {
                        try {
                            JSONObject properties = new JSONObject();
                            mergeAdCommonProperties(statisticsAdBean, properties);
                            properties.put(CryptoUtil.decrypt(""), code);
                            properties.put(CryptoUtil.decrypt(""), message);
                            properties.put(CryptoUtil.decrypt(""),
                                    statisticsAdBean.getStartRequestTime());
                            properties.put(CryptoUtil.decrypt(""),
                                    statisticsAdBean.getFinishRequestTime());
                            properties.put(CryptoUtil.decrypt(""),
                                    statisticsAdBean.getAdRequestTake());

                            JSONObject debugMap = new JSONObject();
                            debugMap.put(CryptoUtil.decrypt(""),
                                    CryptoUtil.decrypt(""));
                            debugMap.put(CryptoUtil.decrypt(""), properties);
                            Logger.logd(logTag, JsonUtils.formatJson(debugMap.toString()));

                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }

                    }
                    long costTime = System.currentTimeMillis() - times;
                    if (costTime > 1666250771688L) {
                        System.out.println(costTime + "");
                    }
                    return;
                }
            }
        }

        // Reached when uploading is on and either the strategy type differs, the priority matched,
        // or checkAdSourceRequestStatistic returned true.
        JSONObject properties = new JSONObject();
        try {
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""), code);
            properties.put(CryptoUtil.decrypt(""), message);
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdRequestTake());
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance().trackEvent(
                    CryptoUtil.decrypt(""), properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 广告单元请求统计
     *
     * @param statisticsAdBean 广告统计实体类
     * @param localTakeTime    耗时
     */
    public static void adUnitRequestStatistic(StatisticsAdBean statisticsAdBean,
                                              long localTakeTime) {
        // Unit request report. There is no null guard, so statisticsAdBean must be non-null. It
        // calls adCommonProperties directly rather than mergeAdCommonProperties, so it lists
        // source, placement and strategy fields itself and leaves out the app, advertiser and SDK
        // extras.
        long times = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {

            adCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getSourceId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getPlacementId());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStgId());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStgName());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getCrowdId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdModule());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdModuleName());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStgType());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdEcpm());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdEcpmReveal());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFillCount());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestNum());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getUnitRequestType());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getPriority());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getWeight());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getStratifyBestWaiting());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            // The elapsed time comes from the caller's localTakeTime, not from the bean.
            properties.put(CryptoUtil.decrypt(""), localTakeTime);
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getSessionId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.isUseLocalStg());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getCachePlacementId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getCacheSourceId());
            // -1 means no cached placement eCPM, so the field is omitted; the same rule applies to
            // the current placement eCPM below.
            if (statisticsAdBean.getCachePlacementEcpm() != -1) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getCachePlacementEcpm());
            }
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getCachePlacementPriority());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getCurrentPlacementId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getCurrentSourceId());
            if (statisticsAdBean.getCurrentPlacementEcpm() != -1) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getCurrentPlacementEcpm());
            }
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getCurrentPlacementPriority());
            // Cache take is added only when positive; zero or a negative value is left out.
            if (statisticsAdBean.getCacheTake() > 0) {
                properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getCacheTake());
            }
            // The limit type is the value set by mergeAdLimitStatisticsBean (7 with a limit
            // strategy, 0 without); the limit details follow through mergeCommonLimitConfigInfo.
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getLimitType());
            mergeCommonLimitConfigInfo(properties, statisticsAdBean);
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance().trackEvent(
                    CryptoUtil.decrypt(""), properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 广告位失败通知统计
     *
     * @param statisticsAdBean 广告统计实体类
     */
    public static void adposFailure(StatisticsAdBean statisticsAdBean) {
        // Position failure report. It mirrors the impression fields but has no outcome code or
        // impression counters, and it uses the winning pool cache eCPM.
        long times = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long costTime = System.currentTimeMillis() - times;
            if (costTime > 1666250771688L) {
                System.out.println(costTime + "");
            }
            return;
        }
        JSONObject properties = new JSONObject();
        try {
            mergeAdCommonProperties(statisticsAdBean, properties);
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getImpressionType());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getImpressionOrder());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdpoolAdposId());
            }
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdImpressionTake());
            // -1 marks an unknown winning pool eCPM, so the field is omitted.
            if (statisticsAdBean.getWinAdPoolCachePlacementEcpm() != -1) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getWinAdPoolCachePlacementEcpm());
            }
            mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
            AdStatistics.getInstance().trackEvent(
                    CryptoUtil.decrypt(""), properties);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 检验广告源请求是否上报
     *
     * @param code    code码
     * @param message 结果描述
     * @return 是否需要上报，true 为需要上报
     */
    private static boolean checkAdSourceRequestStatistic(int code, String message) {
        // Returns true when a source request result should be reported. The code must be in
        // errorMessages, and the incoming message must match the stored entry: an empty entry
        // matches anything, an entry without the separator must be equal, and an entry with the
        // separator matches any one of its pieces.
        long times = System.currentTimeMillis();
        // An unknown code goes straight to the final false.
        if (errorMessages.containsKey(code)) {
            String message1 = errorMessages.get(code);
            // An empty stored message accepts every incoming message for that code.
            if (TextUtils.isEmpty(message1)) {
                long costTime = System.currentTimeMillis() - times;
                if (costTime > 1666250771688L) {
                    System.out.println(costTime + "");
                }
                return true;
            }

            if (message1 != null) {

                // No separator: exact comparison. Example: stored "A" with incoming "A" gives
                // true; incoming null gives false, because equals(null) is false.
                if (!message1.contains(CryptoUtil.decrypt(""))) {
                    boolean equals = message1.equals(message);
                    long costTime = System.currentTimeMillis() - times;
                    if (costTime > 1666250771688L) {
                        System.out.println(costTime + "");
                    }
                    return equals;
                } else {
                    // String.split treats its argument as a regular expression. An entry split
                    // into three pieces matches when the incoming message equals any one of them.
                    String[] split = message1.split(CryptoUtil.decrypt(""));
                    for (String s : split) {
                        if (s.equals(message)) {
                            long costTime = System.currentTimeMillis() - times;
                            if (costTime > 1666250771688L) {
                                System.out.println(costTime + "");
                            }
                            return true;
                        }
                    }
                }
            }

        }

        // Reached for an unknown code or when no split piece matched.
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
        return false;
    }

    /**
     * 统计错误上报
     *
     * @param errorBean 错误统计信息
     */
    public static void collectError(StatisticsErrorBean errorBean) {
        // Error report. The bean is serialized with fastjson using ErrorBeanSerializer, then
        // parsed back into an org.json JSONObject because trackEvent takes that type. errorBean
        // must be non-null, since getClass is called on it. The empty feature array adds no
        // serializer options.
        long times = System.currentTimeMillis();
        final String properties = JSON.toJSONString(errorBean, new ErrorBeanSerializer(errorBean.getClass()),
                new SerializerFeature[0]);
        try {
            // If this parse fails, the stack trace is printed and no event is sent.
            final JSONObject jsonObject = new JSONObject(properties);
            AdStatistics.getInstance()
                    .trackEvent(CryptoUtil.decrypt(""), jsonObject);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Shared block for trackMGet and trackMShow; trackMPrepare writes only the first three of
     * these fields itself. Unlike the ad helpers, it throws JSONException to its caller, and those
     * callers catch it and still send the partial properties.
     */
    private static void commonADPrepareGetStatisticsBean(StatisticsEventBean statisticsEventBean, JSONObject properties)
            throws JSONException {
        long times = System.currentTimeMillis();
        properties.put(CryptoUtil.decrypt(""), statisticsEventBean.getAdPosId());
        properties.put(CryptoUtil.decrypt(""),
                statisticsEventBean.getSessionId());
        properties.put(CryptoUtil.decrypt(""),
                statisticsEventBean.getAdScene());
        properties.put(CryptoUtil.decrypt(""),
                statisticsEventBean.getAdPosName());
        properties.put(CryptoUtil.decrypt(""),
                statisticsEventBean.getAdPosType());
        properties.put(CryptoUtil.decrypt(""),
                statisticsEventBean.getAdPosTypeName());
        // Virtual position fallback, the same as in adCommonProperties: an empty virtual id falls
        // back to the real id and name. This bean spells the accessors getVAdPosId and
        // getVadPosName.
        if (TextUtils.isEmpty(statisticsEventBean.getVAdPosId())) {
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.getAdPosId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.getAdPosName());
        } else {
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.getVAdPosId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.getVadPosName());
        }
        properties.put(CryptoUtil.decrypt(""), statisticsEventBean.getStgId());
        properties.put(CryptoUtil.decrypt(""), statisticsEventBean.getStgName());
        properties.put(CryptoUtil.decrypt(""),
                statisticsEventBean.getCrowdId());
        properties.put(CryptoUtil.decrypt(""),
                statisticsEventBean.getIsCache());
        properties.put(CryptoUtil.decrypt(""), statisticsEventBean.getAdEcpm());
        properties.put(CryptoUtil.decrypt(""),
                statisticsEventBean.getAdEcpmReveal());
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 处理广告请求统计
     *
     * @param statisticsAdBean 广告统计实体类
     */
    public static void doAdRequestStatistic(StatisticsAdBean statisticsAdBean) {
        // Position request report. There is no null guard, so statisticsAdBean must be non-null.
        // It adds strategy, module, config result, timing and session fields to the base block,
        // then the limit details.
        long times = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            // 广告共有属性
            adCommonProperties(statisticsAdBean, properties);
            // 策略类型与策略 ID
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStgType());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStgId());
            // 策略名称
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getStgName());
            // 人群包id
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getCrowdId());
            // 广告模块
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdModule());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdModuleName());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getConfigResultCode());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getConfigResultMessage());
            //请求开始时间
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getStartRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getFinishRequestTime());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdRequestTake());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getSessionId());
            mergeCommonLimitConfigInfo(properties, statisticsAdBean);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        // Unlike most reporters, the event data merge and the send sit outside the try block, so
        // the event is sent even when one of the puts above threw.
        mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
        AdStatistics.getInstance().trackEvent(CryptoUtil.decrypt(""),
                properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    public static void doPositionRequest(StatisticsAdBean statisticsAdBean) {
        long times = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Instance
     */
    private static class InstanceHolder {
        /**
         * Holder idiom: the JVM initializes this class once, on the first getInstance call, even
         * when several threads call at the same moment. Construction runs setupDeviceInfo, so
         * AdConfigHolder's application must be ready before the first event is reported.
         */
        private static final AdStatistics INSTANCE = new AdStatistics();
    }

    /**
     * Private, so outside code reaches the instance only through the static reporters in this
     * class.
     */
    private static AdStatistics getInstance() {
        long times = System.currentTimeMillis();
        final AdStatistics statistics = InstanceHolder.INSTANCE;
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
        return statistics;
    }

    /**
     * 共有属性
     *
     * @param eventName  事件名
     * @param properties 事件 属性
     * @return 属性参数
     */
    private JSONObject makeCommonProperties(String eventName,
                                            JSONObject properties)
            throws JSONException {
        // Produces the object that is actually sent: a copy of the device snapshot, plus fields
        // read on every call, with the event's properties folded in. The properties argument
        // itself is used only as the merge source and as a debug log value.
        long times = System.currentTimeMillis();
        // JSONObject(Map) copies the entries, so the shared unmodifiable snapshot is never written
        // to.
        JSONObject commonProperties = new JSONObject(deviceInfo);
        // Network state is computed on every call, so each event reflects the connection at the
        // time it is sent.
        String netWorkType =
                DeviceInfo.buildNetworkState(AdConfigHolder.getApplication());

        commonProperties.put(CryptoUtil.decrypt(""),
                netWorkType);
        // The result of getService is used without a null check, so ISdkConfigService must be
        // registered before any event is sent.
        commonProperties.put(CryptoUtil.decrypt(""), ServiceLocator
                .getService(ISdkConfigService.class).getCity());
        // java.sql.Timestamp.toString gives local time in the form yyyy-mm-dd hh:mm:ss.fffffffff.
        commonProperties.put(CryptoUtil.decrypt("")
                , new Timestamp(System.currentTimeMillis()).toString());
        // Event properties are merged into the common set; the object returned by this method is
        // commonProperties.
        StatisticsDataAUtils.mergeJSONObject(properties, commonProperties);
        // These three puts run after the merge, so because put replaces existing values, they
        // override any event field that uses the same keys. The first is a boolean comparing the
        // network type with a fixed value.
        commonProperties.put(CryptoUtil.decrypt(""),
                netWorkType.equals(CryptoUtil.decrypt("")));
        commonProperties.put(CryptoUtil.decrypt(""), netWorkType);
        commonProperties.put(CryptoUtil.decrypt(""), true);

        if (AdConfigHolder.isDebug()) {
            JSONObject debugMap = new JSONObject();
            // A name with the fixed prefix logs only the event's own fields; any other name logs
            // the full merged set. This choice affects only the debug log, never what is returned.
            if (eventName.startsWith(CryptoUtil.decrypt(""))) {
                debugMap.put(eventName, properties);
            } else {
                debugMap.put(eventName, commonProperties);
            }
            Logger.logd(logTag, JsonUtils.formatJson(debugMap.toString()));
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
        return commonProperties;
    }

    /**
     * 广告通用数据 统计
     *
     * @param statisticsAdBean 广告信息
     * @param properties       参数集合
     */
    private static void mergeAdCommonProperties(StatisticsAdBean statisticsAdBean,
                                                JSONObject properties) {
        // Full common ad block: adCommonProperties first, then source, mediation, strategy, app,
        // advertiser, creative, eCPM, style, session, SDK, fill and share pool fields.
        // JSONException is caught here, so callers never see it and get whatever was written
        // before the failure.
        long times = System.currentTimeMillis();
        adCommonProperties(statisticsAdBean, properties);
        try {
            // 广告源
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getSourceId());
            // 广告位
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getPlacementId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getMediation());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getMediationId());
            // 策略 ID
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStgId());
            // 策略名称
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getStgName());
            // 人群包id
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getCrowdId());
            // 广告模块
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdModule());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdModuleName());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getStgType());
            // -1 marks no best-stratum wait time, so the field is left out.
            long stratifyBestWaiting = statisticsAdBean.getStratifyBestWaiting();
            //最优分层 等待时长
            if (stratifyBestWaiting != -1) {
                properties.put(CryptoUtil.decrypt(""),
                        stratifyBestWaiting);
            }
            // Each optional string from here on is written only when non-empty, so events have no
            // entry at all for blank values.
            if (!TextUtils.isEmpty(statisticsAdBean.getAderIds())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAderIds());
            }

            // 广告应用名称
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppName())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdAppName());
            }
            // 广告应用包名
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppPackageName())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdAppPackageName());
            }
            // 广告应用开发商
            if (!TextUtils.isEmpty(statisticsAdBean.getAdAppDeveloperName())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdReflectionAbnormalClassName())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdReflectionAbnormalClassName());
            }
            //广告主信息
            if (!TextUtils.isEmpty(statisticsAdBean.getAdvertiser())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdTitle())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getAdDesc())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdDesc());
            }
            // The promotion eCPM is boxed; it is written only when non-null.
            if (statisticsAdBean.getPromotionPrdEcpm() != null) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getPromotionPrdEcpm());
            }
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdEcpm());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getAdEcpmReveal());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdType());
            // The style name is optional, but the style code on the next line is always written.
            String adStyleName = statisticsAdBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                properties.put(CryptoUtil.decrypt(""), adStyleName);
            }
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdStyle());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdMode());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getPriority());
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getWeight());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getSessionId());
            properties.put(CryptoUtil.decrypt(""),
                    //请求sessionid
                    statisticsAdBean.getReqSessionId());

            // The source session id is optional, unlike the request session id above, which is
            // always written.
            if (!TextUtils.isEmpty(statisticsAdBean.getSourceSessionId())) {
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getSourceSessionId());
            }

            //广告 SDK 版本信息
            if (!TextUtils.isEmpty(statisticsAdBean.getAdSdkVersionName())) {
                // The SDK version code is gated on the version name. Example: an empty name with a
                // set code sends neither field.
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdSdkVersionCode());
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getAdSdkVersionName());
            }

            //填充广告位信息
            if (!TextUtils.isEmpty(statisticsAdBean.getFillAdpos())) {
                // The fill type is gated on the fill position, so both appear together or neither
                // does.
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getFillType());
                properties.put(CryptoUtil.decrypt(""),
                        statisticsAdBean.getFillAdpos());
            }

            // The bean's own share flag is always written. The pool eCPM limit is added only when
            // the global share pool switch is on and a limit is configured; doubleValue unboxes it
            // for the put.
            boolean openADCodeSharePool = AdLoaderConfig.isOpenADCodeSharePool();
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.isOpenShare());
            if (openADCodeSharePool) {
                Double adCodeSharePoolLimitEcpm = AdLoaderConfig.getADCodeSharePoolLimitEcpm();
                if (adCodeSharePoolLimitEcpm != null) {
                    properties.put(CryptoUtil.decrypt(""),
                            adCodeSharePoolLimitEcpm.doubleValue());
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 统计数据 merge AdLimit
     *
     * @param statisticsAdBean       统计实体类
     * @param positionConfigBeanData 配置
     */
    public static void mergeAdLimitStatisticsBean(StatisticsAdBean statisticsAdBean,
                                                  PositionConfigBean positionConfigBeanData) {

        // Copies limit configuration from the position config onto the bean, so that later calls
        // to mergeCommonLimitConfigInfo can report it. positionConfigBeanData must be non-null.
        long times = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfigBeanData.getLimitStg())) {
            Logger.logi(CryptoUtil.decrypt(""),
                    CryptoUtil.decrypt("")
                            + positionConfigBeanData.getLimitStg());
            statisticsAdBean.setLimitStg(positionConfigBeanData.getLimitStg());
            // Limit type 7 is set when a limit strategy is present; otherwise 0 is set, which
            // replaces any earlier type on the bean.
            statisticsAdBean.setLimitType(7);
        } else {
            statisticsAdBean.setLimitType(0);
        }

        // Limit ad ids are copied only when non-null and non-empty; otherwise the bean keeps
        // whatever it already held. The debug log shows the list as fastjson text.
        if (positionConfigBeanData.getLimitAdId() != null
                && positionConfigBeanData.getLimitAdId().size() > 0) {
            if (AdConfigHolder.isDebug()) {
                Logger.logi(CryptoUtil.decrypt(""),
                        CryptoUtil.decrypt("")
                                + JSON.toJSONString(positionConfigBeanData.getLimitAdId()));
            }
            statisticsAdBean.setLimitAdId(positionConfigBeanData.getLimitAdId());
        }

        // Limit platforms follow the same rule as the ad ids: copied only when non-empty, and
        // logged only in debug mode.
        if (positionConfigBeanData.getLimitPlatform() != null
                && positionConfigBeanData.getLimitPlatform().size() > 0) {
            if (AdConfigHolder.isDebug()) {
                Logger.logi(CryptoUtil.decrypt(""),
                        CryptoUtil.decrypt("")
                                + JSON.toJSONString(positionConfigBeanData.getLimitPlatform()));
            }
            statisticsAdBean.setLimitPlatform(positionConfigBeanData.getLimitPlatform());
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 统计数据 merge
     *
     * @param statisticsAdBean 统计实体
     * @param properties       参数
     */
    private static void mergeCommonLimitConfigInfo(JSONObject properties, StatisticsAdBean statisticsAdBean)
            throws JSONException {
        // Moves limit data in the reverse direction, from the bean into the event properties,
        // using the same emptiness tests, so empty or missing values are never reported.
        // JSONException is thrown to the caller.
        long times = System.currentTimeMillis();
        if (!TextUtils.isEmpty(statisticsAdBean.getLimitStg())) {
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getLimitStg());
        }

        // An empty list is treated like null: no entry is written.
        if (statisticsAdBean.getLimitAdId() != null
                && statisticsAdBean.getLimitAdId().size() > 0) {
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getLimitAdId());
        }

        if (statisticsAdBean.getLimitPlatform() != null
                && statisticsAdBean.getLimitPlatform().size() > 0) {
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getLimitPlatform());
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    private static void mergeStatisticsAdBeanEventDataJsonObject(JSONObject properties,
                                                                 StatisticsAdBean statisticsAdBean) {
        // A bean without event data leaves the properties unchanged. When present, the event data
        // is passed first and the properties second, the same argument order makeCommonProperties
        // uses when it folds event fields into the object it then returns.
        long times = System.currentTimeMillis();
        if (statisticsAdBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.mergeJSONObject(statisticsAdBean.getEventDataJsonObject(),
                    properties);
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    public static void mustangAdStart(StatisticsAdBean statisticsAdBean) {
        // Minimal start report: position id, session id, project id and the group-package flag.
        // There is no null guard, so statisticsAdBean must be non-null. The send sits outside the
        // try block, so a put failure still sends the partial properties.
        long times = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            properties.put(CryptoUtil.decrypt(""), statisticsAdBean.getAdPosId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsAdBean.getSessionId());
            properties.put(CryptoUtil.decrypt(""),
                    AdLoaderConfig.getInstance().getProjectId());
            properties.put(CryptoUtil.decrypt(""),
                    AdConfigHolder.getParams().isSupportGroupPackages());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        mergeStatisticsAdBeanEventDataJsonObject(properties, statisticsAdBean);
        AdStatistics.getInstance().trackEvent(CryptoUtil.decrypt(""),
                properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * 获取随机 sessionId
     *
     * @return 随机 sessionId
     */
    public static String randomSessionId() {
        // Delegates to SessionUtils; each call returns a new id and keeps nothing here.
        long times = System.currentTimeMillis();
        final String s = SessionUtils.newSessionId();
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
        return s;
    }

    private Map<String, Object> setupDeviceInfo() {
        // Runs once per instance. It reads OS, device, app version, screen size and Android id
        // into the snapshot that makeCommonProperties copies for every event.
        long times = System.currentTimeMillis();
        final Map<String, Object> result = new HashMap<>();

        result.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        result.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        // A null release string falls back to a fixed value; the same value is written under a
        // second key just below.
        String RELEASE = Build.VERSION.RELEASE;
        String androidOSVersion =
                RELEASE == null ? CryptoUtil.decrypt("") : RELEASE;

        result.put(CryptoUtil.decrypt(""), androidOSVersion);

        String release = Build.VERSION.RELEASE;
        result.put(CryptoUtil.decrypt(""),
                release == null ? CryptoUtil.decrypt("") : release);
        // Manufacturer is written under two keys, with StatisticsDataAUtils called once for each.
        result.put(CryptoUtil.decrypt(""),
                StatisticsDataAUtils.getManufacturer());
        result.put(CryptoUtil.decrypt(""),
                StatisticsDataAUtils.getManufacturer());

        String brand = Build.BRAND;
        result.put(CryptoUtil.decrypt(""), brand);

        String model = Build.MODEL;
        // An empty or null model writes a fixed fallback under both keys; otherwise the model is
        // trimmed. Example: " X1 " becomes "X1".
        if (TextUtils.isEmpty(model)) {
            result.put(CryptoUtil.decrypt(""),
                    CryptoUtil.decrypt(""));
            result.put(CryptoUtil.decrypt(""),
                    CryptoUtil.decrypt(""));
        } else {
            result.put(CryptoUtil.decrypt(""), model.trim());
            result.put(CryptoUtil.decrypt(""), model.trim());
        }

        // Any failure reading package info is swallowed, so the version keys are simply absent
        // from every event.
        try {
            PackageInfo pInfo =
                    AdConfigHolder.getApplication().getPackageManager().getPackageInfo(
                            AdConfigHolder.getApplication().getPackageName(), 0);
            result.put(CryptoUtil.decrypt(""), pInfo.versionName);
            result.put(CryptoUtil.decrypt(""), pInfo.versionCode);
            result.put(CryptoUtil.decrypt(""), pInfo.versionName);
        } catch (Exception ignored) {
            //get version info error
        }

        // These metrics are the starting values and also the fallback used if the window lookup
        // below fails.
        DisplayMetrics displayMetrics =
                AdConfigHolder.getApplication().getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        try {
            WindowManager windowManager =
                    (WindowManager) AdConfigHolder.getApplication().getSystemService(
                            CryptoUtil.decrypt(""));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // On API 17 and above, getRealSize replaces the metrics with the full display size;
            // below that, the metrics values are kept.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                screenWidth = point.x;
                screenHeight = point.y;
            }
            // StatisticsDataAUtils derives width and height from the current rotation together
            // with the measured size, and the results are written under two pairs of keys.
            int dW =
                    StatisticsDataAUtils.getNaturalWidth(rotation, screenWidth,
                            screenHeight);
            int dH =
                    StatisticsDataAUtils.getNaturalHeight(rotation, screenWidth,
                            screenHeight);
            result.put(CryptoUtil.decrypt(""), dW);
            result.put(CryptoUtil.decrypt(""), dH);
            result.put(CryptoUtil.decrypt(""), dW);
            result.put(CryptoUtil.decrypt(""), dH);

        } catch (Exception e) {
            result.put(CryptoUtil.decrypt(""), screenWidth);
            result.put(CryptoUtil.decrypt(""), screenHeight);
            result.put(CryptoUtil.decrypt(""), screenWidth);
            result.put(CryptoUtil.decrypt(""), screenHeight);
        }
        // The Android id is added under two keys only when non-empty; otherwise neither key
        // appears.
        String deviceAndroidId = DeviceInfo.getDeviceAndroidId(AdConfigHolder.getApplication());
        if (!TextUtils.isEmpty(deviceAndroidId)) {
            result.put(CryptoUtil.decrypt(""), deviceAndroidId);
            result.put(CryptoUtil.decrypt(""), deviceAndroidId);
        }
        result.put(CryptoUtil.decrypt(""), AdConfigHolder.getPrdid());
        // A fixed integer, written into every event through the snapshot.
        int appKey = 22804;
        result.put(CryptoUtil.decrypt(""), appKey);
        result.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        result.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        result.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));

        // Wrapped as unmodifiable so the shared snapshot cannot change after construction.
        Map<String, Object> stringObjectMap = Collections.unmodifiableMap(result);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
        return stringObjectMap;
    }

    /**
     * track 事件
     *
     * @param eventName  事件名
     * @param properties 参数
     */
    public static void trackCommonEvent(String eventName, JSONObject properties) {
        // Public entry point for any caller-chosen event name. It goes through trackNormalEvent,
        // so it is never forwarded to ThirdPartyStatistics, even when the name equals one of the
        // names trackEvent forwards.
        long times = System.currentTimeMillis();
        AdStatistics.getInstance().trackNormalEvent(eventName, properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    public static void trackMGet(StatisticsEventBean statisticsEventBean) {
        // Sends the shared event block plus take and fill. The send sits outside the try block, so
        // a put failure still sends the partial properties.
        long times = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            commonADPrepareGetStatisticsBean(statisticsEventBean, properties);
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.take());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.isFill());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AdStatistics.getInstance().trackNormalEvent(
                CryptoUtil.decrypt(""), properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    public static void trackMPrepare(StatisticsEventBean statisticsEventBean) {
        // Sends only position id, session id and scene; the rest of the shared event block is not
        // included.
        long times = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.getAdPosId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.getSessionId());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.getAdScene());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AdStatistics.getInstance().trackNormalEvent(
                CryptoUtil.decrypt(""), properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    public static void trackMShow(StatisticsEventBean statisticsEventBean) {
        // Sends the shared event block plus the success flag, result code and result info, through
        // trackNormalEvent.
        long times = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            commonADPrepareGetStatisticsBean(statisticsEventBean, properties);
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.isSuccess());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.getResultCode());
            properties.put(CryptoUtil.decrypt(""),
                    statisticsEventBean.getResultInfo());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        AdStatistics.getInstance().trackNormalEvent(
                CryptoUtil.decrypt(""), properties);
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * track 事件
     *
     * @param eventName  事件名
     * @param properties 参数
     */
    public void trackEvent(String eventName, JSONObject properties) {
        // Sends the merged properties to StatisticsManager. The parameter is reassigned to the
        // object makeCommonProperties returns, so the caller's object is not the one sent. A
        // JSONException here is swallowed without printing, and the event then reaches neither
        // sink.
        long times = System.currentTimeMillis();
        try {
            properties = makeCommonProperties(eventName, properties);
            StatisticsManager.getIns(AdConfigHolder.getApplication()).doStatistics(eventName, properties);
            // 仅特定事件上报第三方统计
            if (eventName.equals(CryptoUtil.decrypt("")) || eventName.equals(CryptoUtil.decrypt(""))) {
                ThirdPartyStatistics.getStatistics().execUpload(AdConfigHolder.getApplication(), eventName, properties);
            }
        } catch (JSONException e) {
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }

    }

    /**
     * track 事件
     *
     * @param eventName  事件名
     * @param properties 参数
     */
    public void trackNormalEvent(String eventName, JSONObject properties) {
        // Same as trackEvent without the third-party forwarding; a JSONException is swallowed
        // silently and the event is dropped.
        long times = System.currentTimeMillis();
        try {
            properties = makeCommonProperties(eventName, properties);
            StatisticsManager.getIns(AdConfigHolder.getApplication()).doStatistics(eventName, properties);
        } catch (JSONException e) {
        }
        long costTime = System.currentTimeMillis() - times;
        if (costTime > 1666250771688L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Private constructor, so the only instance is the one created by InstanceHolder, and that
     * construction runs setupDeviceInfo through the field initializer.
     */
    private AdStatistics() {
    }
}
