/*
 * Wraps an androidx Fragment that hosts Xiaoman content and adds host callbacks, back handling and
 * teardown; through LoadingListener it also takes a loading-state listener. SimpleXiaomanFragment
 * is an inert default.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import com.telmeno.core.contentsdk.base.ContentStateListener;
import com.telmeno.core.contentsdk.base.LoadingListener;

public interface XiaomanFragment extends LoadingListener {

    /**
     * 返回androidx的fragment
     */
    Fragment getNativeFragment();

    /**
     * 设置外部能力
     */
    void setExtraFunction(ActivityListener listener);

    /**
     * 是否内部处理返回
     */
    boolean backPressed();

    /**
     * 销毁
     */
    void destroy();

    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment {

        @Override
        public Fragment getNativeFragment() {
            // Builds a new empty Fragment on each call, so two calls never return the same
            // instance.
            return new Fragment();
        }

        @Override
        public void setExtraFunction(ActivityListener listener) {

        }

        @Override
        public boolean backPressed() {
            // false means the back press is not consumed here and is left to the host.
            return false;
        }

        @Override
        public void destroy() {

        }

        @Override
        public void setLoading(ContentStateListener listener) {

        }
    }
}
