/*
 * Base fragment that feeds its lifecycle into a LazyFetchHelper and forwards the helper's
 * callbacks to its own abstract lazyFetchData, onVisible and onInvisible. The helper is told the
 * fragment is ready only after both onViewCreated and onActivityCreated have run, in either order.
 * Visibility changes reach the helper through setUserVisibleHint and onResume. Every overridden
 * lifecycle method except onActivityCreated also reports to the Sensors Data FragmentTrackHelper
 * after its own work.
 */
package com.telmeno.core.contentsdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * <p>
 * 用于懒加载数据的Fragment
 */
public abstract class LazyLoadFragment extends Fragment {
    /**
     * Together with activityCreated, this gates the helper's readiness signal: whichever of the
     * two callbacks runs second sees the other flag set and notifies the helper.
     */
    private boolean viewCreated = false;
    private boolean activityCreated = false;

    /**
     * Anonymous helper bound to this fragment that only delegates, so subclasses implement the
     * three abstract methods here rather than in the helper.
     */
    private LazyFetchHelper lazyHelper = new LazyFetchHelper(this) {
        @Override
        public void lazyFetchData() {
            long now = System.currentTimeMillis();

            LazyLoadFragment.this.lazyFetchData();

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770752L) {
                System.out.println(cost + "ms)");
            }
        }

        @Override
        public void onInvisible() {
            long now = System.currentTimeMillis();

            LazyLoadFragment.this.onInvisible();

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770752L) {
                System.out.println(cost + "ms)");
            }
        }

        @Override
        public void onVisible() {
            long now = System.currentTimeMillis();

            LazyLoadFragment.this.onVisible();

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770752L) {
                System.out.println(cost + "ms)");
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long now = System.currentTimeMillis();

        super.onActivityCreated(savedInstanceState);

        activityCreated = true;
        // Fires only if onViewCreated already ran; otherwise onViewCreated sends the signal when
        // it runs.
        if (viewCreated) {
            lazyHelper.onActivityCreated();
        }

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770745L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long now = System.currentTimeMillis();

        super.onResume();
        // Runs after super.onResume; if the hint is still true the helper sends it again, which
        // re-enters setUserVisibleHint below and can trigger a pending load.
        lazyHelper.onResume();

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770745L) {
            System.out.println(cost + "ms)");
        }

        FragmentTrackHelper.trackFragmentResume(LazyLoadFragment.this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long now = System.currentTimeMillis();

        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // Mirror of the check in onActivityCreated, covering the order where the activity was
        // created first.
        if (activityCreated) {
            lazyHelper.onActivityCreated();
        }

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770745L) {
            System.out.println(cost + "ms)");
        }

        FragmentTrackHelper.onFragmentViewCreated(LazyLoadFragment.this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long now = System.currentTimeMillis();

        // super must run first because the helper reads getUserVisibleHint() instead of taking
        // isVisibleToUser; calling the helper earlier would act on the old hint.
        super.setUserVisibleHint(isVisibleToUser);
        lazyHelper.setUserVisibleHint();

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770745L) {
            System.out.println(cost + "ms)");
        }

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(LazyLoadFragment.this, isVisibleToUser);
    }

    /**
     * 首次可见且已创建时加载数据
     */
    @Keep
    public abstract void lazyFetchData();

    /**
     * 当Fragment可见时立即调用
     */
    @Keep
    public abstract void onVisible();

    /**
     * 当Fragment不可见时立即调用
     */
    @Keep
    public abstract void onInvisible();

    /**
     * Hiding and showing are only tracked here; the helper is not told, so onVisible and
     * onInvisible do not follow show or hide changes.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        FragmentTrackHelper.trackOnHiddenChanged(LazyLoadFragment.this, hidden);
    }


    /**
     * Pausing is only tracked; the helper gets no signal here, so onInvisible is not called on
     * pause.
     */
    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        FragmentTrackHelper.trackFragmentPause(LazyLoadFragment.this);
    }
}
