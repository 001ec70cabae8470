/*
 * Declares what a native ad controller must do: build its view holder, report whether it is ready,
 * loaded and showing, and pause or release it.
 */
package unnamed;

import android.content.Context;

public interface NativeAdController {
    /**
     * 创建广告View
     */
    AdViewHolder createView(Context context);

    /**
     * 资源是否已就绪
     */
    boolean isReady();

    /**
     * 是否已加载
     */
    boolean isLoaded();

    /**
     * View是否显示中
     */
    boolean isShowing();

    /**
     * 释放资源
     */
    void release();

    /**
     * 暂停
     */
    void pause();
}
