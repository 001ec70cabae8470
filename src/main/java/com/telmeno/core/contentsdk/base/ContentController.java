/*
 * Contract for a piece of content: it reports its ContentType and is told when it is finally
 * destroyed.
 */
package com.telmeno.core.contentsdk.base;

public interface ContentController {
    /**
     * @return 内容类型
     */
    ContentType getType();

    /**
     * 内容真正被销毁
     */
    void onDestroy();

}
