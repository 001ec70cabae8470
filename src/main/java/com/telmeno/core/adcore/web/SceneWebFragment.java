package com.telmeno.core.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.telmeno.core.adcore.base.views.base.BaseFragment;
import com.torreren.business.R;

/**
 * A scene page of the ad core inside the app: its web view (sign_fuli_webview) shows the URL set before the page
 * opens. Subclasses add to {@link #initData()}, which runs once the view is made.
 */
public class SceneWebFragment extends BaseFragment {

    private static final String KEY_URL = "scene_url";

    public void setUrl(String url) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString(KEY_URL, url);
        setArguments(args);
    }

    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(KEY_URL);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    public void initView() {
    }

    /** Loads the page's URL into its web view. */
    @Override
    public void initData() {
        SceneSdkWebView webView = findViewById(R.id.sign_fuli_webview);
        String url = getUrl();
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        SceneSdkWebView webView = findViewById(R.id.sign_fuli_webview);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
    }
}
