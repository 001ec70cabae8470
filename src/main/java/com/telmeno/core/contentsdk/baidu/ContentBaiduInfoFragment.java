/*
 * Shows a scrolling feed of content items from ContentSdk and inserts a placement entry after
 * every third content item. initData reads the position id from the arguments, builds the adapter
 * and item list, starts the SDK load and wires the refresh and load-more callbacks. The SDK
 * answers through onLoaded, which keeps the loader and pending ids and asks for data on the first
 * id; onLoadedContent then appends the results to the shared items list and refreshes the adapter.
 * Refresh and load-more both re-run onLoaded with the stored loader and ids, so every page request
 * asks for the first pending id again. The optional ContentStateListener is told when content
 * arrives or the initial load fails.
 */
package com.telmeno.core.contentsdk.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.telmeno.core.adcore.base.views.base.BaseFragment;
import com.telmeno.core.base.utils.toast.ToastUtils;
import com.telmeno.core.contentsdk.ContentListAdapter;
import com.telmeno.core.contentsdk.ContentPlacement;
import com.telmeno.core.contentsdk.LoadCallback;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.TimedContentInfo;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadingListener;
import com.telmeno.core.contentsdk.base.info.ContentInfo;
import com.telmeno.core.contentsdk.base.info.ContentLoadCallback;
import com.telmeno.core.contentsdk.base.info.ContentLoader;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.info.LoadedContentInfo;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.ContentListView;
import com.telmeno.core.contentsdk.content.ContentSdk;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torreren.app.StringDecryptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdViewHelper;

public final class ContentBaiduInfoFragment extends BaseFragment
        implements LoadingListener,
        LoadedContentInfo, ContentLoadCallback {

    private ListView listView;
    private ContentListAdapter adapter;
    /**
     * Backing list shared by the adapter and the click handler, holding TimedContentInfo and
     * ContentPlacement entries in display order.
     */
    private List<LoadCallback> items;
    private ContentBaiduInfoLoadView loadView;
    /**
     * Index of the next label to use; it wraps back into range before each use.
     */
    private int adIndex;
    private ContentStateListener loadingListener;
    private static final String[] adLabels = {StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
    private static final int AD_INTERVAL = 3;
    /**
     * Content items added since the last placement. It carries over between loads so spacing
     * continues across pages, and only onRefresh resets it.
     */
    private int itemCounter = 0;
    private ContentLoader loader;
    /**
     * Kept from onLoaded so refresh and load-more can repeat the request.
     */
    private List<String> pendingIds;

    private String posId;


    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable configSerializable = arguments.getSerializable(StringDecryptor.decrypt(""));
            if (configSerializable instanceof ContentConfig) {
                posId = ((ContentConfig) configSerializable).contentPosId;
                adIndex = 0;
            }
        }

        adapter = new ContentListAdapter();
        items = new ArrayList<>();
        setupListeners();
    }

    @Override
    public void initView() {
        loadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        listView = loadView.getListView();
        AdViewHelper.hide(loadView);
    }

    @Override
    public void onDestroy() {
        // Releases each ContentListView row still attached to the list; recycled rows that are not
        // currently children are not visited.
        if(listView!= null) {
            for (int i = 0; i < listView.getChildCount(); i++) {
                View view = listView.getChildAt(i);
                if (view instanceof ContentListView) {
                    ((ContentListView) view).release();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLoaded(@NonNull ContentLoader loader, List<String> pendingIds) {
        if (pendingIds != this.pendingIds) {
            this.pendingIds = pendingIds;
        }
        if (loader != this.loader) {
            this.loader = loader;
        }
        if (pendingIds != null && !pendingIds.isEmpty()) {
            this.loader.loadData(pendingIds.get(0), this);
        }
    }

    @Override
    public void onLoadedContent(String contentId, List<ContentInfo> loadedList) {

        if(loadingListener!=null){
            // Reported as soon as any content result arrives, before the adapter check.
            loadingListener.changeLoading(4);
        }
        // With no adapter the load indicators are still cleared, so the view does not stay in a
        // loading state.
        if (adapter == null) {
            loadView.onLoadFinish();
            return;
        }
        AdViewHelper.show(loadView);
        // A pull-to-refresh result replaces the list instead of appending to it.
        if (loadView.isRefreshing()) {
            items.clear();
        }
        if (loadedList != null && !loadedList.isEmpty()) {
            for (int i = 0; i < loadedList.size(); i++) {
                ContentInfo curInfo = loadedList.get(i);
                TimedContentInfo contentInfo = new TimedContentInfo(curInfo);

                items.add(contentInfo);
                itemCounter++;
                // insert a placement after every AD_INTERVAL content items, cycling through the labels
                if (itemCounter == AD_INTERVAL) {
                    // Example with three labels: the placements after items 3, 6 and 9 use labels
                    // 0, 1 and 2, and on the fourth placement adIndex 3 becomes 0.
                    if (adIndex >= adLabels.length) {
                        adIndex = adIndex % (adLabels.length);
                    }
                    ContentPlacement placement = new ContentPlacement(adLabels[adIndex++]);
                    items.add(placement);

                    itemCounter = 0;
                }
            }

            // Replaced on every non-empty load. When a placement row reports an action, that
            // placement is removed from items and the adapter is redrawn; any other row is
            // ignored.
            adapter.setItemListener(new ContentListView.ItemListener() {
                @Override
                public void onItemAction(LoadCallback loadCallback) {
                    synchronized (this) {
                        if (loadCallback instanceof ContentPlacement) {
                            boolean remove = items.remove(loadCallback);
                            if (remove) {
                                adapter.setItems(items);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });

            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
        loadView.onLoadFinish();
    }

    @Override
    public void onLoadedContentError(String message) {
        // A toast is shown only for refresh failures; a failed load-more shows the footer retry
        // row instead.
        if (loadView.isRefreshing()) {
            ToastUtils.showSingleToast(requireContext(), message);
        }
        loadView.onLoadFinishError();
    }

    @Override
    public void onLoadedError(String message) {
        if(loadingListener!=null){
            // Fired only for a failure of the initial SDK load, not for per-page content errors.
            loadingListener.changeError(0);
        }
        loadView.onLoadFinishError();
    }

    @Override
    public void setLoading(ContentStateListener listener) {
        loadingListener = listener;
    }

    private void loadContent() {
        // With no position id nothing is requested and the view stays hidden.
        if (TextUtils.isEmpty(posId)) {
            return;
        }
        // Registering this fragment as listener routes onLoaded and onLoadedError back here.
        InfoConfig config = InfoConfig.newBuilder(posId).listener(this).build();
        ContentSdk.api().load(requireActivity(), config);
    }

    private void setupListeners() {
        loadContent();

        loadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onRefresh() {
                itemCounter = 0;
                onLoaded(ContentBaiduInfoFragment.this.loader, pendingIds);
            }

            @Override
            public void onLoadMore() {
                onLoaded(ContentBaiduInfoFragment.this.loader, pendingIds);
            }
        });

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past items.size(), such as the footer row the load view adds, do
                // not map to an item and are skipped.
                if (position < items.size()) {
                    LoadCallback callback = items.get(position);
                    if (callback instanceof TimedContentInfo) {
                        TimedContentInfo info = (TimedContentInfo) callback;
                        info.onClick(view);
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }
}
