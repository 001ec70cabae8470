/*
 * Wraps a Baidu CpuAdView inside a FrameLayout and forwards its lifecycle, back-key and status
 * events. createView must run first, because it creates the container and the ad view, which
 * starts the first request. Until then the other methods do nothing or return null. Status
 * callbacks update the optional ContentStateListener, send tracking events with the builder's
 * config, and relay each event to the ContentCallback the builder holds.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadingListener;
import com.telmeno.core.contentsdk.base.info.ContentCallback;
import com.torreren.app.CryptoUtil;

import java.util.Map;

import unnamed.EventTracker;

public final class CpuContentView implements LoadingListener {

    private static final String decryptedValue = CryptoUtil.decrypt("");

    private final BaiduCpuRequestBuilder params;

    private FrameLayout container;

    private ContentStateListener loadListener;

    /**
     * True until the first content impression after initAdView, so the one-off first-load event is
     * sent once per created view.
     */
    private boolean firstLoad ;

    private CpuAdView adView;

    public CpuContentView(BaiduCpuRequestBuilder params) {
        this.params = params;

    }

    /**
     * Set this before createView so that loading and error state changes reach the listener; each
     * callback skips a null listener.
     */
    @Override
    public void setLoading(com.telmeno.core.contentsdk.base.ContentStateListener listener) {
        loadListener = listener;
    }

    public View createView(Context context){
        container = new FrameLayout(context);
        initAdView(context);
        return container;
    }

    public void onResume(){
        if(adView != null){
            adView.onResume();
        }
    }
    public void requestData2(){
        if(adView != null){
            adView.requestData();
        }
    }
    public void onPause(){
        if(adView != null){
            adView.onPause();
        }
    }

    private void initAdView(Context context){
        firstLoad = true;
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {

            @Override
            public void onAdImpression(String s) {
                if(loadListener != null){
                    // Any impression, whether of an ad or of content, sets loading state 4 on the
                    // listener.
                    loadListener.changeLoading(4);
                }
                ContentLogger.developD(CryptoUtil.decrypt(""),CryptoUtil.decrypt("")+s);
                ContentCallback infoExpandListener = params.getInfoExpandListener();
                if(infoExpandListener != null){
                    infoExpandListener.onAdImpression(s);
                }
            }

            @Override
            public void onAdClick() {
                ContentLogger.developD(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""));
                // Ad clicks and content clicks both store the current config in
                // AppActivityTracker.
                AppActivityTracker.setConfig(params.getConfig());
                ContentCallback infoExpandListener = params.getInfoExpandListener();
                if(infoExpandListener != null){
                    infoExpandListener.onAdClick();
                }
            }

            @Override
            public void loadDataError(String s) {
                String strError = CryptoUtil.decrypt("")+s;
                ContentLogger.e(CryptoUtil.decrypt(""), strError);
                if(loadListener != null){
                    // A load error sets error state 0 on the listener and passes the raw message,
                    // without the decrypted prefix, to the ContentCallback.
                    loadListener.changeError(0);
                }
                ContentCallback infoExpandListener = params.getInfoExpandListener();
                if(infoExpandListener != null){
                    infoExpandListener.loadDataError(s);
                }
            }

            @Override
            public void onContentClick() {
                ContentLogger.developD(CryptoUtil.decrypt(""),CryptoUtil.decrypt(""));
                EventTracker.newRequest(CryptoUtil.decrypt("")).config(params.getConfig()).request23();
                AppActivityTracker.setConfig(params.getConfig());
                ContentCallback infoExpandListener = params.getInfoExpandListener();
                if(infoExpandListener != null){
                    infoExpandListener.onContentClick();
                }
            }

            @Override
            public void onContentImpression(String s) {
                if(loadListener != null){
                    loadListener.changeLoading(4);
                }
                ContentLogger.developD(CryptoUtil.decrypt(""),CryptoUtil.decrypt("")+s);
                // The impression string is read as a count, and the count stays 1 if it cannot be
                // parsed. For example, "3" sends three per-item events and "abc" sends one, while
                // zero or a negative number sends none.
                int show = 1;
                try {
                    show = Integer.parseInt(s);
                } catch (Exception ignored) {
                }
                // The first-load event goes out before the per-item events, once per initAdView.
                if(firstLoad){
                    EventTracker.newRequest(CryptoUtil.decrypt("")).config(params.getConfig()).request23();
                    firstLoad = false;
                }
                for(int i= 0; i < show; i++){
                    EventTracker.newRequest(CryptoUtil.decrypt("")).config(params.getConfig()).request23();
                }
                ContentCallback infoExpandListener = params.getInfoExpandListener();
                if(infoExpandListener != null){
                    infoExpandListener.onContentImpression(s);
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {

            }

            @Override
            public void onExitLp() {

            }
        };
        // The request starts right after construction. The view is added to the container only
        // when one exists, which createView guarantees.
        adView = new CpuAdView(context, params.getSourceId(),params.getChannelId(),params.buildCpuWebAdRequestParam(),listener);
        adView.requestData();
        if(container != null){
            container.addView(adView);
        }
    }

    /**
     * Does not clear adView, so getAdView still returns the destroyed view afterwards.
     */
    public void destroyAdView(){
        if(adView != null){
            adView.onDestroy();
        }
    }

    public boolean onKeyBack(int keyCode, KeyEvent event){
        // Returns false when no ad view exists; otherwise the ad view decides whether it consumed
        // the back key.
        return adView != null && adView.onKeyBackDown(keyCode,event);
    }

    public CpuAdView getAdView() {
        return adView;
    }
}
