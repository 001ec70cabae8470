package com.telmeno.core.adcore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view of the ad core's scene pages: scripts on, pages opened inside it, and the host's script interface
 * added under one name.
 */
public class SceneSdkWebView extends WebView {

    /** The name a scene page's script reaches the host's interface by. */
    public static final String INTERFACE_NAME = "sceneSdk";

    public SceneSdkWebView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }

    @SuppressLint("JavascriptInterface")
    public void addJavascriptInterface(Object object) {
        addJavascriptInterface(object, INTERFACE_NAME);
    }
}
