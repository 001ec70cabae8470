package com.telmeno.core.adcore.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.telmeno.core.base.common.WebContainer;
import com.torreren.app.CryptoUtil;

/**
 * The ad core's web page: a title bar with a back button over a web view showing the launch's URL. Its pages may
 * call the interactive-ad interface to grant a reward and close the page.
 */
public class CommonWebViewActivity extends AppCompatActivity implements WebContainer {

    /** The extras a web launch hands over: the page's URL and its title. */
    public static final String KEY_URL = CryptoUtil.decrypt("");
    public static final String KEY_TITLE = CryptoUtil.decrypt("");

    private WebView webView;
    private TextView titleView;

    /** Opens the page at the URL, its title taken from the page. */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ssdk_activity_common_webview);
        titleView = findViewById(R.id.ssdk_webview_title);
        findViewById(R.id.ssdk_webview_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.ssdk_webview_title_bar).setVisibility(showTitleBar() ? View.VISIBLE : View.GONE);
        webView = findViewById(R.id.ssdk_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (TextUtils.isEmpty(titleView.getText())) {
                    titleView.setText(title);
                }
            }
        });
        webView.addJavascriptInterface(new TuiAHdWebInterface(this, webView, this), TuiAHdWebInterface.NAME_INTERFACE);
        Intent intent = getIntent();
        String title = intent.getStringExtra(KEY_TITLE);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        String url = intent.getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Whether the page shows its title bar; the plain style does. */
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Called from the page's script thread as well: the page closes on the main thread. */
    @Override
    public void close() {
        runOnUiThread(this::finish);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
