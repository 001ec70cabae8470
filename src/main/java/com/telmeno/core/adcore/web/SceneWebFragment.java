package com.telmeno.core.adcore.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torreren.business.R;

/**
 * A scene page of the ad core inside the app: its web view (sign_fuli_webview) shows the URL set before the page
 * opens. Subclasses add to {@link #initData()}, which runs once the view is made.
 */
public class SceneWebFragment extends Fragment {

    private static final String KEY_URL = "scene_url";

    private View contentView;

    public void setUrl(String url) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString(KEY_URL, url);
        setArguments(args);
    }

    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(KEY_URL);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.sceneadsdk_sign_fuli_fragment, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /** Loads the page's URL into its web view. */
    public void initData() {
        SceneSdkWebView webView = findViewById(R.id.sign_fuli_webview);
        String url = getUrl();
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** A view of the page's content, or null before the view is made or when the layout has none with that id. */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        SceneSdkWebView webView = findViewById(R.id.sign_fuli_webview);
        if (webView != null) {
            webView.destroy();
        }
        contentView = null;
        super.onDestroyView();
    }
}
