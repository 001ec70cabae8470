/*
 * Sends a dislike action for a feed item as a signed JSON POST and reports the outcome through an
 * AccessTokenCallback. buildParams assembles the signature, timestamp, nonce, partner code, access
 * token and item ids. The async reply is parsed by parseResponse into a DislikeResponse and routed
 * to onSuccess or onError. The callback may be null, and every branch checks it before use.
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

public class DislikeRequest {

    public static void sendDislike(String group, long gid, long itemId,
                                   final AccessTokenCallback<DislikeResponse> callback) {
        ((PostRequestBuilder) HttpClient.newRequest()
                .url(DpApiUrls.getActionLogUrl())
                .header("Content-Type", "application/json")
                .header("Salt", u3695.a()))
                .buildRequestBodyFromMap(buildParams(group, gid, itemId))
                .postAsync(new ResponseCallback2<String>() {
                    @Override
                    public void onFailure(AdSlot2 adSlot, int code, String msg, Throwable throwable) {
                        // Transport failures pass the HTTP code and message through with a null
                        // response.
                        if (callback != null) {
                            callback.onError(code, msg, null);
                        }
                    }

                    @Override
                    public void onResponse(AdSlot2 adSlot, AdRequest<String> request) {
                        // A payload that fails JSON parsing, or any other throwable, ends in the
                        // catch below with code -2.
                        try {
                            JSONObject obj = JSON.build(request.payload);
                            DislikeResponse response = parseResponse(obj);
                            if (response.isSuccess()) {
                                if (callback != null) {
                                    callback.onSuccess(response);
                                }
                            } else {
                                int code = response.getRet();
                                String msg = response.getMsg();
                                // A server error with an empty msg falls back to the generic text
                                // for its ret code.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = ErrorMessages.getErrorMessage(code);
                                }
                                if (callback != null) {
                                    callback.onError(code, msg, response);
                                }
                            }
                        } catch (Throwable tr) {
                            // The response is passed as null here, since parsing may not have
                            // produced one.
                            if (callback != null) {
                                callback.onError(-2, ErrorMessages.getErrorMessage(-2), null);
                            }
                        }
                    }
                });
    }

    /**
     * Reads only ret, msg and req_id; other fields in the reply are ignored.
     */
    private static DislikeResponse parseResponse(JSONObject json) {
        DislikeResponse response = new DislikeResponse();
        response.setRet(JSON.getInt(json, "ret"));
        response.setMsg(JSON.getString(json, "msg"));
        response.setReqId(JSON.getString(json, "req_id"));
        return response;
    }

    /**
     * Each call draws a new nonce and timestamp, so the signature differs from call to call.
     */
    private static Map<String, String> buildParams(String group, long gid, long itemId) {
        String nonce = u3695.b();
        // Integer division by 1000 drops the remainder, for example 1234567 becomes "1234".
        String timeStamp = String.valueOf(u38c8.a().c() / 1000);
        // The signature is computed by u3695.a over the nonce, DevInfo.sSecureKey and the
        // timestamp, in that order.
        String signature = u3695.a(new String[]{nonce, DevInfo.sSecureKey, timeStamp});
        Map<String, String> params = new HashMap<>();
        params.put("signature", signature);
        params.put("timestamp", timeStamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerUtils.getPartnerCode(group));
        params.put("access_token", TokenManager.getInstance().getToken());
        params.put("sdk_version", "3.8.0.4");
        params.put("action", "dislike");
        params.put("category", group);
        params.put("type", "1");
        params.put("id", String.valueOf(gid));
        params.put("item_id", String.valueOf(itemId));
        return params;
    }
}
