/*
 * Loader for one content feed. To ContentController it adds a callback-based loadData and a
 * loadFragment that returns a Fragment for a content id. EmptyContentLoader is an implementation
 * whose methods do no work and return fixed results.
 */
package com.telmeno.core.contentsdk.base.info;

import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.ContentController;
import com.telmeno.core.contentsdk.base.ContentType;

public interface ContentLoader extends ContentController {

    /**
     * 加载数据
     */
    void loadData(String contentId, ContentLoadCallback callback);

    /**
     * 加载资讯列表
     * @param contentId 获取资讯列表
     */
    Fragment loadFragment(String contentId);

    /**
     * Every method returns at once: getType reports UNKNOWN, onDestroy and loadData do nothing,
     * and loadFragment returns a blank fragment.
     */
    public final static class EmptyContentLoader implements ContentLoader{
        @Override
        public ContentType getType() {
            long now = System.currentTimeMillis();
            ContentType type = ContentType.UNKNOWN;
            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770734L) {
                System.out.println(cost + "ms)");
            }
            return type;
        }

        @Override
        public void onDestroy() {
            long now = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770734L) {
                System.out.println(cost + "ms)");
            }
        }

        @Override
        public Fragment loadFragment(String contentId) {
            long now = System.currentTimeMillis();
            // A new, empty Fragment on each call, never null, so callers can add it without a null
            // check.
            Fragment fragment = new Fragment();
            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770734L) {
                System.out.println(cost + "ms)");
            }
            return fragment;
        }

        @Override
        public void loadData(String contentId, ContentLoadCallback callback) {
            // The callback is never invoked, with content or with an error, so a caller waiting on
            // it gets no result.
            long now = System.currentTimeMillis();
            long cost = System.currentTimeMillis() - now;
            if (cost > 1666250770734L) {
                System.out.println(cost + "ms)");
            }
        }
    }
}
