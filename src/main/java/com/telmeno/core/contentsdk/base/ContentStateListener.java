/*
 * Callback interface that reports a page's loading state and load-error state as int codes.
 */
package com.telmeno.core.contentsdk.base;

public interface ContentStateListener {

  /**
   * 页面加载状态
   */
  void changeLoading(int state);

  /**
   * 页面加载出错
   */
  void changeError(int state);
}
