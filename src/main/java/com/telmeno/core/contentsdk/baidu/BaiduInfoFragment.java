/*
 * Hosts a Baidu CPU content view inside a fragment. A caller supplies an InfoConfig through
 * setInfo. Once onCreateView has built the FrameLayout container, loadData gets a ContentConfig
 * from the fragment arguments or, failing that, from a network request. showContent then builds a
 * CpuContentView once and adds its view to the container. The fragment registers itself as the
 * loader's ContentStateListener and relays loading and error state to the listener given through
 * setLoading, while pause, resume, destroy and back-key events are forwarded to the loader once it
 * exists.
 */
package com.telmeno.core.contentsdk.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.telmeno.core.contentsdk.base.LoadingListener;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.OnLoadedErrorListener;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.torreren.app.CryptoUtil;

import unnamed.EventTracker;

/**
 * 百度广告拉取配置广告fragment
 */
public final class BaiduInfoFragment extends Fragment implements LoadingListener, ContentStateListener, CpuAdViewProvider{
    /**
     * Built by the first showContent call and reused afterwards; it is null until then, so each
     * method that forwards to it checks for null first.
     */
    private CpuContentView contentLoader;
    private ViewGroup container;
    /**
     * Last InfoConfig passed to setInfo, kept so onCreateView can start the load when setInfo ran
     * before the container existed.
     */
    private InfoConfig pendingInfo;
    /**
     * Outer listener that receives the state changes this fragment relays from the loader.
     */
    private ContentStateListener loadingCallback;
    /**
     * Channel id read from the arguments; when empty, showContent fills it from the loaded
     * ContentConfig.
     */
    private String channelId;
    /**
     * Config last passed to showContent, attached to the tracking event that requestData sends.
     */
    private ContentConfig contentConfig;

    /**
     * Called by the loader, or with 0 by the network failure path; passes the value on unchanged
     * and drops it if no outer listener has been set yet.
     */
    @Override
    public void changeError(int counter) {
        long start = System.currentTimeMillis();
        if (loadingCallback != null){
            loadingCallback.changeError(counter);
        }
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
    }

    @Override
    public void changeLoading(int counter) {
        long start = System.currentTimeMillis();
        if (loadingCallback != null){
            loadingCallback.changeLoading(counter);
        }
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
    }

