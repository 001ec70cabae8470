/*
 * Resolves a scene configuration and embeds the fragment that a registered IXiaomanSceneModule
 * builds from it. initData reads the arguments: a scene id starts loadConfig, which shows the
 * loading state and requests the config through SceneNetworkController with this object as success
 * and failure listener. Alternatively, a SceneConfig passed in the arguments goes straight to
 * onResponse. onResponse parks the config in pendingConfig until the fragment has a host, then
 * attachScene creates the inner fragment, hands it the listeners and swaps it into the child
 * container. Loading and error state goes to an outer ContentStateListener when one is set,
 * otherwise it toggles this fragment's own views. Back, destroy, title and finish calls are
 * forwarded between the inner fragment and the host.
 */
package com.telmeno.core.contentsdk.scene.xiaoman;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ToastUtils;
import com.telmeno.core.adcore.ad.view.CommonErrorView;
import com.telmeno.core.adcore.base.views.base.BaseFragment;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.model.SceneConfig;
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.SceneNetworkController;
import com.telmeno.core.contentsdk.base.scene.xiaoman.ActivityListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torreren.app.CryptoUtil;

import java.io.Serializable;

import unnamed.AdViewHelper;
import unnamed.EventTracker;

public final class SceneXiaomanFragment extends BaseFragment
        implements Response.Listener, Response.ErrorListener, ContentStateListener, XiaomanFragment, ActivityListener {

    /**
     * Kept so it can be handed to an inner fragment that is created after setExtraFunction was
     * called.
     */
    private ActivityListener extraFunction;
    private String sceneId;
    /**
     * Null until attachScene runs, and null again after destroy.
     */
    private XiaomanFragment fragment;
    private SceneNetworkController networkController;
    private View loadingView;
    private CommonErrorView errorView;
    /**
     * Holds a config that arrived while getHost() was null; onAttach consumes it.
     */
    private SceneConfig pendingConfig;
    /**
     * When non-null, all loading and error state changes are delegated here and this fragment's
     * own views are left untouched.
     */
    private ContentStateListener loadingListener;

    /**
     * Used by the error view's retry button; it reruns loadConfig with the sceneId already stored.
     */
    public static void reload(SceneXiaomanFragment fragment) {
        long a = System.currentTimeMillis();
        fragment.loadConfig();
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public boolean backPressed() {
        long a = System.currentTimeMillis();
        // Returns false while there is no inner fragment yet, so the host handles the back press
        // normally.
        boolean a1 = (fragment != null && fragment.backPressed());
        long a2 = System.currentTimeMillis() - a;
        if(a2>1666250767971L){System.out.println(""+a2);}
        return a1;
    }

    @Override
    public void changeError(int errorCode) {
        long a = System.currentTimeMillis();
        if (loadingListener != null) {
            loadingListener.changeError(errorCode);
        long a2 = System.currentTimeMillis() - a;
        if(a2>1666250767971L){System.out.println(""+a2);}
        return;} else {
            // Code 0 shows the error view and any other code hides it; the loading view is hidden
            // either way. For example, onErrorResponse calls changeError(0), which shows the error
            // and hides the spinner.
            if (errorCode == 0) {
                AdViewHelper.show(errorView);
            } else {
                AdViewHelper.hide(errorView);
            }
            AdViewHelper.hide(loadingView);
        }
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void changeLoading(int errorCode) {
        long a = System.currentTimeMillis();
        if (loadingListener != null) {
            loadingListener.changeLoading(errorCode);
        long a2 = System.currentTimeMillis() - a;
        if(a2>1666250767971L){System.out.println(""+a2);}
        return;} else {
            // Code 0 shows the spinner, as loadConfig does before each request; any other code
            // hides it. The error view is hidden in both cases.
            if (errorCode == 0) {
                AdViewHelper.show(loadingView);
            } else {
                AdViewHelper.hide(loadingView);
            }
            AdViewHelper.hide(errorView);
        }
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void destroy() {
        long a = System.currentTimeMillis();
        if (fragment != null) {
            fragment.destroy();
            // Clearing the reference makes a second call a no-op, because both the host activity's
            // onDestroy and this fragment's onDestroy call destroy().
            fragment = null;
        }
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
        return R.layout.content_sdk_fragment_scene_xiaoman;
    }

    @Override
    public void initData() {
        long a = System.currentTimeMillis();
        Bundle arguments = getArguments();
        // Without arguments nothing is loaded and no state view is changed.
        if (arguments == null) {
        long a2 = System.currentTimeMillis() - a;
        if(a2>1666250767971L){System.out.println(""+a2);}
        return;}
        // The id key is checked first; if it is present, the config key is never read.
        if (arguments.containsKey(CryptoUtil.decrypt(""))) {
            sceneId = arguments.getString(CryptoUtil.decrypt(""));
            loadConfig();
        } else if (arguments.containsKey(CryptoUtil.decrypt(""))) {
            Serializable object = arguments.getSerializable(CryptoUtil.decrypt(""));
            // Values that are not a SceneConfig are ignored, so neither content nor an error is
            // shown.
            if (object instanceof SceneConfig) {
                onResponse((SceneConfig) object);
            }
        }
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void initView() {
        long a = System.currentTimeMillis();
        loadingView = findViewById(R.id.content_sdk_scene_xiaoman_layout_loading);
        errorView = (CommonErrorView) findViewById(R.id.content_sdk_scene_xiaoman_layout_error);
        // The retry button requests the config again from the network.
        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long a = System.currentTimeMillis();
                reload(SceneXiaomanFragment.this);
                long a1 = System.currentTimeMillis() - a;
                if(a1>1666250767976L){System.out.println(""+a1);}
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void onAttach(@NonNull Context context) {
        long a = System.currentTimeMillis();
        super.onAttach(context);
        // Completes an onResponse that arrived before attachment; clearing the field prevents the
        // same config from being attached twice.
        if (pendingConfig != null) {
            attachScene(pendingConfig);
            pendingConfig = null;
        }
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void onDestroy() {
        long a = System.currentTimeMillis();
        // The inner fragment is released before the framework tears this fragment down.
        destroy();
        super.onDestroy();
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        long a = System.currentTimeMillis();
        // Falls back to a fixed message when Volley supplies no error object, then switches to the
        // error view.
        ToastUtils.showShort(error == null ? CryptoUtil.decrypt("") : error.getMessage());
        changeError(0);
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void onFinishActivity() {
        long a = System.currentTimeMillis();
        // Forwards to the host; does nothing if no listener was registered.
        if (extraFunction != null) {
            extraFunction.onFinishActivity();
        }
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void onReceivedTitle(String title) {
        long a = System.currentTimeMillis();
        if (extraFunction != null) {
            extraFunction.onReceivedTitle(title);
        }
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void onResponse(Object response) {
        long a = System.currentTimeMillis();
        // The raw Volley listener is narrowed here; a response of any other type throws
        // ClassCastException at the cast.
        onResponse((SceneConfig) response);
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void setExtraFunction(ActivityListener listener) {
        long a = System.currentTimeMillis();
        extraFunction = listener;
        // Updates an inner fragment that already exists; ones created later receive the listener
        // in attachScene.
        if (fragment != null) {
            fragment.setExtraFunction(listener);
        }
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public void setLoading(ContentStateListener loadingListener) {
        long a = System.currentTimeMillis();
        this.loadingListener = loadingListener;
        // Same as setExtraFunction: an existing inner fragment is updated, and attachScene applies
        // the listener to later ones.
        if (fragment != null) {
            fragment.setLoading(loadingListener);
        }
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    private void loadConfig() {
        long a = System.currentTimeMillis();
        // A null or empty id logs an unsupported case and shows the error view instead of sending
        // a request.
        if (TextUtils.isEmpty(sceneId)) {
            ContentLogger.notSupport(CryptoUtil.decrypt(""));
            changeError(0);
        long a2 = System.currentTimeMillis() - a;
        if(a2>1666250767971L){System.out.println(""+a2);}
        return;}
        changeLoading(0);
        // The controller is created once and reused on retries; requireContext throws if the
        // fragment is not attached.
        if(null ==networkController){
            networkController = new SceneNetworkController(requireContext());
        }
        // The result comes back through onResponse(Object) on success and onErrorResponse on
        // failure.
        networkController.getXiaomanConfig(sceneId)
                .success(this)
                .fail(this)
                .requestAfterLogin();
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    public void onResponse(SceneConfig config) {
        long a = System.currentTimeMillis();
        // Not attached yet: keep the config until onAttach.
        if (getHost() == null) {
            pendingConfig = config;
        long a2 = System.currentTimeMillis() - a;
        if(a2>1666250767971L){System.out.println(""+a2);}
        return;}
        // Clears any stale deferred config so that a later onAttach does not replace this scene.
        pendingConfig = null;
        attachScene(config);
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    private void attachScene(SceneConfig config) {
        long a = System.currentTimeMillis();
        // requireActivity throws when the fragment has no activity, which is why onResponse defers
        // until a host exists. The module builds the inner fragment from the config's placeId,
        // adId and adInsertId.
        fragment = ModuleRegistry.get(IXiaomanSceneModule.class)
                .loadFragment(requireActivity(), config.placeId, config.adId, config.adInsertId);
        if (extraFunction != null) {
            fragment.setExtraFunction(extraFunction);
        }
        // The inner fragment reports loading and error state to the outer listener if there is
        // one, otherwise to this fragment, which toggles its own views.
        fragment.setLoading(loadingListener == null ? this : loadingListener);
        // The child fragment manager nests the inner fragment's lifecycle under this one; on
        // reload, replace swaps out the previous inner fragment's view.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_sdk_scene_xiaoman_layout_content, fragment.getNativeFragment())
                .commitAllowingStateLoss();
        // An analytics event carrying the config is sent each time a scene is attached.
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).request();
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
    }

    @Override
    public Fragment getNativeFragment() {
        long a = System.currentTimeMillis();
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767971L){System.out.println(""+a1);}
        // This class is itself an androidx Fragment, so the host activity puts this instance into
        // its container.
        return this;
    }
}
