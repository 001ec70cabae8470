// Stand-in for the Pangle content SDK (DPSdk; a content service, not served): a paged (draw) video feed. It pages its items
// vertically; on each item it lays the host's quiz view (IDPDrawListener.onCreateQuizView), filled through
// onQuizBindData with the item's options, right answer and last answer, which the quiz handler records. The
// listener hears the loads, each page change (with the item's group_id), refreshes, and the page's state; more
// items are loaded as the user nears the end. A page is laid (its quiz bound) before it is told: the first once the
// feed is laid out, each next one ahead, beside the page shown; after a refresh the first is told before it is laid.
// A view made again (the fragment shown again) keeps the items and page.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DrawWidget implements IDPWidget {

    /**
     * Each load adds ten generated items in one step, with no network request; the SDK fetches
     * videos instead.
     */
    private static final int BATCH = 10;

    private final IDPDrawListener listener;
    private final DPWidgetDrawParams params;
    private final boolean ready;
    private final StandInFeedFragment fragment = new StandInFeedFragment();
    private final List<FeedItem> items = new ArrayList<>();
    private final PageAdapter adapter = new PageAdapter();
    private ViewPager2 pager;
    private int generation;
    private int selected = -1;
    private boolean destroyed;

    DrawWidget(DPWidgetDrawParams params, boolean ready) {
        this.params = params;
        this.listener = params.listener != null ? params.listener : new IDPDrawListener() {
        };
        this.ready = ready;
        fragment.drawWidget = this;
    }

    View createView(Context context) {
        FrameLayout root = new FrameLayout(context);
        if (!ready) {
            TextView error = new TextView(context);
            error.setText(StandInWidgetFactory.NOT_STARTED);
            root.addView(error);
            listener.onDPRequestFail(StandInWidgetFactory.ERROR_NOT_STARTED, StandInWidgetFactory.NOT_STARTED, null);
            return root;
        }
        boolean first = items.isEmpty();
        pager = new ViewPager2(context);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        pager.setOffscreenPageLimit(1);
        if (first) {
            load();
        }
        pager.setAdapter(adapter);
        if (selected > 0) {
            pager.setCurrentItem(selected, false);
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (!params.hideClose) {
            Button close = new Button(context);
            close.setText("关闭");
            close.setOnClickListener(v -> {
                if (params.closeListener != null) {
                    params.closeListener.onClick(v);
                }
                listener.onDPClose();
            });
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }
        if (first) {
            listener.onDPRefreshFinish();
            pager.post(() -> select(0));
        }
        return root;
    }

    /** Adds a batch of items and tells the listener. */
    private void load() {
        int from = items.size();
        // The start is reported with a null map, and the batch is built right away, so start and
        // success both arrive inside the same call.
        listener.onDPRequestStart(null);
        List<FeedItem> batch = FeedItem.batch(generation, from, BATCH);
        items.addAll(batch);
        listener.onDPRequestSuccess(FeedItem.toMaps(batch));
        adapter.notifyItemRangeInserted(from, batch.size());
    }

    private void select(int position) {
        if (destroyed || position == selected || position >= items.size()) {
            return;
        }
        selected = position;
        Map<String, Object> map = items.get(position).toMap();
        listener.onDPPageChange(position);
        listener.onDPPageChange(position, map);
        // Play is reported on each page selection, though nothing plays; this widget never sends
        // pause, continue, over or completion.
        listener.onDPVideoPlay(map);
        if (position >= items.size() - 2) {
            pager.post(() -> {
                if (!destroyed && selected >= items.size() - 2) {
                    load();
                }
            });
        }
    }

    void pageStateChanged(DPPageState state) {
        if (!destroyed && ready) {
            listener.onDPPageStateChanged(state);
        }
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    @Override
    public void setCurrentPage(int position) {
        if (pager == null || destroyed || position < 0) {
            return;
        }
        while (position >= items.size()) {
            load();
        }
        pager.setCurrentItem(position);
    }

    @Override
    public void refresh() {
        if (pager == null || destroyed) {
            return;
        }
        pager.post(() -> {
            generation++;
            items.clear();
            adapter.notifyDataSetChanged();
            load();
            listener.onDPRefreshFinish();
            selected = -1;
            pager.setCurrentItem(0, false);
            select(0);
        });
    }

    @Override
    public void destroy() {
        destroyed = true;
        fragment.drawWidget = null;
    }

    private final class PageAdapter extends RecyclerView.Adapter<PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            FeedItem item = items.get(position);
            // A page shows the item's sum question as text instead of a video; only the host's
            // quiz view is laid over it.
            holder.video.setText(item.title);
            holder.quiz.removeAllViews();
            View quizView = listener.onCreateQuizView(holder.quiz);
            if (quizView != null) {
                holder.quiz.addView(quizView);
                listener.onQuizBindData(quizView, item.options, item.answer, item.lastAnswer,
                        index -> item.lastAnswer = index, item.toMap());
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static final class PageHolder extends RecyclerView.ViewHolder {
        final TextView video;
        final FrameLayout quiz;

        PageHolder(Context context) {
            super(new FrameLayout(context));
            FrameLayout page = (FrameLayout) itemView;
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            video = new TextView(context);
            video.setGravity(Gravity.CENTER);
            video.setTextSize(32);
            video.setTextColor(Color.WHITE);
            video.setBackgroundColor(Color.rgb(33, 33, 33));
            page.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            quiz = new FrameLayout(context);
            page.addView(quiz, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }
}
