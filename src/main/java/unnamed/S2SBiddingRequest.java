/*
 * Singleton that requests a server-to-server bidding token. It packs the SDK token and a single
 * ad-slot string into an S2SRequest and serializes it with fastjson. It then POSTs the result as
 * JSON to a URL on NetUtils' third host and converts the reply back into S2SResultResponse for the
 * caller. The instance is created on first use through the holder-class idiom, with the
 * application taken from AdConfigHolder.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.base.net.BaseRequest;
import com.telmeno.core.base.net.NetUtils;
import com.telmeno.core.base.net.RequestBuilder;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.csjcore.bidding.entry.S2SRequest;
import com.telmeno.core.csjcore.bidding.entry.S2SResultResponse;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public final class S2SBiddingRequest extends BaseRequest {

    /**
     * InstanceHolder is loaded on the first call, so the instance is created then. JVM class
     * initialisation makes this happen once without explicit locking.
     */
    public static S2SBiddingRequest getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        S2SBiddingRequest biddingRequest = InstanceHolder.INSTANCE;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250766121L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return biddingRequest;
    }

    @Override
    protected String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250766121L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return null;
    }

    /**
     * s2SCallback is called without a null check. If building the JSON or the request throws, the
     * method returns without calling s2SCallback at all.
     */
    public final void requestS2SBiddingToken(final String sdkToken, final String posid, final String s2sPrice, final RequestCallback<S2SResultResponse> s2SCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        S2SRequest s2SRequest = new S2SRequest();
        s2SRequest.sdkToken = sdkToken;
        s2SRequest.adsLots = new ArrayList<>();
        // The list gets exactly one entry, made of the product id, posid and s2sPrice in that
        // order, with decrypted strings placed before and between them.
        s2SRequest.adsLots.add(CryptoUtil.decrypt("") + AdConfigHolder.getPrdid() + CryptoUtil.decrypt("") + posid + CryptoUtil.decrypt("") + s2sPrice);
        String url = NetUtils.getUrl(NetUtils.getHost3(), CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        try {
            // fastjson text is turned into an org.json object for the builder, so the field names
            // follow fastjson's serialization of S2SRequest.
            JSONObject jSONObject = new JSONObject(JSON.toJSONString(s2SRequest));
            // requestMode is inherited from BaseRequest, and Method(1) is Volley's POST.
            RequestBuilder.requestBuilder(requestMode).Url(url).Json(jSONObject).Method(1).Success(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jSONObject) {
                    long currentTimeMillis = System.currentTimeMillis();
                    S2SResultResponse s2SResultResponse = JSON.parseObject(jSONObject.toString(), S2SResultResponse.class);
                    // A reply that fastjson maps to null is reported through onFail instead of
                    // onSuccess.
                    if (s2SResultResponse == null) {
                        s2SCallback.onFail(CryptoUtil.decrypt(""));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1666250766121L) {
                            System.out.println(currentTimeMillis2 + "");
                        }
                        return;
                    }
                    s2SCallback.onSuccess(s2SResultResponse);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1666250766121L) {
                        System.out.println(currentTimeMillis3 + "");
                    }
                }
            }).Fail(new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Volley's error message may be null, and it is passed on unchanged.
                    s2SCallback.onFail(volleyError.getMessage());
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1666250766121L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }
            }).build().request();
        } catch (Exception unused) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250766121L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    private static class InstanceHolder {
        private static final S2SBiddingRequest INSTANCE = new S2SBiddingRequest();
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private S2SBiddingRequest() {
        super(AdConfigHolder.getApplication());
    }
}
