/*
 * Picks the user id handed to the novel SDK. Without auto account, the caller's id is used as is.
 * With it, the id comes from the logged-in WeChat user, then a non-empty mid-info device id, then
 * the Android id.
 */
package com.telmeno.core.contentsdk.xiaoman.novel;

import android.text.TextUtils;

import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IModuleCyvoFenService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import unnamed.AdLoadParams;
import unnamed.DeviceInfo;

/**
 * 小说接入方用户ID获取工具
 *
 */
public final class NovelUserIdResolver {
  /**
   * 获取用户ID
   *
   * @param adLoadParams 小说加载参数
   * @return 用户ID
   */
  public static String resolveUserId(AdLoadParams adLoadParams) {
    String userId = adLoadParams.getUserId();
    if (!adLoadParams.isAutoAccount()) {
      return userId;
    }
    // With auto account on but no user service registered, the caller's id is still used.
    IUserService userService = ServiceLocator.getService(IUserService.class);
    if (userService == null) {
      return userId;
    }
    WxUserLoginResult userLoginResult = userService.getWxUserInfo();
    // 用户已登录
    if (userLoginResult != null) {
      return userLoginResult.getUserId();
    }
    // 如果未登录，优先使用midInfo的deviceId
    IModuleCyvoFenService cyvoFenService = ServiceLocator.getService(IModuleCyvoFenService.class);
    if (cyvoFenService != null) {
      String midInfoDeviceId = cyvoFenService.getMidInfoDeviceId();
      if (!TextUtils.isEmpty(midInfoDeviceId)) {
        return midInfoDeviceId;
      }
    }
    // 最后兜底用androidId获取
    return DeviceInfo.getAndroidId(userService.getApplicationContext());
  }
}
