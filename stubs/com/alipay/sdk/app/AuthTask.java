// Stand-in for the Alipay SDK (sign-in service, not served): a sign-in that no Alipay app answers ends as cancelled by the user.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    /** Alipay's status of a sign-in the user left. */
    private static final String CANCELLED = "6001";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELLED);
        result.put("memo", "no Alipay app to sign in with");
        result.put("result", "");
        return result;
    }
}
