/*
 * Groups string keys for content types, ad platforms, extras and ad slots, plus platform, place
 * and scene ids, each produced by a CryptoUtil.decrypt call. Interface fields are implicitly
 * public static final, so each call runs once when its interface is initialised.
 * DEFAULT_CHANNEL_ID is the fallback used by ContentConfig.getChannelId, and MAX_ID_VALUE is
 * "2147483647".
 */
package com.telmeno.core.contentsdk.base.model;

import com.torreren.app.CryptoUtil;

public interface ContentConstants {

    /**
     * Nested interfaces are initialised separately, so their decrypt calls run only when one of
     * their own fields is first read.
     */
    interface ContentTypeConstants {
        String CONTENT_TYPE = CryptoUtil.decrypt("");
        String SCENE_TYPE = CryptoUtil.decrypt("");
    }

    interface AdPlatformConstants {
        String BAIDU_PLATFORM = CryptoUtil.decrypt("");
        String CSJ_PLATFORM = CryptoUtil.decrypt("");
        String KUAISHOU_PLATFORM = CryptoUtil.decrypt("");
    }

    interface ExtraConstants {
        String EXTRA_KEY = CryptoUtil.decrypt("");
        String EXTRA_VALUE = CryptoUtil.decrypt("");
    }

    interface AdSlotConstants {
        String BANNER_SLOT = CryptoUtil.decrypt("");
        String EXCITE_SLOT = CryptoUtil.decrypt("");
        String INSERT_SLOT = CryptoUtil.decrypt("");
        String FEED_SLOT = CryptoUtil.decrypt("");

    }

    //频道id
    int DEFAULT_CHANNEL_ID = 1090;

    String PLATFORM_ID = CryptoUtil.decrypt("");
    String PLACE_ID = CryptoUtil.decrypt("");
    String SCENE_ID = CryptoUtil.decrypt("");

    //Max Value.
    String MAX_ID_VALUE = String.valueOf(Integer.MAX_VALUE);

}
