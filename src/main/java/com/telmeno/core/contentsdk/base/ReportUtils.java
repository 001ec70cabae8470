/*
 * Static helpers that fill a tracking-event builder with key/value pairs before it is sent.
 * fillDeviceParams gathers app, device, network and screen values from the application Context
 * held by AdConfigHolder. fillContentParams and fillSceneParams copy the fields of a ContentConfig
 * or SceneConfig. generateRequestId derives a per-request identifier by hashing device and time
 * values. Every key is a decrypted constant, and no state is kept between calls.
 */
package com.telmeno.core.contentsdk.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.sensorsdata.StatisticsDataAUtils;
import com.torreren.app.CryptoUtil;

import java.util.UUID;

import unnamed.DeviceInfo;
import unnamed.EventTracker;
import unnamed.Md5Utils;

/**
 * 打点参数填充工具
 */
public final class ReportUtils {

    /**
     * Throwing here blocks instantiation even through reflection; the class is used only through
     * its static methods.
     */
    private ReportUtils() {
        throw new RuntimeException(ReportUtils.class.getSimpleName() + CryptoUtil.decrypt(""));
    }

    /**
     * Values are put in a fixed order; steps that can fail are wrapped so one failure does not
     * stop the rest from being filled.
     */
    public static void fillDeviceParams(EventTracker.RequestBuilder2 builder) {
        long current = System.currentTimeMillis();
        Context context = AdConfigHolder.getApplication();
        String juid = AdConfigHolder.getPrdid();
        builder.put(CryptoUtil.decrypt(""), juid);
        String cityName = ServiceLocator.getService(ISdkConfigService.class).getCity();
        builder.put(CryptoUtil.decrypt(""), cityName);
        // The same fixed integer is put under two keys, here and further below.
        final Integer devType = 221;
        builder.put(CryptoUtil.decrypt(""), devType);
        builder.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        builder.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        String value = Build.VERSION.RELEASE;
        // An empty or missing OS version or model string is replaced by a decrypted default;
        // otherwise it is trimmed.
        builder.put(CryptoUtil.decrypt(""), TextUtils.isEmpty(value) ? CryptoUtil.decrypt("") :
                value.trim());
        String model = Build.MODEL;
        builder.put(CryptoUtil.decrypt(""), TextUtils.isEmpty(model) ? CryptoUtil.decrypt("") :
                model.trim());
        builder.put(CryptoUtil.decrypt(""), DeviceInfo.buildNetworkState(context));
        builder.put(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));

        builder.put(CryptoUtil.decrypt(""), devType);
        builder.put(CryptoUtil.decrypt(""),
                CryptoUtil.decrypt(""));
        builder.put(CryptoUtil.decrypt(""), Boolean.TRUE);

        builder.put(CryptoUtil.decrypt(""), StatisticsDataAUtils.getManufacturer());
        //版本号和版本名
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packages = pm.getPackageInfo(context.getPackageName(), 0);
            builder.put(CryptoUtil.decrypt(""), packages.versionCode);
            builder.put(CryptoUtil.decrypt(""), packages.versionName);
        } catch (Exception e) {
            ContentLogger.developE(e);
        }
        // Display metrics serve as the fallback size; they can exclude system bars, so they may be
        // smaller than the real screen.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            int rotation;
            WindowManager service = (WindowManager) context.getSystemService(CryptoUtil.decrypt(""));
            Display defaultDisplay = service.getDefaultDisplay();
            rotation = defaultDisplay.getRotation();
            // On API 17 and above, getRealSize replaces the metrics with the full physical display
            // size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point size = new Point();
                defaultDisplay.getRealSize(size);
                widthPixels = size.x;
                heightPixels = size.y;
            }
            // Rotation and pixel sizes are passed to StatisticsDataAUtils helpers, which return
            // the values put for width and height.
            builder.put(CryptoUtil.decrypt(""), StatisticsDataAUtils.getNaturalWidth(rotation, widthPixels, heightPixels));
            builder.put(CryptoUtil.decrypt(""), StatisticsDataAUtils.getNaturalHeight(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            builder.put(CryptoUtil.decrypt(""), widthPixels);
            builder.put(CryptoUtil.decrypt(""), heightPixels);
        }
        String androidId = DeviceInfo.getDeviceAndroidId(context);
        // The Android ID is sent only when non-empty; otherwise the key is absent rather than
        // empty.
        if (!TextUtils.isEmpty(androidId)) {
            builder.put(CryptoUtil.decrypt(""), androidId);
        }

        long use = System.currentTimeMillis() - current;
        if (use > 1666250770743L) {
            System.out.println(use + "");
        }
    }

    /**
     * Each put returns the builder, so the fields chain; a null model throws NullPointerException
     * before anything is added.
     */
    public static void fillContentParams(EventTracker.RequestBuilder2 builder, ContentConfig model) {
        long current = System.currentTimeMillis();
        builder.put(CryptoUtil.decrypt(""), model.contentPosId)             // 内容模块配置ID
                .put(CryptoUtil.decrypt(""), model.contentPosName)
                .put(CryptoUtil.decrypt(""), model.type)             // 内容类型
                .put(CryptoUtil.decrypt(""), model.stgId)
                .put(CryptoUtil.decrypt(""), model.platform)
                .put(CryptoUtil.decrypt(""), model.sourceId)
                .put(CryptoUtil.decrypt(""), String.valueOf(model.getChannelId()))
                .put(CryptoUtil.decrypt(""), model.adPosId)
                .put(CryptoUtil.decrypt(""), model.getSessionId());
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770743L) {
            System.out.println(use + "");
        }
    }


    /**
     * Copies six scene fields through getters; as with content params, a null model throws before
     * any put.
     */
    public static void fillSceneParams(EventTracker.RequestBuilder2 builder, SceneConfig model) {
        long current = System.currentTimeMillis();
        builder.put(CryptoUtil.decrypt(""), model.getId())
                .put(CryptoUtil.decrypt(""), model.getSceneId())
                .put(CryptoUtil.decrypt(""), model.getPlaceId())
                .put(CryptoUtil.decrypt(""), model.getAdId())
                .put(CryptoUtil.decrypt(""), model.getAdInsertId())
                .put(CryptoUtil.decrypt(""), model.getPlatformName());
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770743L) {
            System.out.println(use + "");
        }
    }

    public static String generateRequestId() {
        long current = System.currentTimeMillis();
        // Android ID、随机UUID、当前时间与开机时长（纳秒）拼接后取MD5作为请求ID
        String androidId = DeviceInfo.getDeviceAndroidId(AdConfigHolder.getApplication());
        // A null Android ID is concatenated as the text "null"; the random UUID still makes each
        // input different.
        String longId = androidId + UUID.randomUUID() + System.currentTimeMillis() + SystemClock
                .elapsedRealtimeNanos();
        // The MD5 hex digest turns the variable-length input into the returned request ID.
        String requestId = Md5Utils.MD5Encode(longId);
        long use = System.currentTimeMillis() - current;
        if (use > 1666250770743L) {
            System.out.println(use + "");
        }
        return requestId;

    }
}
