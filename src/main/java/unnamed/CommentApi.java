/*
 * Sends comment create and delete requests as URL-encoded asynchronous POSTs and turns each JSON
 * reply into a result object for the caller. Both public methods start from buildCommonParams,
 * which supplies the signed, token-bearing fields, and then add their own fields. Their replies
 * follow the same path. A transport failure is passed straight to onError. A parsed reply goes to
 * onSuccess only when isSuccess holds, and otherwise to onError with the result attached. Any
 * exception during parsing becomes error code -2. The callback may be null, in which case the
 * reply is dropped.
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

public class CommentApi {

    /**
     * id must be non-null, because buildCommentParams calls toString on it before the request is
     * built.
     */
    public static void postComment(Long id, String content, AccessTokenCallback<CommentResult> onResult) {
        HttpClient.newBuilder()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", u3695.a())
                .url(DpApiUrls.getCommentCreateUrl())
                .buildRequestBodyFromMap(buildCommentParams(id, content))
                .postAsync(new ResponseCallback2<String>() {
                    @Override
                    public void onFailure(AdSlot2 slot2, int code, String message, Throwable throwable) {
                        // No body was parsed on this path, so the error carries no result object.
                        if (onResult != null) {
                            onResult.onError(code, message, null);
                        }
                    }

                    @Override
                    public void onSuccess(AdSlot2 slot2, AdRequest<String> response) {
                        if (onResult != null) {
                            try {
                                // parseComment returns a result object even when JSON.build yields
                                // null, so the isSuccess check below always has something to test.
                                CommentResult result = parseComment(JSON.build(response.payload));
                                if (result.isSuccess()) {
                                    onResult.onSuccess(result);
                                } else {
                                    int code = result.getCode();
                                    String message = result.getMessage();
                                    // A reply that has a code but no message falls back to the
                                    // local message table for that code.
                                    if (TextUtils.isEmpty(message)) {
                                        message = ErrorMessages.getErrorMessage(code);
                                    }
                                    onResult.onError(code, message, result);
                                }
                            } catch (Throwable e) {
                                // This catch also covers exceptions thrown inside the caller's own
                                // onSuccess, so onError with -2 can follow an onSuccess that
                                // threw.
                                onResult.onError(-2, ErrorMessages.getErrorMessage(-2), null);
                            }
                        }
                    }
                });
    }

    /**
     * Keeps the whole reply as rawData and, only if a data object is present, copies the id from
     * comment_id_str, the text and the create time; missing keys give "" or 0.
     */
    private static CommentResult parseComment(JSONObject jr) {
        CommentResult result = new CommentResult();
        if (jr != null) {
            result.setRawData(jr);
            JSONObject data = JSON.getJsonObject(jr, "data");
            if (data != null) {
                result.setCommentId(data.optString("comment_id_str"));
                result.setCommentText(data.optString("comment_text"));
                result.setCreateTime(data.optLong("create_time"));
            }
        }
        return result;
    }

    /**
     * comment_id is read as a long and stored as decimal text, so a missing key becomes "0" rather
     * than null.
     */
    private static CommentIdResult parseCommentId(JSONObject jr) {
        CommentIdResult result = new CommentIdResult();
        if (jr != null) {
            result.setRawData(jr);
            JSONObject data = JSON.getJsonObject(jr, "data");
            if (data != null) {
                result.setCommentId(Long.toString(data.optLong("comment_id")));
            }
        }
        return result;
    }

    private static Map<String, String> buildCommentParams(Long id, String content) {
        HashMap<String, String> params = buildCommonParams();
        // The signature input holds only the nonce, the key and the stamp, so group_id and text
        // are not part of it.
        params.put("group_id", id.toString());
        params.put("text", content);
        return params;
    }

    /**
     * A new map is built on every call, so each request gets its own nonce and stamp.
     */
    private static HashMap<String, String> buildCommonParams() {
        HashMap<String, String> params = new HashMap<>();
        String nonce = u3695.b();
        // The value is integer-divided by 1000 before it becomes text; for example, 12345 becomes
        // "12".
        String stamp = String.valueOf(u38c8.a().c() / 1000L);
        // The same nonce and stamp strings go into the signature input and into their own fields,
        // so the three values sent stay consistent with each other.
        params.put("signature", u3695.a(new String[]{nonce, DevInfo.sSecureKey, stamp}));
        params.put("timestamp", stamp);
        params.put("nonce", nonce);
        params.put("partner", PartnerUtils.getPartner(null));
        // The token is read when the request is built, not when it is sent.
        params.put("access_token", TokenManager.getInstance().getToken());
        params.put("sdk_version", "3.8.0.4");
        return params;
    }

    /**
     * Uses the same reply handling as postComment, but the reply is parsed by parseCommentId.
     */
    public static void deleteComment(String commentId, AccessTokenCallback<CommentIdResult> onResult) {
        HttpClient.newBuilder()
                .header("Content-Type", "application/x-www-form-urlencoded")
                .header("Salt", u3695.a())
                .url(DpApiUrls.getCommentDeleteUrl())
                .buildRequestBodyFromMap(buildIdParams(commentId))
                .postAsync(new ResponseCallback2<String>() {
                    @Override
                    public void onFailure(AdSlot2 slot2, int code, String message, Throwable throwable) {
                        if (onResult != null) {
                            onResult.onError(code, message, null);
                        }
                    }

                    @Override
                    public void onSuccess(AdSlot2 slot2, AdRequest<String> response) {
                        if (onResult != null) {
                            try {
                                CommentIdResult result = parseCommentId(JSON.build(response.payload));
                                if (result.isSuccess()) {
                                    onResult.onSuccess(result);
                                } else {
                                    int code = result.getCode();
                                    String message = result.getMessage();
                                    if (TextUtils.isEmpty(message)) {
                                        message = ErrorMessages.getErrorMessage(code);
                                    }
                                    onResult.onError(code, message, result);
                                }
                            } catch (Throwable e) {
                                onResult.onError(-2, ErrorMessages.getErrorMessage(-2), null);
                            }
                        }
                    }
                });
    }

    private static Map<String, String> buildIdParams(String commentId) {
        HashMap<String, String> params = buildCommonParams();
        // Sent under the key "id" next to the common signed fields.
        params.put("id", commentId);
        return params;
    }

}
