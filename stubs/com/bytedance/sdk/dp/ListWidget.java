// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): a grid or news feed: a list of its items, each
// tappable; the listener hears the load, the items shown and the taps.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Unlike the SDK's grid and news feeds, which fetch their items from its server, this builds one
 * local batch of ten items per fill and fires the load, success, refresh-finish and show callbacks
 * at once on the calling thread.
 */
final class ListWidget implements IDPWidget {

    private static final int BATCH = 10;

    private final IDPBaseListener listener;
    private final String channel;
    private final boolean ready;
    private final StandInFeedFragment fragment = new StandInFeedFragment();
    private LinearLayout list;
    private int generation;

    ListWidget(IDPBaseListener listener, String channel, boolean ready) {
        this.listener = listener != null ? listener : new IDPBaseListener() {
        };
        this.channel = channel;
        this.ready = ready;
        fragment.widget = this;
    }

    View createView(Context context) {
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        fill();
        return scroll;
    }

    private void fill() {
        list.removeAllViews();
        if (!ready) {
            TextView error = new TextView(list.getContext());
            error.setText(StandInWidgetFactory.NOT_STARTED);
            list.addView(error);
            listener.onDPRequestFail(StandInWidgetFactory.ERROR_NOT_STARTED, StandInWidgetFactory.NOT_STARTED, null);
            return;
        }
        listener.onDPRequestStart(null);
        List<FeedItem> items = FeedItem.batch(generation, 0, BATCH);
        listener.onDPRequestSuccess(FeedItem.toMaps(items));
        for (FeedItem item : items) {
            TextView row = new TextView(list.getContext());
            row.setText(channel == null ? item.title : channel + " · " + item.title);
            row.setPadding(24, 24, 24, 24);
            row.setOnClickListener(v -> {
                if (listener instanceof IDPNewsListener) {
                    ((IDPNewsListener) listener).onDPNewsItemClick(item.toMap());
                } else if (listener instanceof IDPGridListener) {
                    ((IDPGridListener) listener).onDPGridItemClick(item.toMap());
                }
            });
            list.addView(row);
        }
        listener.onDPRefreshFinish();
        listener.onDPClientShow(null);
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    /** A list has no pages. */
    @Override
    public void setCurrentPage(int position) {
    }

    @Override
    public void refresh() {
        generation++;
        if (list != null) {
            fill();
        }
    }

    @Override
    public void destroy() {
        fragment.widget = null;
    }
}
