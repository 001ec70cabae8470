/*
 * Offers the Xiaoman novel content in two ways: as an embedded fragment, or through the SDK's own
 * screen started by NovelManager.init. Both paths resolve a user id from the AdLoadParams, wire a
 * new NovelReadingCallback to its detail listener, report a request through EventTracker and hand
 * the config to WebActivityTimer. The fragment path wraps the SDK's NovelAllFragment inside a
 * XiaomanFragment that carries the config as a serializable argument.
 */
package com.telmeno.core.contentsdk.xiaoman.novel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import iwangzha.com.novel.NovelAllFragment;
import iwangzha.com.novel.manager.NovelManager;

import unnamed.AdLoadParams;
import unnamed.ContentHolder;
import unnamed.EventTracker;

public final class XiaomanNovelLoader implements ContentHolder {
    private Activity activity;
    private final AdLoadParams detailProvider;
    private final ContentConfig config;

    public XiaomanNovelLoader(Activity activity, AdLoadParams mListener, ContentConfig mContentConfig) {
        this.activity = activity;
        this.detailProvider = mListener;
        this.config = mContentConfig;
    }

    @Override public ContentType getType() {
        return ContentType.NOVEL_XIAOMAN;
    }

    @Override public Fragment loadFragment() {
        String uid = NovelUserIdResolver.resolveUserId(detailProvider);
        // An empty id is only logged; loading goes on and the SDK fragment is still created with
        // that id.
        if (TextUtils.isEmpty(uid)) {
            ContentLogger.e(CryptoUtil.decrypt(""));
        }
        final NovelAllFragment fragment = NovelAllFragment.newInstance(uid);
        NovelReadingCallback callback = new NovelReadingCallback(config);
        callback.setListener(detailProvider.getDetailListener());
        // The callback keeps a reference to the fragment; the startActivity path has no fragment
        // and skips this step.
        callback.setFragment(fragment);
        fragment.setPlaceId(config.sourceId);
        fragment.setNovelTxcCallback(callback);
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).request23();
        WebActivityTimer.setConfig(config);
        XiaomanFragment xiaomanFragment = new XiaomanFragment();
        Bundle arguments = new Bundle();
        // ContentConfig must be Serializable for putSerializable, and storing it in the arguments
        // lets it survive the fragment being re-created by the framework.
        arguments.putSerializable(CryptoUtil.decrypt(""), config);
        xiaomanFragment.setArguments(arguments);
        xiaomanFragment.setContentFragment(fragment);
        return xiaomanFragment;
    }

    @Override
    public void onDestroy() {
        // Only the activity reference is dropped, so a later startActivity falls back to the top
        // activity.
        activity = null;
    }

    @Override public void startActivity() {
        String uid = NovelUserIdResolver.resolveUserId(detailProvider);
        if (TextUtils.isEmpty(uid)) {
            ContentLogger.e(CryptoUtil.decrypt(""));
        }
        NovelReadingCallback callback = new NovelReadingCallback(config);
        callback.setListener(detailProvider.getDetailListener());
        NovelManager.init(activity != null ? activity : ActivityUtils.getTopActivity()
                , uid, config.sourceId, callback);
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).request23();
        WebActivityTimer.setConfig(config);
    }
}
