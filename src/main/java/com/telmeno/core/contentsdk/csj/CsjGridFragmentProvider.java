/*
 * Builds the content SDK's grid feed as a fragment and ties its events to the app's request
 * reporting and ad settings. loadFragment sends a request and sets up grid and ad listeners plus
 * three ad code ids from the ContentSourceConfig. It then creates the grid widget through DPSdk
 * and wraps the widget's fragment in a CsjVideoCardFragment. Visibility hints and destruction pass
 * through that wrapper, which exists only after loadFragment has run.
 */
package com.telmeno.core.contentsdk.csj;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.telmeno.core.contentsdk.csj.video.CsjVideoCardFragment;
import com.torreren.app.CryptoUtil;

import java.util.Map;

import unnamed.ContentDisplayConfig;

public final class CsjGridFragmentProvider extends BaseContent {

    /**
     * Set by loadFragment and cleared in onDestroy. It is null outside that span, which
     * setUserVisibleHint tolerates.
     */
    private CsjVideoCardFragment videoCardFragment;

    public CsjGridFragmentProvider(Activity activity, ContentDisplayConfig contentDisplayConfig, ContentSourceConfig adConfig) {
        super(activity, contentDisplayConfig, adConfig);
    }

    @Override
    public Fragment loadFragment() {
        long currentTimeMillis = System.currentTimeMillis();
        sendRequest(CryptoUtil.decrypt(""));
        DPWidgetGridParams gridParams = buildGridParams();
        // The widget is stored in the inherited field before its fragment is taken, and the
        // wrapper only hosts that fragment.
        widget = DPSdk.factory().createGrid(gridParams);
        videoCardFragment = new CsjVideoCardFragment();
        videoCardFragment.setFragment(widget.getFragment());
        Fragment fragment = videoCardFragment;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771290L) {
            System.out.println(elapsed + "");
        }
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long currentTimeMillis = System.currentTimeMillis();
        if (videoCardFragment != null) {
            videoCardFragment.setUserVisibleHint(isVisibleToUser);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771290L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onDestroy();
        // super.onDestroy runs first, then the wrapper reference is dropped so later visibility
        // hints do nothing.
        videoCardFragment = null;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771290L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * contentData and adConfig are inherited from BaseContent and must be set before this runs.
     */
    @NonNull
    private DPWidgetGridParams buildGridParams() {
        long currentTimeMillis = System.currentTimeMillis();
        // Source id slots map as 0 for draw, 1 for native draw and 2 for grid. A config with only
        // two ids leaves the grid code id as "".
        DPWidgetGridParams params = DPWidgetGridParams.obtain()
            .listener(new GridListenerAdapter(contentData) {
                // Kept per listener instance, so each loadFragment call gets its own first-show
                // flag.
                private boolean firstRun = true;

                @Override
                public void onDPClientShow(@Nullable Map<String, Object> data) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Every show sends one request, and the first show of this grid sends a second
                    // one as well.
                    super.onDPClientShow(data);
                    CsjGridFragmentProvider.this.sendRequest(CryptoUtil.decrypt(""));
                    if (firstRun) {
                        firstRun = false;
                        CsjGridFragmentProvider.this.sendRequest(CryptoUtil.decrypt(""));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1666250771287L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onDPGridItemClick(Map<String, Object> data) {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onDPGridItemClick(data);
                    // ActivityTracker holds this provider's ContentConfig by the time the click
                    // request goes out.
                    ActivityTracker.setConfig(CsjGridFragmentProvider.this.adConfig.getConfig());
                    CsjGridFragmentProvider.this.sendRequest(CryptoUtil.decrypt(""));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1666250771287L) {
                        System.out.println(elapsed + "");
                    }
                }
            }).adListener(new AdListenerAdapter(contentData.getVideoADExpandListener()))
            .adGridCodeId(adConfig.getSourceId(2))
            .adDrawCodeId(adConfig.getSourceId(0))
            .nativeAdDrawCodeId(adConfig.getSourceId(1));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1666250771290L) {
            System.out.println(elapsed + "");
        }
        return params;
    }

}
