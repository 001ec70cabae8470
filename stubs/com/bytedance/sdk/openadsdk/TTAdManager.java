// Stand-in for the Pangle (CSJ) ad SDK (ad service): hands out the ad loader and bidding tokens.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.UUID;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isSlotShow, int adType) {
        if (!TTAdSdk.isInitSuccess() || adSlot == null || !AdInventory.fills(adSlot.getCodeId())) {
            return null;
        }
        return adType + ":" + adSlot.getCodeId() + ":" + UUID.randomUUID();
    }
}
