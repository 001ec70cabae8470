/*
 * Asks the app's backend for a server-side bid token for one placement and reports the result to a
 * RequestCallback. One shared instance builds a JSON body from the product id, app id, placement
 * id and buyer id. It posts that body to the token path and maps the answer to a TokenResponse.
 * Every path through the method ends in either onSuccess or onFail.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.net.RequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the platform's server-side bidding for a GDT placement's bid, with the app's GDT id and the SDK's buyer id.
 */
public final class S2SBiddingTokenManager {

    private static final S2SBiddingTokenManager INSTANCE = new S2SBiddingTokenManager();

    private S2SBiddingTokenManager() {
    }

    public static S2SBiddingTokenManager getInstance() {
        return INSTANCE;
    }

    public void requestS2SBiddingToken(String appId, String positionId, String buyerId,
                                       RequestCallback<TokenResponse> callback) {
        JSONObject body;
        try {
            body = new JSONObject()
                    .put("prdid", AdConfigHolder.getPrdid())
                    .put("appId", appId)
                    .put("positionId", positionId)
                    .put("buyerId", buyerId);
        } catch (JSONException e) {
            // If building the body fails, the failure goes to onFail and no request is sent.
            callback.onFail(e.getMessage());
            return;
        }
        BaseNetRequest.requestBuilder(AdConfigHolder.getApplication())
                .Url(NetUtils.getUrl(NetUtils.getHost3(), "gdt", "token"))
                .Json(body)
                .Success(result -> {
                    TokenResponse response = null;
                    try {
                        // The result's toString text is what gets parsed. An answer that is not
                        // valid, or that parses to null, is reported as "no bid" rather than as a
                        // parse error.
                        response = JSON.parseObject(result.toString(), TokenResponse.class);
                    } catch (RuntimeException ignored) {
                        // an answer that is no bid
                    }
                    if (response == null) {
                        callback.onFail("no bid");
                    } else {
                        callback.onSuccess(response);
                    }
                })
                .Fail(error -> callback.onFail(error.getMessage()))
                .build()
                .request();
    }
}
