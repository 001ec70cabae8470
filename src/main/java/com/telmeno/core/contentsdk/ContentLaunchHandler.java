/*
 * Turns a JSON launch payload into a start of ContentActivity. When the payload's type field
 * equals the expected type, the nested ad-info string is parsed with fastjson into ContentAdInfo,
 * and its slot id, title, enabled flag and source name become intent extras. A matching type
 * returns true even if the ad info parses to null or the launch throws. A different type, or a
 * payload that fails to parse, returns false.
 */
package com.telmeno.core.contentsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.model.ContentAdInfo;
import com.telmeno.core.contentsdk.content.ContentActivity;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

import unnamed.AbstractLaunchHandler;

public final class ContentLaunchHandler extends AbstractLaunchHandler {
    @Override
    public boolean doLaunchSelf(Context context, String customData) {
        long tid = System.currentTimeMillis();
        // Becomes true once the payload has been parsed; later failures still count as handled.
        boolean handled = false;
        try {
            final JSONObject jsonObject = new JSONObject(customData);
            // optString yields an empty string for a missing key instead of throwing, so a payload
            // without the field falls through to false.
            final String type = jsonObject.optString(CryptoUtil.decrypt(""));
            final String expectedType = CryptoUtil.decrypt("");
            if (expectedType.equals(type)) {
                final String adInfoJson = jsonObject.optString(CryptoUtil.decrypt(""));
                final ContentAdInfo contentAdInfo = JSON.parseObject(adInfoJson, ContentAdInfo.class);
                handled = true;
                if (contentAdInfo != null) {
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra(CryptoUtil.decrypt(""), contentAdInfo.adSlotId);
                    intent.putExtra(CryptoUtil.decrypt(""), contentAdInfo.title);
                    intent.putExtra(CryptoUtil.decrypt(""), contentAdInfo.enabled);
                    intent.putExtra(CryptoUtil.decrypt(""), contentAdInfo.sourceName);
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                    long elapsed = System.currentTimeMillis() - tid;
                    if (elapsed > 1666250767967L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                } else {
                    long elapsed = System.currentTimeMillis() - tid;
                    if (elapsed > 1666250767967L) {
                        System.out.println(elapsed + "");
                    }
                    return true;
                }
            }
        } catch (Exception exception) {
            // Parse and launch errors are only logged; the result then depends on whether handled
            // was already set.
            ContentLogger.developE(exception);
        }
        long elapsed = System.currentTimeMillis() - tid;
        if (elapsed > 1666250767967L) {
            System.out.println(elapsed + "");
        }
        return handled;
    }
}
