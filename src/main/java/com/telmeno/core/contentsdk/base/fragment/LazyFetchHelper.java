/*
 * Decides when a fragment's one-time lazy load runs. onActivityCreated records that the fragment
 * is ready. setUserVisibleHint reads the fragment's current hint and reports onVisible or
 * onInvisible. The load fires only on a visible call that comes after readiness while a fetch is
 * still pending. onResume sends a true hint back through the fragment, so a fragment that became
 * visible before it was ready still gets its load.
 */
package com.telmeno.core.contentsdk.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * 跟踪 Fragment 的创建与可见状态，在首次满足条件时触发懒加载
 */
public abstract class LazyFetchHelper {
    /**
     * Kept so the helper can read the fragment's visibility hint and send it again.
     */
    private Fragment fragment;
    public Boolean activityCreated;
    /**
     * The chained assignment sets both activityCreated and userVisible to false, so these Boolean
     * fields are never null when fetchIfReady unboxes them.
     */
    private Boolean userVisible = activityCreated = false;
    /**
     * Cleared after the first load and reset nowhere in this class, so lazyFetchData runs once per
     * helper unless a caller sets this back to true.
     */
    public Boolean pendingFetch = true;

    public abstract void lazyFetchData();

    public abstract void onVisible();

    public abstract void onInvisible();

    public LazyFetchHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    private void fetchIfReady() {
        long now = System.currentTimeMillis();

        if (activityCreated && userVisible && pendingFetch) {
            lazyFetchData();
            pendingFetch = false;

            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770751L) {
                System.out.println(cost + "ms)");
            }
            return;
        }

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770751L) {
            System.out.println(cost + "ms)");
        }
    }

    public void onActivityCreated() {
        long now = System.currentTimeMillis();

        activityCreated = true;

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770751L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 可见时重新分发 setUserVisibleHint(true)
     */
    public void onResume() {
        long now = System.currentTimeMillis();

        // Example: the hint is already true when the activity is created, and no fetch happens
        // then because fetchIfReady runs only from setUserVisibleHint; this call goes through the
        // fragment's override back into setUserVisibleHint and triggers the load.
        if (fragment.getUserVisibleHint()) {
            fragment.setUserVisibleHint(true);
        }

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770751L) {
            System.out.println(cost + "ms)");
        }
    }

    /**
     * 根据可见性回调 onVisible / onInvisible，可见时尝试懒加载
     */
    public void setUserVisibleHint() {
        long now = System.currentTimeMillis();

        // Reads the hint from the fragment rather than from a parameter, so the caller must update
        // the fragment's hint before calling.
        if (fragment.getUserVisibleHint()) {
            userVisible = true;
            // onVisible waits for readiness, while onInvisible below fires even before the
            // activity is created.
            if (activityCreated) {
                onVisible();
            }
            fetchIfReady();
        } else {
            userVisible = false;
            onInvisible();
        }

        long cost = System.currentTimeMillis() - now;
        if (cost > 1666250770751L) {
            System.out.println(cost + "ms)");
        }
    }
}
