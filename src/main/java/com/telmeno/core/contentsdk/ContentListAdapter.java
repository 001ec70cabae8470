/*
 * Feeds a list from one list of LoadCallback items and picks each row's view by the item's class.
 * ContentPlacement items get a ContentListView wired to the shared item listener; TimedContentInfo
 * items get a ContentItemView. A recycled view is reused only when it has the right class. An
 * identity set records which news items have already reported an impression.
 */
package com.telmeno.core.contentsdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The rows of a news list: a {@link ContentItemView} for each news item, shown once as an impression, and a
 * {@link ContentListView} for each ad placement between them.
 */
public final class ContentListAdapter extends BaseAdapter {

    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_PLACEMENT = 1;

    private final List<LoadCallback> items = new ArrayList<>();
    /**
     * Uses identity, not equals, so two equal items still count separately. setItems never clears
     * this set, so an item passed in again keeps its shown state and is not reported twice.
     */
    private final Set<LoadCallback> shown = Collections.newSetFromMap(new IdentityHashMap<>());
    private ContentListView.ItemListener itemListener;

    /**
     * Does not call notifyDataSetChanged, so the caller must do so for the list to redraw.
     */
    public void setItems(List<LoadCallback> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /** Hears the placement rows, as their ad is closed. */
    public void setItemListener(ContentListView.ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public LoadCallback getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof ContentPlacement ? TYPE_PLACEMENT : TYPE_CONTENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LoadCallback item = items.get(position);
        if (item instanceof ContentPlacement) {
            ContentListView view = convertView instanceof ContentListView
                    ? (ContentListView) convertView : new ContentListView(parent.getContext());
            view.setListener(itemListener);
            view.setItemData((ContentPlacement) item);
            return view;
        }
        ContentItemView view = convertView instanceof ContentItemView
                ? (ContentItemView) convertView : new ContentItemView(parent.getContext());
        // An item that is neither a placement nor a TimedContentInfo gets a reused or fresh
        // ContentItemView with no data set on it.
        if (item instanceof TimedContentInfo) {
            TimedContentInfo info = (TimedContentInfo) item;
            view.setItemData(info);
            if (shown.add(info)) {
                info.onImpression(view);
            }
        }
        return view;
    }
}
