/*
 * Adapts one Baidu CPU feed entry, an IBasicCPUData, to the ContentInfo interface used by the
 * content SDK. Most getters pass the SDK value straight through. A few derive their result: the
 * brand-name fallback for ads, the scaled hot count, the prefixed hot image and the info type
 * mapped from the SDK type string. Clicks and impressions go to the SDK object first and are then
 * reported through EventTracker with the stored config, so setConfig must run before the item is
 * shown; NativeCpuFeedLoader does this right after building each item.
 */
package com.telmeno.core.contentsdk.baidu;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.ContentInfo;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.ContentLoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torreren.app.CryptoUtil;

import java.util.List;

import unnamed.EventTracker;

public final class BaiduContentItem implements ContentInfo {
    /**
     * The wrapped SDK entry; every getter and both event handlers read from it, and it is never
     * replaced after construction.
     */
    private final IBasicCPUData basicData;
    /**
     * Attached after construction by setConfig and sent with each click and impression event; it
     * is null if setConfig was never called.
     */
    private ContentConfig config;

    public BaiduContentItem(@NonNull IBasicCPUData data) {
        this.basicData = data;
    }

    /**
     * Plain assignment; calling it again changes the config used by later events but not events
     * already sent.
     */
    public void setConfig(ContentConfig config) {
        long startMillis = System.currentTimeMillis();
        this.config = config;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
    }

    /**
     * Falls back to a localized default brand only when the SDK brand is null or empty and
     * getInfoType classifies the item as an ad; for any other type an empty or null brand is
     * returned as is.
     */
    @Override
    public String getAppBrandName() {
        long startMillis = System.currentTimeMillis();
        String brand = basicData.getBrandName();
        if (TextUtils.isEmpty(brand) && getInfoType() == InfoType.Ad) {
            // Reads the default name from string resources through the object returned by the
            // ContentLoaderModule registered in ModuleRegistry.
            String string = ModuleRegistry.get(ContentLoaderModule.class).getApplicationContent().getString(R.string.content_sdk_baidu_default_brand_name);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1666250767610L) {
                System.out.println(elapsedMillis + "");
            }
            return string;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return brand;
    }

    /**
     * This getter and the later ones that only read basicData return the SDK value unchanged, with
     * no defaults or checks.
     */
    @Override
    public String getAppPackageName() {
        long startMillis = System.currentTimeMillis();
        String packageName = basicData.getAppPackageName();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return packageName;
    }

    @Override
    public String getAppPermissionUrl() {
        long startMillis = System.currentTimeMillis();
        String permissionUrl = basicData.getAppPermissionUrl();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return permissionUrl;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startMillis = System.currentTimeMillis();
        String string = basicData.getAppPrivacyUrl();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return string;
    }

    @Override
    public String getAppPublisher() {
        long startMillis = System.currentTimeMillis();
        String appPublisher = basicData.getAppPublisher();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long startMillis = System.currentTimeMillis();
        String appVersion = basicData.getAppVersion();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return appVersion;
    }

    @Override
    public String getAuthor() {
        long startMillis = System.currentTimeMillis();
        String author = basicData.getAuthor();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return author;
    }

    @Override
    public int getCommentCount() {
        long startMillis = System.currentTimeMillis();
        int commentCounts = basicData.getCommentCounts();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return commentCounts;
    }

    /**
     * Turns the SDK score into a whole number by scaling it by one million and rounding: a score
     * of 0.0123456 becomes 12345.6 and rounds to 12346, and Math.round on a double saturates at
     * Long.MAX_VALUE for very large scores.
     */
    @Override
    public long getHotCount() {
        long startMillis = System.currentTimeMillis();
        long roundLong = Math.round(basicData.getScore() * 1E06);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return roundLong;
    }

    @Override
    public String getHotImage() {
        long startMillis = System.currentTimeMillis();
        // Prepends a fixed prefix from CryptoUtil.decrypt to the SDK image value; if that value is
        // null, string concatenation appends the text null.
        String s = CryptoUtil.decrypt("") + basicData.getImage();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return s;
    }

    @Override
    public String getHotTitle() {
        long startMillis = System.currentTimeMillis();
        String hotWord = basicData.getHotWord();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return hotWord;
    }

