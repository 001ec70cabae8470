/*
 * Sends like and unlike actions for a group id as signed, form-encoded async POSTs to the
 * item-action URL, and reports the outcome through an AccessTokenCallback. Both public methods
 * pass a fixed action string to request. request builds the body with buildParams, posts it, and
 * maps the response JSON into a DiggResult through parseResult. buildParams reads the access token
 * from the TokenManager singleton each time it runs, so a token saved by TokenManager is used from
 * the next request on.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.u3695;
import com.bytedance.sdk.dp.utils.u38c8;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 点赞/取消点赞请求类
 */

public class DiggRequest {

    /**
     * 取消点赞
     *
     * @param partner  合作方
     * @param groupId   分组 id
     * @param callback 结果回调
     */
    public static void undigg(String partner, long groupId, AccessTokenCallback<DiggResult> callback) {
        request(partner, "undigg", groupId, callback);
    }

    /**
     * 点赞
     *
     * @param partner  合作方
     * @param groupId   分组 id
     * @param callback 结果回调
     */
    public static void digg(String partner, long groupId, AccessTokenCallback<DiggResult> callback) {
        request(partner, "digg", groupId, callback);
    }

    /**
     * The callback may be null. Every branch checks it, so a null callback sends the request and
     * drops its outcome.
     */
    private static void request(String partner, String action, long groupId, final AccessTokenCallback<DiggResult> callback) {
        HttpClient.newRequest()
                .url(DpApiUrls.getItemActionUrl())
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", u3695.a())
                .body(buildParams(partner, action, groupId))
                .postAsync(new ResponseCallback2<String>() {
                    @Override
                    public void onFailure(AdSlot2 call, int throwable, String response, Throwable exception) {
                        // Transport-level failures pass the client's code and message straight
                        // through, with no DiggResult.
                        if (callback != null) {
                            callback.onFailure(throwable, response, null);
                        }
                    }

                    @Override
                    public void onSuccess(AdSlot2 call, AdRequest<String> response) {
                        // The try also wraps callback.onSuccess. An exception thrown inside the
                        // caller's onSuccess is therefore caught and reported as onFailure(-2), so
                        // a caller can receive both callbacks.
                        try {
                            DiggResult result = parseResult(JSON.build(response.payload));
                            if (result.isSuccess()) {
                                if (callback != null) {
                                    callback.onSuccess(result);
                                }
                            } else {
                                // The server answered but did not report success. Its ret code is
                                // forwarded, and an empty msg is replaced with the ErrorMessages
                                // text for that code. The parsed result still goes along so
                                // callers can read the counts.
                                int code = result.getRet();
                                String msg = result.getMsg();
                                if (TextUtils.isEmpty(msg)) {
                                    msg = ErrorMessages.getErrorMessage(code);
                                }

                                if (callback != null) {
                                    callback.onFailure(code, msg, result);
                                }
                            }
                        } catch (Throwable e) {
                            if (callback != null) {
                                // -2 marks a response that could not be parsed or handled, paired
                                // with its ErrorMessages text.
                                callback.onFailure(-2, ErrorMessages.getErrorMessage(-2), null);
                            }
                        }
                    }
                });
    }

    private static DiggResult parseResult(JSONObject json) {
        DiggResult result = new DiggResult();
        result.setRet(JSON.getInt(json, "ret"));
        result.setMsg(JSON.getString(json, "msg"));
        result.setReqId(JSON.getString(json, "req_id"));
        // action_exist is kept as a string, unlike the integer counts.
        result.setActionExist(JSON.getString(json, "action_exist"));
        result.setDiggCount(JSON.getInt(json, "digg_count"));
        result.setBuryCount(JSON.getInt(json, "bury_count"));
        return result;
    }

    private static Map<String, String> buildParams(String partner, String action, long groupId) {
        String nonce = u3695.b();
        // Integer division by 1000 drops the last three digits, so 1700000000123 becomes
        // "1700000000".
        String timestamp = String.valueOf(u38c8.a().c() / 1000L);
        // The signature covers this exact nonce and timestamp. Both are sent below unchanged, and
        // regenerating either after this line would make them disagree with the signature.
        String signature = u3695.a(nonce, DevInfo.sSecureKey, timestamp);

        Map<String, String> params = new HashMap<>();
        params.put("sdk_version", "3.8.0.4");
        params.put("nonce", nonce);
        params.put("timestamp", timestamp);
        params.put("signature", signature);

        params.put("partner", PartnerUtils.getPartnerCode(partner));
        // This may be null when TokenManager has neither a token in memory nor a stored "tk"
        // value.
        params.put("access_token", TokenManager.getInstance().getToken());
        params.put("group_id", String.valueOf(groupId));
        params.put("action", action);
        return params;
    }
}
