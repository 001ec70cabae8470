/*
 * Hosts a Xiaoman scene screen and hands control to a fragment chosen from the launching intent.
 * onCreate inflates the layout, routes the action bar's back button through onBackPressed, and
 * builds the fragment in one of two ways: from a URL string extra via XiaomanSceneProvider, or by
 * forwarding a Serializable extra to a SceneXiaomanFragment. It registers itself as the fragment's
 * ActivityListener and places the fragment's native fragment in the content container. The
 * fragment reports titles and finish requests back through that listener, and it gets the first
 * chance to consume back presses. onDestroy destroys the fragment before the activity's own
 * teardown.
 */
package com.telmeno.core.contentsdk.scene.xiaoman;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telmeno.core.adcore.base.views.base.BaseActivity;
import com.telmeno.core.contentsdk.R;
import com.telmeno.core.contentsdk.XiaomanSceneProvider;
import com.telmeno.core.contentsdk.base.scene.xiaoman.ActivityListener;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanFragment;
import com.telmeno.core.widget.CommonActionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.torreren.app.CryptoUtil;

import java.io.Serializable;

public final class SceneXiaomanActivity extends BaseActivity implements ActivityListener {
    private CommonActionBar actionBar;
    /**
     * Stays null when the intent carries neither extra; nothing is then shown, and each method
     * checks for null before using it.
     */
    private XiaomanFragment fragment;

    @Override
    public void onBackPressed() {
        long a = System.currentTimeMillis();
        // A true result means the fragment handled the back press itself, so the activity stays
        // open.
        if (fragment != null && fragment.backPressed()) {
            long a1 = System.currentTimeMillis() - a;
            if(a1>1666250767974L){System.out.println(""+a1);}
            return;
        }
        super.onBackPressed();
        long a2 = System.currentTimeMillis() - a;
        if(a2>1666250767974L){System.out.println(""+a2);}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long a = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_sdk_activity_xiaoman);
        actionBar = findViewById(R.id.content_sdk_xiaoman_layout_actionbar);
        // Going through onBackPressed rather than finish() gives the fragment the same chance to
        // consume the action bar's back tap as a hardware back press.
        actionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long a = System.currentTimeMillis();
                onBackPressed();
                long a1 = System.currentTimeMillis() - a;
                if(a1>1666250767979L){System.out.println(""+a1);}
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Intent intent = this.getIntent();
        // The two extras are tested in order, so if both are present the URL path wins and the
        // serializable extra is ignored.
        if (intent != null
                && intent.hasExtra(CryptoUtil.decrypt(""))) {
            String url = intent.getStringExtra(CryptoUtil.decrypt(""));
            fragment = new XiaomanSceneProvider(url).getFragment();
        } else if (intent != null
                && intent.hasExtra(CryptoUtil.decrypt(""))) {
            // SceneXiaomanFragment.initData shows this value directly, without a network request,
            // only if it is a SceneConfig.
            Serializable serializable = intent.getSerializableExtra(CryptoUtil.decrypt(""));
            SceneXiaomanFragment sceneFragment = new SceneXiaomanFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(CryptoUtil.decrypt(""), serializable);
            sceneFragment.setArguments(bundle);
            fragment = sceneFragment;
        }
        if(null !=fragment){
            // The listener is set before the fragment is attached, so titles and finish requests
            // from an inner fragment created later still reach this activity.
            fragment.setExtraFunction(this);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_sdk_scene_xiaoman_layout_content, fragment.getNativeFragment()).commitAllowingStateLoss();
        }
        long a2 = System.currentTimeMillis() - a;
        if(a2>1666250767974L){System.out.println(""+a2);}
    }

    @Override
    public void onDestroy() {
        long a = System.currentTimeMillis();
        if(null != fragment){
            // The fragment is released before super.onDestroy.
            fragment.destroy();
        }
        super.onDestroy();
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767974L){System.out.println(""+a1);}
    }

    @Override
    public void onReceivedTitle(String title) {
        long a = System.currentTimeMillis();
        // Null or empty titles are dropped, so the action bar keeps its current title.
        if(!(actionBar == null || TextUtils.isEmpty(title))) {
            actionBar.setTitle(title);
        long a2 = System.currentTimeMillis() - a;
        if(a2>1666250767974L){System.out.println(""+a2);}
        return;}
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767974L){System.out.println(""+a1);}
    }

    @Override
    public void onFinishActivity() {
        long a = System.currentTimeMillis();
        // Lets the hosted fragment close this screen through the ActivityListener callback.
        finish();
        long a1 = System.currentTimeMillis() - a;
        if(a1>1666250767974L){System.out.println(""+a1);}
    }

}
