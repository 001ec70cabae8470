/*
 * Wraps one child fragment in a card: the child is stored first (through newInstance or
 * setFragment) and is only placed into the card's layout when lazyFetchData runs. The remaining
 * overrides pass the card's visibility and lifecycle changes down to that same child. If no child
 * was stored, the card shows an empty layout and every forwarding step is skipped.
 */
package com.telmeno.core.contentsdk.csj.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.fragment.LazyLoadFragment;
import com.telmeno.core.contentsdk.csj.R;

public final class CsjVideoCardFragment extends LazyLoadFragment {
    /**
     * Child fragment shown inside the card. When it is null, lazyFetchData attaches nothing and
     * every callback below skips the child.
     */
    private Fragment contentFragment;

    /**
     * Only stores the child. No fragment transaction happens here, so the child is not attached
     * until the card's view exists and lazyFetchData runs.
     */
    public static CsjVideoCardFragment newInstance(Fragment contentFragment) {
        
        long startTime = System.currentTimeMillis();
        CsjVideoCardFragment fragment = new CsjVideoCardFragment();
        fragment.setFragment(contentFragment);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771294L) {
            System.out.println(duration + "ms)");
        }
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        
        long startTime = System.currentTimeMillis();
        contentFragment = fragment;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771294L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void lazyFetchData() {
        
        long startTime = System.currentTimeMillis();
        if (contentFragment != null) {
            // replace removes whatever already sits in the container, so repeated lazy fetches
            // still leave one child there. commitAllowingStateLoss lets the commit go through
            // after the host state was saved, but the change may then be lost on restore.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_sdk_csj_fragment_video_layout, contentFragment)
                    .commitAllowingStateLoss();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771294L) {
            System.out.println(duration + "ms)");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        
        long startTime = System.currentTimeMillis();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. This layout must hold the container id used in lazyFetchData, or the
        // replace has nowhere to put the child.
        View rootView = inflater.inflate(R.layout.content_sdk_csj_fragment_card_video, container, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771294L) {
            System.out.println(duration + "ms)");
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        if (contentFragment != null) {
            // Passes the same hidden flag down, so hiding or showing the card hides or shows the
            // child's content with it.
            contentFragment.onHiddenChanged(hidden);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771294L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onInvisible() {
        
        long startTime = System.currentTimeMillis();
        if (contentFragment != null) {
            // Marks the child as off screen whenever the card becomes invisible; onVisible sets
            // the hint back to true.
            contentFragment.setUserVisibleHint(false);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771294L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onPause() {
        
        long startTime = System.currentTimeMillis();
        super.onPause();
        if (contentFragment != null) {
            // The card's own super call runs first, then the child is paused directly; onResume
            // uses the same order.
            contentFragment.onPause();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771294L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onResume() {
        
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (contentFragment != null) {
            contentFragment.onResume();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771294L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public void onVisible() {
        
        long startTime = System.currentTimeMillis();
        if (contentFragment != null) {
            contentFragment.setUserVisibleHint(true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771294L) {
            System.out.println(duration + "ms)");
        }
    }

}
