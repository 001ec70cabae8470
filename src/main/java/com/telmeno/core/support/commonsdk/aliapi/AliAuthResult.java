/*
 * Parses Alipay's sign-in result map once, in the constructor, into four fields that only getters
 * read afterwards. resultStatus and memo come straight from the map, while the two ids come from
 * splitting its "result" string on '&' into key=value pairs. A null map leaves every field null,
 * and an empty result leaves both ids null.
 */
package com.telmeno.core.support.commonsdk.aliapi;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay's answer to a sign-in: its status, its memo, and from its result the signed-in account's ids.
 */
public class AliAuthResult {

    private String resultStatus;
    private String memo;
    private String alipayOpenId;
    private String userId;

    /** Reads the answer's map; with removeBrackets, values wrapped in braces lose them. */
    public AliAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // With removeBrackets, "user_id={2088}&alipay_open_id=abc" gives userId "2088" and
        // alipayOpenId "abc"; a repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Skips pairs with no '=' or an empty key, such as "flag" or "=x".
            if (eq <= 0) {
                continue;
            }
            // The split is at the first '=', so a value may itself contain '='.
            String value = pair.substring(eq + 1);
            if (removeBrackets && value.startsWith("{") && value.endsWith("}")) {
                value = value.substring(1, value.length() - 1);
            }
            switch (pair.substring(0, eq)) {
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }
}
