/*
 * Turns the shared InfoConfig, ContentConfig and a channel code into Baidu content-unit request
 * objects. buildCpuAdRequest and buildCpuWebAdRequestParam both take the device id, dark mode and
 * city from the same InfoConfig. Only buildCpuAdRequest maps the configured text size and adds
 * channel-specific options. The remaining getters pass info and config values such as page size,
 * timeout, listener and source id through to callers.
 */
package com.telmeno.core.contentsdk.baidu;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.telmeno.core.contentsdk.base.info.ContentCallback;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

public final class BaiduCpuRequestBuilder {
    private final ContentConfig config;
    private final @NonNull InfoConfig info;
    private final @NonNull String channelCode;

    public BaiduCpuRequestBuilder(@NonNull InfoConfig info, @NonNull ContentConfig config, @NonNull String channelCode) {
        this.info = info;
        this.config = config;
        this.channelCode = channelCode;
    }

    /**
     * Parses channelCode as the numeric channel id, and any parse failure falls back to 1090. For
     * example, "1080" gives 1080 and "abc" gives 1090.
     */
    public int getChannelId() {
        try {
            return Integer.parseInt(channelCode);
        } catch (Exception unused) {
            return 1090;
        }
    }

    public ContentConfig getConfig() {
        return config;
    }

    public ContentCallback getInfoExpandListener() {
        return info.getInfoExpandListener();
    }

    public int getPageSize() {
        return info.getPageSize();
    }

    public CPUAdRequest buildCpuAdRequest() {
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        builder.setCustomUserId(BaiduContextUtils.getDeviceId());
        builder.setLpFontSize(getLpFontSize());
        builder.setLpDarkMode(info.isDarkMode());

        // Only channels 1080 and 1090 get extra settings: 1080 receives the local city and 1090 a
        // list scene of 19. Because unparsable codes map to 1090, they get the list scene too.
        switch (getChannelId()) {
            case 1080:
                builder.setCityIfLocalChannel(info.getLocalCity());
                break;
            case 1090:
                builder.setListScene(19);
                break;
            default:
                break;
        }
        return builder.build();
    }

    public CPUWebAdRequestParam buildCpuWebAdRequestParam() {
        String userId = BaiduContextUtils.getDeviceId();
        boolean darkMode = info.isDarkMode();
        String localCity = info.getLocalCity();
        // Unlike buildCpuAdRequest, the web param always uses the regular font size and sets the
        // city whatever the channel is.
        return new CPUWebAdRequestParam.Builder()
                .setCustomUserId(userId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(darkMode)
                .setCityIfLocalChannel(localCity)
                .build();
    }

    public int getRequestTimeout() {
        return info.getRequestTimeout();
    }

    public String getSourceId() {
        return config.sourceId;
    }

    /**
     * Maps InfoConfig's text size to Baidu's font size, and text-size values other than SMALL and
     * LARGE fall back to REGULAR.
     */
    public CpuLpFontSize getLpFontSize() {
        switch (info.getTextSize()) {
            case SMALL: return CpuLpFontSize.SMALL;
            case LARGE: return CpuLpFontSize.LARGE;
            default: return CpuLpFontSize.REGULAR;
        }
    }

    public boolean isDarkMode() {
        return info.isDarkMode();
    }
}