    /**
     * 获取百度广告内容view
     */
    @Override
    public CpuAdView getContentView() {
        // Returns null until showContent has created the loader.
        long start = System.currentTimeMillis();
        CpuAdView view = contentLoader==null?null : contentLoader.getAdView();
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
        
        return view;
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        // The container is a fresh FrameLayout and ignores the passed parent; it must exist before
        // loadData runs, because loadData reads its context and adds the content view to it.
        this.container = new FrameLayout(inflater.getContext());
        // Covers the order in which setInfo ran before the view existed.
        if (pendingInfo!=null){
            loadData(pendingInfo);
        }
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
        
        return this.container;
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        if (contentLoader != null){
            contentLoader.destroyAdView();
        }
        super.onDestroy();
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long start = System.currentTimeMillis();
        super.onPause();
        // Reads the field once into a local so the null check and the call use the same reference.
        CpuContentView loader = contentLoader;
        if (loader != null){
            loader.onPause();
        }
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long start = System.currentTimeMillis();
        super.onResume();
        CpuContentView loader = contentLoader;
        if (loader != null){
            loader.onResume();
        }
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void requestData() {
        long start = System.currentTimeMillis();
        // Does nothing before the loader exists; otherwise requests fresh content and logs a
        // tracking event tagged with the current contentConfig.
        if (contentLoader!=null) {
            contentLoader.requestData2();
            EventTracker.newRequest(CryptoUtil.decrypt("")).config(contentConfig).request23();
        }
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
    }

    @Override
    public void setLoading(ContentStateListener listener) {
        long start = System.currentTimeMillis();
        // Stores the listener even when there is no loader yet; showContent registers this
        // fragment on the loader later, so relaying starts once content is built.
        this.loadingCallback = listener;
        if (contentLoader!=null){
            contentLoader.setLoading(this);
        }
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
    }


    /**
     * Loads at once only if onCreateView has already created the container; otherwise onCreateView
     * picks up the pending value. Passing null only clears the pending value. Each load after the
     * container exists runs showContent again, which appends another view to the container.
     */
    public void setInfo(InfoConfig info){
        long start = System.currentTimeMillis();
        pendingInfo = info;
        if (container!=null){
            if (pendingInfo!=null){
                loadData(pendingInfo);
            }
        }
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
    }

    /**
     * Requires container to be non-null, because both branches use it. Arguments take priority: a
     * ContentConfig serialized there skips the network request entirely.
     */
    private void loadData(@NonNull InfoConfig info) {
        long start = System.currentTimeMillis();
        ContentConfig saved = null;
        Bundle bundle = getArguments();
        if (bundle!=null) {
            saved = (ContentConfig) bundle.getSerializable(CryptoUtil.decrypt(""));
            // The channel id from the arguments is read whether or not a config was stored, and it
            // takes precedence over the config's own channel id in showContent.
            channelId = bundle.getString(CryptoUtil.decrypt(""));
        }
        if (saved==null) {
            // 没有传入配置时从网络拉取
            new ContentNetworkController(container.getContext())
                    .getContentConfig(info.getContentId())
                    .success(new Response.Listener() {
                        // Bridges the untyped Volley callback to the static loadContentFor, which
                        // calls showContent on this fragment.
                        public void onConfigLoaded(ContentConfig config) {
                            long callStart = System.currentTimeMillis();
                            loadContentFor(BaiduInfoFragment.this,info, config);
                            long callEnd = System.currentTimeMillis();
                            long callElapsed = callEnd-callStart;
                            if (callElapsed>1666250767612L){
                                System.out.println(callElapsed+"");
                            };
                        }

                        @Override
                        public void onResponse(Object response) {
                            long callStart = System.currentTimeMillis();
                            // The response is cast to ContentConfig; a response of any other type
                            // throws ClassCastException here.
                            onConfigLoaded((ContentConfig) response);
                            long callEnd = System.currentTimeMillis();
                            long callElapsed = callEnd-callStart;
                            if (callElapsed>1666250767612L){
                                System.out.println(callElapsed+"");
                            };
                        }
                    })
                    .fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long callStart = System.currentTimeMillis();
                            // On failure the outer state listener gets 0, and the InfoConfig's own
                            // error listener, if set, gets the Volley message, which may be null.
                            changeError(0);
                            OnLoadedErrorListener callback = info.getListener();
                            if (callback != null){
                                callback.onLoadedError(error.getMessage());
                            }
                            long callEnd = System.currentTimeMillis();
                            long callElapsed = callEnd-callStart;
                            if (callElapsed>1666250767609L){
                                System.out.println(callElapsed+"");
                            };
                        }
                    }).requestAfterLogin();
        } else {
            showContent(info, saved);
        }
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
    }


    /**
     * Static entry used by the network success callback; it only delegates to showContent on the
     * given fragment.
     */
    public static void loadContentFor(BaiduInfoFragment fragment, InfoConfig info, ContentConfig config){
        long start = System.currentTimeMillis();
        fragment.showContent(info, config);
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
    }

    private void showContent(InfoConfig info, ContentConfig saved) {
        long start = System.currentTimeMillis();
        // The config is recorded first so that requestData tags its events with the config
        // actually shown.
        contentConfig = saved;
        if (contentLoader == null){
            // Example: with no channel id in the arguments and a config whose getChannelId() gives
            // 1022, channelId becomes "1022"; a null config leaves it null.
            if (TextUtils.isEmpty(channelId)){
                channelId = saved==null?null:""+saved.getChannelId();
            }
            // The builder captures info, config and channel id only at first creation; later calls
            // reuse the loader with those original settings even if the info or config differ.
            BaiduCpuRequestBuilder builder =  new BaiduCpuRequestBuilder(info, saved, channelId);
            contentLoader = new CpuContentView(builder);
        }
        // A new view is created from the loader on each call and added to the container, filling
        // it in both dimensions.
        View view = contentLoader.createView(container.getContext());
        if (contentLoader==null){
            changeLoading(4);
        }else{
            // Registers this fragment so that loader state flows through changeLoading and
            // changeError to the outer listener.
            contentLoader.setLoading(this);
        }

        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
    }

    /**
     * Returns false when there is no loader, otherwise whatever the loader's onKeyBack reports, so
     * the host can tell whether the key was consumed.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        long start = System.currentTimeMillis();
        boolean z = contentLoader!=null && contentLoader.onKeyBack(keyCode, event);
        long end = System.currentTimeMillis();
            long elapsed = end-start;
            if (elapsed>1666250767608L){
                System.out.println(elapsed+"");
            };
        
        return z;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
