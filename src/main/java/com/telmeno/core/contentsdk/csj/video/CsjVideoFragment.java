/*
 * Hosts a child fragment the same way the card variant does, and also measures how long the child
 * stayed attached. lazyFetchData attaches the child and stamps the attach time. Then it reads a
 * ContentConfig from the fragment arguments. onDestroy sends one EventTracker event with that
 * config and the elapsed milliseconds, but only if a child was attached. Visibility, hide, pause
 * and resume callbacks are passed to the child as in the card class.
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
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.csj.R;
import com.torreren.app.CryptoUtil;

import java.io.Serializable;

import unnamed.EventTracker;

public final class CsjVideoFragment extends LazyLoadFragment {
    private Fragment contentFragment;
    /**
     * Filled from the arguments in lazyFetchData. It stays null when there are no arguments or no
     * ContentConfig under the key, and the tracker then receives null.
     */
    private ContentConfig contentConfig;
    /**
     * Attach time in milliseconds. It stays zero until a child is attached, which keeps onDestroy
     * from reporting. Each method's local startTime shadows it, so this field is only reached as
     * this.startTime.
     */
    private long startTime;

    
    public void setFragment(Fragment fragment) {
        long startTime = System.currentTimeMillis();
        contentFragment = fragment;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771289L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void lazyFetchData() {
        long startTime = System.currentTimeMillis();
        if (contentFragment != null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_sdk_csj_fragment_video_layout, contentFragment)
                    .commitAllowingStateLoss();
            // Stamped only after the commit, and only when a child exists.
            this.startTime = System.currentTimeMillis();
        }
        Bundle args = getArguments();
        if (args != null) {
            // The instanceof check also rejects null, so a missing or foreign entry leaves
            // contentConfig as it was.
            Serializable serializable = args.getSerializable(CryptoUtil.decrypt(""));
            if (serializable instanceof ContentConfig) {
                contentConfig = (ContentConfig) serializable;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771289L) {
            System.out.println(duration + "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        View rootView = inflater.inflate(R.layout.content_sdk_csj_fragment_video, container, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771289L) {
            System.out.println(duration + "");
        }
        return rootView;
    }

    @Override public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // Example: attached at 10,000 ms and destroyed at 25,500 ms, the event carries 15,500. The
        // event is built before super.onDestroy runs.
        if (this.startTime > 0) {
            EventTracker.newRequest(CryptoUtil.decrypt(""))
                    .config(contentConfig)
                    .put(CryptoUtil.decrypt(""), System.currentTimeMillis() - this.startTime)
                    .request23();
        }
        super.onDestroy();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771289L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        if (contentFragment != null) {
            contentFragment.onHiddenChanged(hidden);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771289L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onInvisible() {
        long startTime = System.currentTimeMillis();
        if (contentFragment != null) {
            contentFragment.setUserVisibleHint(false);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771289L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        if (contentFragment != null) {
            contentFragment.onPause();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771289L) {
            System.out.println(duration + "");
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
        if (duration > 1666250771289L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void onVisible() {
        long startTime = System.currentTimeMillis();
        if (contentFragment != null) {
            contentFragment.setUserVisibleHint(true);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250771289L) {
            System.out.println(duration + "");
        }
    }
}
