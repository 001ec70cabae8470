package com.telmeno.core.base.common;

import android.content.Context;
import android.webkit.WebView;

/**
 * A script interface of a web page, with the web view it is added to and the container holding that view.
 */
public class BaseWebInterface {

    protected final Context mContext;
    protected final WebView mWebView;
    private final WebContainer container;

    public BaseWebInterface(Context context, WebView webView, WebContainer container) {
        this.mContext = context;
        this.mWebView = webView;
        this.container = container;
    }

    public WebContainer getContainer() {
        return container;
    }
}
