/*
 * Exposes two methods to JavaScript running in a WebView. reward sets the shared static
 * RewardState.rewarded flag and logs the message it receives. close shuts the hosting WebContainer
 * when there is one. NAME_INTERFACE also serves as the log tag for both calls.
 */
package com.telmeno.core.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.telmeno.core.base.common.BaseWebInterface;
import com.telmeno.core.base.common.WebContainer;
import com.torreren.app.CryptoUtil;

import unnamed.Logger;
import unnamed.RewardState;

@Keep
public class TuiAHdWebInterface extends BaseWebInterface {
    public static final String NAME_INTERFACE = CryptoUtil.decrypt("");

    public TuiAHdWebInterface(Context mContext, WebView mWebView, WebContainer container) {
        super(mContext, mWebView, container);
    }

    @JavascriptInterface
    public void reward(String msg) {
        long startTime = System.currentTimeMillis();
        // Only ever sets the flag to true; nothing in this class resets it.
        RewardState.rewarded = true;
        Logger.logi(NAME_INTERFACE, CryptoUtil.decrypt("") + msg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771685L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    @JavascriptInterface
    public void close() {
        long startTime = System.currentTimeMillis();
        WebContainer container = getContainer();
        // getContainer may return null, in which case close only logs.
        if (container != null) {
            container.close();
        }
        Logger.logi(NAME_INTERFACE, CryptoUtil.decrypt(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1666250771686L) {
            System.out.println((endTime - startTime) + "");
        }
    }
}
