/*
 * A vertical layout that wraps a ListView in a SwipeRefreshLayout and adds a footer row showing
 * either a progress row or a retry row. Pulling down and reaching the end of the list both forward
 * to the LoadListener. The owner must then call onLoadFinish or onLoadFinishError to hide the
 * indicators and clear isLoadingMore. onScroll records the positions that onScrollStateChanged
 * compares to detect the end of the list.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torreren.app.StringDecryptor;

import unnamed.DensityUtil;

public final class  ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    /**
     * Holds the retry and loading rows stacked in one FrameLayout; load-more and error handling
     * keep only one of them visible.
     */
    private ViewGroup footerView;
    private View loadingView;
    private View retryView;

    private ListView listView;

    private LoadListener loadListener;

    private SwipeRefreshLayout refreshLayout;

    /**
     * Set when a load-more starts and cleared by either finish method; while set, further
     * end-of-list events are ignored.
     */
    private boolean isLoadingMore = false;

    /**
     * One past the last visible adapter position, as recorded by the latest onScroll.
     */
    private int lastVisible;

    private int totalCount;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initViews(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Builds the whole view tree in code, so every constructor calls this and XML attributes do
     * not set the children.
     */
    private void initViews(Context context) {
        LinearLayout loadingView = new LinearLayout(context);

        ProgressBar progressBar = new ProgressBar(context);

        TextView textLoading = new TextView(context);
        TextView textRetry = new TextView(context);

        LinearLayout retryView = new LinearLayout(context);

        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerView = new FrameLayout(context);

        this.loadingView = loadingView;
        this.retryView = retryView;

        int textColor = Color.parseColor(StringDecryptor.decrypt(""));

        textLoading.setText(StringDecryptor.decrypt(""));
        textLoading.setTextColor(textColor);
        textLoading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        textRetry.setText(StringDecryptor.decrypt(""));
        textRetry.setTextColor(textColor);
        textRetry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        loadingView.setOrientation(HORIZONTAL);
        loadingView.setGravity(Gravity.CENTER);
        // Both rows start hidden until a load-more or an error shows one of them.
        loadingView.setVisibility(View.GONE);

        retryView.setOrientation(HORIZONTAL);
        retryView.setGravity(Gravity.CENTER);
        retryView.setVisibility(View.GONE);

        LinearLayout.LayoutParams progParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams retryParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams refreshParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int margin = DensityUtil.dip2px(6.0f);
        retryParams.setMargins(margin, margin, margin, margin);

        loadingView.addView(progressBar, progParams);
        loadingView.addView(textLoading, loadingParams);

        retryView.addView(textRetry, retryParams);

        footerView.addView(retryView, contentParams);
        // The loading row is added last, so it is drawn above the retry row in the frame.
        footerView.addView(loadingView, footerParams);

        // Added as a list footer, so it counts toward totalItemCount and the end-of-list test is
        // met only when the footer itself is on screen.
        listView.addFooterView(footerView);

        refreshLayout.addView(listView, refreshParams);
        addView(refreshLayout, layoutParams);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loadListener != null) {
                    loadListener.onRefresh();
                }
            }
        });

        listView.setOnScrollListener(this);
        // tapping the retry footer triggers another load-more attempt
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Passing the idle state reuses the end-of-list check, so a retry starts only
                // while the last recorded scroll position is still at the end.
                onScrollStateChanged(listView, SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    public boolean isRefreshing() {
        return refreshLayout.isRefreshing();
    }

    /**
     * Ends both refresh and load-more states after a success and hides the footer entirely.
     */
    public void onLoadFinish() {
        setRefreshing(false);
        isLoadingMore = false;
        footerView.setVisibility(GONE);
    }

    public void onLoadFinishError() {
        // A failure during load-more leaves the retry row showing. Any other failure came from a
        // refresh or the first load, so only the spinner is stopped.
        if (isLoadingMore) {
            footerView.setVisibility(VISIBLE);
            retryView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerView.setVisibility(GONE);
            setRefreshing(false);
        }
        isLoadingMore = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first visible 10 and 5 visible rows give 15; with totalItemCount 15 the last
        // row, the footer, is on screen.
        lastVisible = firstVisibleItem + visibleItemCount;
        totalCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // load more once scrolling stops at the end of the list
        if (totalCount == lastVisible && scrollState == SCROLL_STATE_IDLE) {
            // Without a listener nothing starts, and isLoadingMore stops repeated idle events from
            // firing a second request before the first finishes.
            if (loadListener != null && !isLoadingMore) {
                isLoadingMore = true;
                footerView.setVisibility(VISIBLE);
                loadingView.setVisibility(VISIBLE);
                retryView.setVisibility(GONE);
                loadListener.onLoadMore();
            }
        }
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setRefreshEnabled(boolean enabled) {
        // Disabling only turns off the pull gesture; load-more from scrolling still works.
        refreshLayout.setEnabled(enabled);
    }

    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Callbacks the owner implements; each call must end with onLoadFinish or onLoadFinishError.
     */
    public interface LoadListener {

        void onRefresh();

        void onLoadMore();
    }
}
