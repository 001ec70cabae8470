/*
 * Builds the draw video screen for the csj content source. loadFragment() makes three sendRequest
 * calls and configures DPWidgetDrawParams from the display config and source ids. It then asks
 * DPSdk to create a draw widget and wraps that widget's fragment in a CsjVideoFragment returned to
 * the host. The wrapper is kept in a field so that visibility hints can be forwarded to it and the
 * reference dropped on destroy. widget, contentData and adConfig come from BaseContent.
 */
package com.telmeno.core.contentsdk.csj;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.csj.video.CsjVideoFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torreren.app.CryptoUtil;

import unnamed.ContentDisplayConfig;
import unnamed.ClickListener;

public final class CsjDrawLoader extends BaseContent {

    /**
     * Set by createVideoFragment() and cleared in onDestroy(); null before loadFragment() runs.
     */
    private CsjVideoFragment videoFragment;

    public CsjDrawLoader(Activity activity, ContentDisplayConfig contentData, ContentSourceConfig adConfig) {
        super(activity, contentData, adConfig);
    }

    @NonNull
    private Fragment createVideoFragment() {
        long js = System.currentTimeMillis();
        videoFragment = new CsjVideoFragment();
        Bundle args = new Bundle();
        ContentConfig config = adConfig.getConfig();
        args.putSerializable(CryptoUtil.decrypt(""), config);
        videoFragment.setArguments(args);
        // widget is assigned just before this runs in loadFragment(); if it is null, the wrapper
        // is returned without an inner fragment.
        if (widget != null) {
            Fragment f = widget.getFragment();
            videoFragment.setFragment(f);
        }

        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250771292L) {
            System.out.println(js2 + "");
        }
        return videoFragment;
    }


    @Override
    public Fragment loadFragment() {
        long js = System.currentTimeMillis();
        sendRequest(CryptoUtil.decrypt(""));
        sendRequest(CryptoUtil.decrypt(""));
        sendRequest(CryptoUtil.decrypt(""));
        DPWidgetDrawParams drawParams = buildDrawParams();
        // Must come before createVideoFragment(), which reads widget.
        widget = DPSdk.factory().createDraw(drawParams);
        Fragment fragment = createVideoFragment();

        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250771292L) {
            System.out.println(js2 + "");
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long js = System.currentTimeMillis();
        super.onDestroy();
        // Dropping the reference makes later setUserVisibleHint calls do nothing.
        videoFragment = null;

        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250771292L) {
            System.out.println(js2 + "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long js = System.currentTimeMillis();
        // Hints that arrive before loadFragment() or after onDestroy() are ignored.
        if (videoFragment != null){
            videoFragment.setUserVisibleHint(isVisibleToUser);
        }

        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250771292L) {
            System.out.println(js2 + "");
        }
    }

    @NonNull
    private DPWidgetDrawParams buildDrawParams() {
        long js = System.currentTimeMillis();
        // The close button is hidden when detail close visibility is off, and its click is
        // forwarded to the display config's ClickListener if one is set. The progress bar style is
        // 2 in dark mode and 1 otherwise. Source id 0 becomes the ad code id and source id 1 the
        // native ad code id.
        DPWidgetDrawParams p = DPWidgetDrawParams.obtain()
                .adOffset(contentData.getDetailAdBottomOffset())
                .hideClose(!contentData.isDetailCloseVisibility(), new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        long js = System.currentTimeMillis();
                        ClickListener params = contentData.getClickListener();
                        if (params != null) {
                            params.onClickDetailClosePage();
                        }

                        long js2 = System.currentTimeMillis() - js;
                        if (js2 > 1666250771293L) {
                            System.out.println(js2 + "");
                        }
                        // Click tracking runs after the listener, whether or not a listener was
                        // set.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .listener(new DpDrawListener(contentData))
                .adListener(new AdListenerAdapter(contentData.getVideoADExpandListener()))
                .progressBarStyle(contentData.isDetailDarkMode() ? 2 : 1)
                .adCodeId(adConfig.getSourceId(0))
                .nativeAdCodeId(adConfig.getSourceId(1));

        long js2 = System.currentTimeMillis() - js;
        if (js2 > 1666250771292L) {
            System.out.println(js2 + "");
        }
        return p;
    }
}
