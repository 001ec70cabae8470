// Stand-in for the Kuaishou content SDK (a content service, not served): one page of a scene: a fragment naming the scene,
// which tells its listeners the page entered, paused, resumed and left, and its first video played and paused.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

final class KsPage implements KsContentPage, KsFeedPage, KsHorizontalFeedPage, KsLivePage {

    private final KsScene scene;
    private final String kind;
    private final PageFragment fragment = new PageFragment();
    private PageListener pageListener;
    private VideoListener videoListener;

    KsPage(KsScene scene, String kind) {
        this.scene = scene;
        this.kind = kind;
        fragment.page = this;
    }

    @Override
    public void setPageListener(PageListener listener) {
        pageListener = listener;
    }

    @Override
    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    @Override
    public Fragment getFragment() {
        return fragment;
    }

    public static class PageFragment extends Fragment {
        KsPage page;
        private boolean entered;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            // The page shows only a text naming its kind and code id, whereas the real content
            // pages play a feed of videos.
            TextView view = new TextView(inflater.getContext());
            if (page != null) {
                view.setText("快手" + page.kind + " " + page.scene.posId);
            }
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (page == null) {
                return;
            }
            // Every callback reports the one item posId-1, whereas the real pages report a new
            // item for each video the user moves to.
            ContentItem item = new ContentItem(page.scene.posId + "-1");
            if (page.pageListener != null) {
                if (entered) {
                    page.pageListener.onPageResume(item);
                } else {
                    page.pageListener.onPageEnter(item);
                }
            }
            if (page.videoListener != null) {
                if (entered) {
                    page.videoListener.onVideoPlayResume(item);
                } else {
                    page.videoListener.onVideoPlayStart(item);
                }
            }
            entered = true;
        }

        @Override
        public void onPause() {
            super.onPause();
            if (page == null) {
                return;
            }
            ContentItem item = new ContentItem(page.scene.posId + "-1");
            if (page.videoListener != null) {
                page.videoListener.onVideoPlayPaused(item);
            }
            if (page.pageListener != null) {
                page.pageListener.onPagePause(item);
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (page != null && page.pageListener != null && entered) {
                page.pageListener.onPageLeave(new ContentItem(page.scene.posId + "-1"));
            }
        }
    }
}
