/*
 * Baidu-backed ContentLoader that serves info feeds either as paged data or as a ready fragment.
 * loadData keeps one NativeCpuFeedLoader per tag in a lazily created cache, so repeated calls with
 * the same tag page forward instead of restarting. loadFragment builds a BaiduInfoFragment
 * carrying the config and the channel code. Both paths send a tracking event with the config, and
 * onDestroy drops the cache and the context.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.ContentLoadCallback;
import com.telmeno.core.contentsdk.base.info.ContentLoader;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.torreren.app.CryptoUtil;

import java.util.Hashtable;
import java.util.Map;

import unnamed.EventTracker;

public final class BaiduInfoProvider implements ContentLoader{

    private Context context;

    private final ContentConfig config;

    private final InfoConfig infoListener;

    private Map<String,NativeCpuFeedLoader> loaderCache;

    public BaiduInfoProvider(Context context, InfoConfig infoListener, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.infoListener = infoListener;
    }

    @Override
    public ContentType getType() {
        return ContentType.INFO_BAIDU;
    }

    @Override
    public void loadData(String tag, final ContentLoadCallback callback) {
        // An empty or null tag is logged as an error and no request is made; the callback is never
        // invoked.
        if(TextUtils.isEmpty(tag)){
            ContentLogger.e(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
            return ;
        }
        NativeCpuFeedLoader loader = null ;
        if(loaderCache == null){
            loaderCache = new Hashtable<>();
        } else {
            loader = loaderCache.get(tag);
        }
        // Only a new tag builds a loader. The callback passed here is bound to that loader, so
        // callbacks supplied in later calls for the same tag are not used.
        if(loader == null){
            BaiduCpuRequestBuilder builder = new BaiduCpuRequestBuilder(infoListener,config,tag);
            loader = new NativeCpuFeedLoader(context,builder,callback);
            loaderCache.put(tag,loader);
        }
        loader.loadNextPage();
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).request23();
    }

    @Override
    public Fragment loadFragment(String channelCode) {
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(CryptoUtil.decrypt(""), config);
        bundle.putString(CryptoUtil.decrypt(""), channelCode);
        fragment.setArguments(bundle);
        fragment.setInfo(infoListener);
        EventTracker.newRequest(CryptoUtil.decrypt("")).config(config).request23();
        // When the info config enables it, Baidu's AppActivity is told it may show while the
        // device is locked.
        if(infoListener.isLsShowEnable()){
            AppActivity.canLpShowWhenLocked(true);
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        if(loaderCache != null){
            loaderCache.clear();
            loaderCache = null;
        }
        context = null;
    }
}
