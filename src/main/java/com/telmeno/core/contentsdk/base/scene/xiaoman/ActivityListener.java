/*
 * Lets hosted content ask its host activity to finish or to change its title.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

public interface ActivityListener {
    /**
     * 直接finish方法
     */
    void onFinishActivity();

    /**
     * 设置title
     */
    void onReceivedTitle(String title);
}
