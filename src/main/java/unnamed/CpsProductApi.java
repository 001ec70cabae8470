/*
 * Calls two product endpoints, search and link, by posting a JSON body to a URL that carries
 * signed query parameters. Each public method creates a random UUID request id and builds the URL
 * with buildSignedUrl. It wraps the caller's data with buildRequestBody and sends the request
 * asynchronously through HttpClient. The reply payload is parsed into ProductListResponse or
 * DouyinAd, and isSuccess() decides whether the caller's success or failure path runs. Transport
 * failures pass their code and message straight through.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPNativeCpsDataListener;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.u3695;
import com.bytedance.sdk.dp.utils.u38c8;

import java.util.UUID;

import org.json.JSONObject;

public class CpsProductApi {
    
    public static void searchProducts(JSONObject data, AccessTokenCallback<ProductListResponse> callback) {
        // The same reqId goes into the request body and into ProductListResponse, which ties the
        // reply to this call.
        String reqId = UUID.randomUUID().toString();
        String api = buildSignedUrl("https://ecom.pangolin-sdk-toutiao.com/empower/product/search?partner=%s&timestamp=%s&nonce=%s&signature=%s");

        HttpClient.newRequest()
            .url(api)
            .addHeader("Content-Type", "application/json")
            .body(buildRequestBody(data, reqId))
            .enqueue(new ResponseCallback2<String>() {
                @Override
                public void onSuccess(AdSlot2 adSlot, AdRequest<String> response) {
                    BaseResponse<ProductListResponse> resp = new ProductListResponse(response.payload, reqId);
                    if (resp.isSuccess()) {
                        callback.onSuccess(resp);
                    } else {
                        // A reply that parses but reports failure is handed over with its parsed
                        // object, so the caller can inspect it.
                        callback.onFailure(resp.getCode(), resp.getMessage(), resp);
                    }
                }

                @Override
                public void onFailure(AdSlot2 adSlot, int code, String message, Throwable throwable) {
                    // On a transport failure no response object exists, so null is passed as the
                    // third argument.
                    callback.onFailure(code, message, null);
                }
            });
    }


    /**
     * Works like the search call, but hits the link endpoint and parses into DouyinAd, which does
     * not receive the reqId.
     */
    public static void getProductLink(JSONObject data, AccessTokenCallback<DouyinAd> callback) {
        String reqId = UUID.randomUUID().toString();
        String api = buildSignedUrl("https://ecom.pangolin-sdk-toutiao.com/empower/product/link?partner=%s&timestamp=%s&nonce=%s&signature=%s");

        HttpClient.newRequest()
            .url(api)
            .addHeader("Content-Type", "application/json")
            .body(buildRequestBody(data, reqId))
            .enqueue(new ResponseCallback2<String>() {
                @Override
                public void onSuccess(AdSlot2 adSlot, AdRequest<String> response) {
                    BaseResponse<DouyinAd> resp = new DouyinAd(response.payload);
                    if (resp.isSuccess()) {
                        callback.onSuccess(resp);
                    } else {
                        callback.onFailure(resp.getCode(), resp.getMessage(), resp);
                    }
                }

                @Override
                public void onFailure(AdSlot2 adSlot, int code, String message, Throwable throwable) {
                    callback.onFailure(code, message, null);
                }
            });
    }

    /**
     * A listener-based variant of search. On success it passes the raw payload string rather than
     * the parsed ProductListResponse, which is used here only to check success and read the error
     * code and message.
     */
    public static void searchProducts(JSONObject data, IDPNativeCpsDataListener listener) {
        String reqId = UUID.randomUUID().toString();
        String api = buildSignedUrl("https://ecom.pangolin-sdk-toutiao.com/empower/product/search?partner=%s&timestamp=%s&nonce=%s&signature=%s");

        HttpClient.newRequest()
                .url(api)
                .addHeader("Content-Type", "application/json")
                .body(buildRequestBody(data, reqId))
                .enqueue(new ResponseCallback2<String>() {
                    @Override
                    public void onSuccess(AdSlot2 adSlot, AdRequest<String> response) {
                        BaseResponse<ProductListResponse> resp = new ProductListResponse(response.payload, reqId);
                        if (resp.isSuccess()) {
                            listener.onDPNativeDataLoad(response.payload);
                        } else {
                            listener.onDPError(resp.getCode(), resp.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(AdSlot2 adSlot, int code, String message, Throwable throwable) {
                        listener.onDPError(code, message);
                    }
                });
    }

    /**
     * The base URL must hold exactly four %s, filled in order with partner, timestamp, nonce and
     * signature.
     */
    private static String buildSignedUrl(String base) {
        // Integer division drops the last three digits, so a value of 12345678 becomes "12345".
        String timeStamp = String.valueOf(u38c8.a().c()/ 1000);
        String nonce  = u3695.b();
        // The signature is computed by u3695.a over nonce, DevInfo.sSecureKey and timestamp, in
        // that order. The key is used here but never placed in the URL.
        String signature = u3695.a(new String[]{
                nonce,
                DevInfo.sSecureKey,
                timeStamp});

        String api = String.format(base,
                DevInfo.sPartner,
                timeStamp,
                nonce,
                signature);
        return api;
    }

    /**
     * Each call reads the app id from SdkSettings, so its value at send time is used.
     */
    private static JSONObject buildRequestBody(JSONObject data, String reqId) {
        String appId = SdkSettings.getInstance().getAppId();

        JSONObject reqObj = JSON.build();
        JSON.putObject(reqObj, "app_id", appId);
        JSON.putObject(reqObj, "req_id", reqId);
        // The caller's data is embedded as a JSON string, not as a nested object.
        JSON.putObject(reqObj, "data", data.toString());

        return reqObj;
    }

}
