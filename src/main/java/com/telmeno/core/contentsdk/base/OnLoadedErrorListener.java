/*
 * Callback that receives a message when loading the content feed fails.
 */
package com.telmeno.core.contentsdk.base;

/**
 * 加载信息流出错回调
 */
public interface OnLoadedErrorListener {
    void onLoadedError(String message);
}
