/*
 * Request helper built on BaseRequest. It posts one string, wrapped as the only field of a JSON
 * object, to a URL made by buildUrl and reports the reply through Volley listeners. The function
 * name, URL path, field key and log tag are all produced by CryptoUtil.decrypt calls.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseRequest;
import com.torreren.app.CryptoUtil;

import org.json.JSONObject;

public class JsonPostRequest extends BaseRequest {
    private static final String TAG = CryptoUtil.decrypt("");

    protected JsonPostRequest(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decrypt = CryptoUtil.decrypt("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250770218L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return decrypt;
    }

    /**
     * Method(1) is POST in Volley's Request.Method numbering. If building the JSON or issuing the
     * request throws, the exception is only logged under TAG, and neither listener is called.
     */
    void requestJson(String str, Response.Listener<JSONObject> listener, Response.ErrorListener fail) {
        long currentTimeMillis = System.currentTimeMillis();
        String buildUrl = buildUrl(CryptoUtil.decrypt(""));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(CryptoUtil.decrypt(""), str);
            newBuilder().Url(buildUrl).Json(jSONObject).Success(listener).Fail(fail).Method(1).build().request();
        } catch (Exception e) {
            Logger.loge(TAG, e);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250770218L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }
}