    @Override
    public List<String> getImages() {
        long startMillis = System.currentTimeMillis();
        List<String> imageUrls = basicData.getImageUrls();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return imageUrls;
    }

    /**
     * Maps the SDK type string to InfoType by case-insensitive comparison against four
     * CryptoUtil.decrypt constants, checked in the order Ad, INFO, IMAGE, VIDEO, with the first
     * match winning; getAppBrandName relies on the Ad result.
     */
    @Override
    public InfoType getInfoType() {
        long startMillis = System.currentTimeMillis();
        // A null type matches none of them, since equalsIgnoreCase returns false for null, and
        // falls through to UNKNOWN.
        String type = basicData.getType();
        if (CryptoUtil.decrypt("").equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.Ad;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1666250767610L) {
                System.out.println(elapsedMillis + "");
            }
            return infoType;
        } else if (CryptoUtil.decrypt("").equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.INFO;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1666250767610L) {
                System.out.println(elapsedMillis + "");
            }
            return infoType;
        } else if (CryptoUtil.decrypt("").equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.IMAGE;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1666250767610L) {
                System.out.println(elapsedMillis + "");
            }
            return infoType;
        } else if (CryptoUtil.decrypt("").equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.VIDEO;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1666250767610L) {
                System.out.println(elapsedMillis + "");
            }
            return infoType;
        } else {
            InfoType unknown = InfoType.UNKNOWN;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1666250767610L) {
                System.out.println(elapsedMillis + "");
            }
            return unknown;
        }
    }

    @Override
    public String getLabel() {
        long startMillis = System.currentTimeMillis();
        String label = basicData.getLabel();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return label;
    }

    @Override
    public List<String> getSmallImages() {
        long startMillis = System.currentTimeMillis();
        List<String> smallImageUrls = basicData.getSmallImageUrls();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return smallImageUrls;
    }

    @Override
    public String getTitle() {
        long startMillis = System.currentTimeMillis();
        String title = basicData.getTitle();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return title;
    }

    /**
     * Always reports INFO_BAIDU, independent of basicData and of getInfoType.
     */
    @Override
    public ContentType getType() {
        long startMillis = System.currentTimeMillis();
        ContentType contentType = ContentType.INFO_BAIDU;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return contentType;
    }

    @Override
    public String getUpdateTime() {
        long startMillis = System.currentTimeMillis();
        String updateTime = basicData.getUpdateTime();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return updateTime;
    }

    /**
     * The duration is passed through as the SDK's int with no unit conversion.
     */
    @Override
    public int getVideoDuration() {
        long startMillis = System.currentTimeMillis();
        int duration = basicData.getDuration();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return duration;
    }

    @Override
    public int getVideoPlayCount() {
        long startMillis = System.currentTimeMillis();
        int playCounts = basicData.getPlayCounts();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return playCounts;
    }

    @Override
    public String getVideoThumbImage() {
        long startMillis = System.currentTimeMillis();
        String thumbUrl = basicData.getThumbUrl();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return thumbUrl;
    }

    /**
     * Reports the SDK's download flag as read on each call; nothing here caches or converts it.
     */
    @Override
    public boolean isAppDownload() {
        long startMillis = System.currentTimeMillis();
        boolean needDownloadApp = basicData.isNeedDownloadApp();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        return needDownloadApp;
    }

    /**
     * Order matters: the SDK handles the click first, then the click event is reported, then this
     * item's config is copied into AppActivityTracker so a later AppActivity destroy report
     * carries it.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        long startMillis = System.currentTimeMillis();
        basicData.handleClick(view);
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).request23();
        AppActivityTracker.setConfig(config);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
        // The SensorsData click tracking runs last, after the timing block, and pairs with the
        // SensorsDataInstrumented annotation on this method.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Forwards the impression to the SDK and then reports an event; each call reports again, since
     * nothing here limits it to once per item.
     */
    @Override
    public void onImpression(View view) {
        long startMillis = System.currentTimeMillis();
        basicData.onImpression(view);
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).request23();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1666250767610L) {
            System.out.println(elapsedMillis + "");
        }
    }
}
