package com.telmeno.core.base.services;

import android.app.Activity;

import com.telmeno.core.base.beans.ali.IAliCallback;

/**
 * Signs the user in with Alipay and binds the Alipay account to the user.
 */
public interface IAliLoginService {

    void callAliLoginAuthorize(Activity activity, IAliCallback callback);
}
