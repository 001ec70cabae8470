/*
 * Shows a content page whose configuration is fetched by id. The launching Intent supplies the
 * title, config id and session id. The activity requests the ContentConfig after login and places
 * a fragment, chosen by the config's type and platform, into the content container. The loading
 * and error views are toggled around the request, and also by the hosted fragment through the
 * ContentStateListener callbacks; the error view's refresh button repeats the request. When the
 * activity was launched with the relaunch flag, finishing it brings another task of this app to
 * the front, or launches the app if no such task is found.
 */
package com.telmeno.core.contentsdk.content;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.ad.view.CommonErrorView;
import com.telmeno.core.adcore.base.views.base.BaseActivity;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.baidu.ContentBaiduInfoFragment;
import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.LoadingListener;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfigPlatform;
import com.telmeno.core.contentsdk.base.model.ContentConfigType;
import com.telmeno.core.contentsdk.base.module.ContentLoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.telmeno.core.contentsdk.base.network.ContentNetworkController;
import com.telmeno.core.widget.CommonActionBar;
import com.torreren.app.CryptoUtil;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.AdViewHelper;

public class ContentActivity extends BaseActivity implements ContentStateListener {

    private CommonActionBar actionBar;
    private View loadingView;
    private CommonErrorView errorView;

    private String title;
    private String configId;
    private String sessionId;
    /**
     * Set only from the launching Intent; onNewIntent leaves it unchanged, and finish clears it,
     * so the relaunch happens at most once.
     */
    private boolean shouldRelaunch = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initViews, because applyExtras there uses title and configId.
        readIntent();

