/*
 * Returned to the load listener by CsjNovelModule and reports its type as NOVEL_CSJ. loadFragment
 * and startActivity each send three tracking events tagged with the stored config, then use the
 * shared NovelSDK instance. loadFragment returns the SDK's novel fragment; startActivity opens the
 * novel page in the stored activity. onDestroy drops the activity, so a startActivity call after
 * it passes null to the SDK.
 */
package com.telmeno.core.contentsdk.csjnovel;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.bytedance.novel.pangolin.NovelSDK;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import unnamed.AdLoadParams;
import unnamed.ContentHolder;
import unnamed.EventTracker;

public class NovelContentHolder implements ContentHolder {
    private final ContentConfig config;
    /**
     * Not final because onDestroy clears it.
     */
    private Activity activity;
    private final AdLoadParams request;

    public NovelContentHolder(Activity activity, AdLoadParams request, ContentConfig config) {
        this.activity = activity;
        this.request = request;
        this.config = config;
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();
        ContentType type = ContentType.NOVEL_CSJ;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772870L) {
            System.out.println(duration + "");
        }
        return type;
    }

    @Override
    public Fragment loadFragment() {
        long startTime = System.currentTimeMillis();
        // The three events go out one after another before the fragment is fetched, so they are
        // sent even if getNovelFragment fails.
        EventTracker.newRequest(CryptoUtil.decrypt(""))
                .config(config)
                .request23();
        EventTracker.newRequest(CryptoUtil.decrypt(""))
                .config(config)
                .request23();
        EventTracker.newRequest(CryptoUtil.decrypt(""))
                .config(config)
                .request23();
        // Comes from the same NovelSDK instance that CsjNovelModule.nativeInit attaches its docker
        // to.
        Fragment fragment = NovelSDK.INSTANCE.getNovelFragment();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772870L) {
            System.out.println(duration + "");
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // Releases the activity so this holder no longer keeps it reachable.
        activity = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772870L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void startActivity() {
        long startTime = System.currentTimeMillis();
        EventTracker.newRequest(CryptoUtil.decrypt(""))
                .config(config)
                .request23();
        EventTracker.newRequest(CryptoUtil.decrypt(""))
                .config(config)
                .request23();
        EventTracker.newRequest(CryptoUtil.decrypt(""))
                .config(config)
                .request23();
        // Uses the stored activity, which is null once onDestroy has run.
        NovelSDK.INSTANCE.openNovelPage(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1666250772870L) {
            System.out.println(duration + "");
        }
    }
}