        setContentView(R.layout.content_sdk_activity_content);
        findViews();
        initViews();
    }

    private void initViews() {
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        errorView.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContentConfig();
            }
        });
        applyExtras();
    }

    /**
     * Each call switches to the loading view and sends a new request through a fresh controller
     * tagged with the session id. A null config or a failed request both end on the error view,
     * whose refresh button calls this method again.
     */
    private void loadContentConfig(){
        AdViewHelper.hide(errorView);
        AdViewHelper.show(loadingView);
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(sessionId);
        controller.getContentConfig(configId).success(new Response.Listener<ContentConfig>() {
            @Override
            public void onResponse(ContentConfig contentConfig) {
                if (contentConfig == null){
                    AdViewHelper.hide(loadingView);
                    AdViewHelper.show(errorView);
                    return;
                }
                contentConfig.setSessionId(sessionId);
                showContent(contentConfig);
            }
        }).fail(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdViewHelper.hide(loadingView);
                AdViewHelper.show(errorView);
                ContentLogger.e(error);
            }
        }).requestAfterLogin();
    }

    private void findViews() {
        actionBar = (CommonActionBar)findViewById(R.id.content_sdk_content_layout_actionbar);
        loadingView = findViewById(R.id.content_sdk_content_layout_loading);
        errorView = (CommonErrorView)findViewById(R.id.content_sdk_content_layout_error);
    }
    private void readIntent() {
        Intent intent = getIntent();
        readExtras(intent);
        if (intent != null){
            // Read here rather than in readExtras, so only the launching Intent decides whether
            // finish relaunches.
            shouldRelaunch = intent.getBooleanExtra(CryptoUtil.decrypt(""),false);
        }
    }
    private void readExtras(Intent intent){
        if(intent == null){
            return;
        }
        title = intent.getStringExtra(CryptoUtil.decrypt(""));
        configId = intent.getStringExtra(CryptoUtil.decrypt(""));
        sessionId = intent.getStringExtra(CryptoUtil.decrypt(""));
    }
    private void applyExtras(){
        if (!TextUtils.isEmpty(title)){
            actionBar.setTitle(title);
        }
        // With no config id, no request is made and neither view is toggled.
        if (!TextUtils.isEmpty(configId)){
            loadContentConfig();
        }
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Overwrites the stored extras with the new Intent's values, which may set them to null,
        // then reloads if a config id is present.
        readExtras(intent);
        applyExtras();
    }

    @Override
    public void finish() {
        super.finish();
        // The flag is cleared before acting, so later finish calls do not relaunch again.
        if(shouldRelaunch){
            shouldRelaunch = false;
            ContentLogger.developD(CryptoUtil.decrypt(""));
            // null means no other task of this app was found, or moving it was refused; in both
            // cases the app is launched by package name instead.
            ComponentName componentNa = moveTaskToFront(this,ContentActivity.class.getName());
            if(componentNa == null){
                AppUtils2.launchApp(this,getPackageName());
            }
        }
    }
    /**
     * Dispatches on type and then on platform. Only INFO and HOT_SEARCH with BAIDU create a
     * fragment. Every other combination is only logged, which leaves the loading view showing.
     */
    private void showContent(final ContentConfig config) {
        if (config == null){
            AdViewHelper.hide(loadingView);
            AdViewHelper.show(errorView);
            return;
        }
        String type = config.type;
        String platform = config.platform;
        String contentPosId = config.contentPosId;
        if (ContentConfigType.INFO.getType().equals(type)){
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)){
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(CryptoUtil.decrypt(""), config);
                fragment.setArguments(bundle);
                // Makes this activity the fragment's loading listener, so the fragment can drive
                // changeLoading and changeError.
                fragment.setLoading(this);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_sdk_content_layout_content, fragment);
                // Allowing state loss lets the replace go through even if the response arrives
                // after the state is saved; each load replaces the fragment already in the
                // container.
                ft.commitAllowingStateLoss();
            } else {
                ContentLogger.e(CryptoUtil.decrypt("") + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)){
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)){
                InfoConfig infoConfig = InfoConfig.newBuilder(contentPosId).build();
                Fragment fragment = ModuleRegistry.get(ContentLoaderModule.class).createLoader(ContentActivity.this, infoConfig, config).loadFragment(String.valueOf(1090));
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.content_sdk_content_layout_content, fragment);
                ft.commitAllowingStateLoss();
                // A fragment that does not implement LoadingListener cannot report its own state,
                // so the loading view is hidden at once.
                if (fragment instanceof LoadingListener){
                    ((LoadingListener) fragment).setLoading(ContentActivity.this);
                }else {
                    AdViewHelper.hide(loadingView);
                }
            } else {
                ContentLogger.e(CryptoUtil.decrypt("") + type);
            }
        } else {
            ContentLogger.e(CryptoUtil.decrypt("") + type);
        }
    }

    /**
     * The loading view is always hidden; state 0 shows the error view and any other value hides
     * it, so changeError(1) leaves neither view showing.
     */
    @Override
    public void changeError(int state) {
        AdViewHelper.hide(loadingView);
        // 0 表示显示错误页
        if (state == 0) {
            AdViewHelper.show(errorView);
        } else {
            AdViewHelper.hide(errorView);
        }
    }

    /**
     * Mirrors changeError: the error view is always hidden, and changeLoading(1) likewise clears
     * both views.
     */
    @Override
    public void changeLoading(int state) {
        AdViewHelper.hide(errorView);
        // 0 表示显示加载中
        if (state == 0) {
            AdViewHelper.show(loadingView);
        } else {
            AdViewHelper.hide(loadingView);
        }
    }

    /**
     * 将本应用中基础Activity不是currentActivity的任务移到前台，返回该任务的基础Activity，没有则返回null
     */
    public static ComponentName moveTaskToFront(Context context, String currentActivity) {
        // Scans up to 200 running tasks and acts on the first whose base activity is in this
        // package and is not currentActivity.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(CryptoUtil.decrypt(""));
        List<ActivityManager.RunningTaskInfo> mRecentTaskInfos = mActivityManager
                .getRunningTasks(200);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : mRecentTaskInfos) {
            ComponentName cn = runningTaskInfo.baseActivity;
            if(cn.getPackageName().equals(context.getPackageName()) && !cn.getClassName().equals(currentActivity)){
                // A SecurityException ends the whole search, so null is returned even if a later
                // task would match.
                try {
                    mActivityManager.moveTaskToFront(runningTaskInfo.id, 0);
                    mActivityManager.moveTaskToFront(runningTaskInfo.id, 0);
                    mActivityManager.moveTaskToFront(runningTaskInfo.id, 0);
                    mActivityManager.moveTaskToFront(runningTaskInfo.id, 0);
                } catch (SecurityException e) {
                    break;
                }
                return cn;
            }
        }
        return null;
    }
}
