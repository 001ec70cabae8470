/*
 * A singleton network API for agreement data and statistics uploads, built on an inherited request
 * base. getAgreementChange builds a path from the product id and channel and turns the JSON reply
 * into a listener call or an error call. uploadStatistics posts a JSON body and only logs the
 * outcome. Both methods build their full URL through 㴙, which joins the commerce host, the
 * function name from getFunName and the given path.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.telmeno.core.adcore.core.u1c0b;
import com.torreren.app.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class AgreementApi extends com.telmeno.core.base.net.u3dc9 {

    /**
     * Holder-class idiom: the JVM creates INSTANCE on first use of getInstance and makes that
     * creation thread-safe without locking.
     */
    private static class InstanceHolder {
        static final AgreementApi INSTANCE = new AgreementApi();
    }

    public static AgreementApi getInstance() {
        long pTime = System.currentTimeMillis();
        final AgreementApi instance = InstanceHolder.INSTANCE;
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250771860l) {
            System.out.println(pTime + "");
        }
        return instance;
    }

    protected AgreementApi() {
        // The base class receives the application context from u1c0b rather than a caller's
        // context, so the singleton never keeps an Activity alive.
        super(u1c0b.getApplication());
    }

    @Override
    protected String getFunName() {
        long pTime = System.currentTimeMillis();
        String funName = StringDecryptor.decrypt("");
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250771860l) {
            System.out.println(pTime + "");
        }
        return funName;
    }

    public void getAgreementChange(String activityChannel, final Response.Listener<JSONObject> listener, final Response.ErrorListener errorListener) {
        long pTime = System.currentTimeMillis();
        // The activity channel is preferred when it is non-empty; otherwise the current channel
        // fills the path.
        String channel = TextUtils.isEmpty(u1c0b.getActivityChannel()) ? u1c0b.getCurChannel()
                : u1c0b.getActivityChannel();
        String path = StringDecryptor.decrypt("") + u1c0b.getParams().getPrdid() + StringDecryptor.decrypt("")
                + channel;
        // The caller's activityChannel is added as an extra path segment only when it is
        // non-empty, so null and "" produce the same URL.
        if (!TextUtils.isEmpty(activityChannel)) {
            path = path + StringDecryptor.decrypt("") + activityChannel;
        }

        com.telmeno.core.base.net.u2cdc request = (com.telmeno.core.base.net.u2cdc) com.telmeno.core.base.net.u2cdc
                .requestBuilder(u1c0b.getApplication())
                .Url(㴙(path))
                .Success(response -> {
                    long pTime1 = System.currentTimeMillis();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.optJSONObject(StringDecryptor.decrypt(""));
                        // A reply without the expected data object is reported as a VolleyError,
                        // like a parse failure. Each response therefore ends in exactly one of
                        // listener or errorListener.
                        if (data != null) {
                            listener.onResponse(data);
                        } else {
                            errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
                        }
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(StringDecryptor.decrypt("")));
                    }
                    pTime1 = System.currentTimeMillis() - pTime1;
                    if (pTime1 > 1666250771860l) {
                        System.out.println(pTime1 + "");
                    }
                })
                .Fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError inError) {
                        long pTime12 = System.currentTimeMillis();
                        errorListener.onErrorResponse(inError);
                        pTime12 = System.currentTimeMillis() - pTime12;
                        if (pTime12 > 1666250771860l) {
                            System.out.println(pTime12 + "");
                        }
                    }
                })
                .build();
        request.request();
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250771860l) {
            System.out.println(pTime + "");
        }
    }

    /**
     * Fire-and-forget: the caller gets no callback, and success or failure is only logged.
     */
    public void uploadStatistics(String prdid, String statisticsType, String channel) {
        long pTime = System.currentTimeMillis();
        String uploadUrl = 㴙(StringDecryptor.decrypt(""));
        try {
            JSONObject json = new JSONObject();
            // JSONObject.put with a null value removes the name, so a null prdid or channel leaves
            // that key out of the body instead of sending null.
            json.put(StringDecryptor.decrypt(""), prdid);
            if (!TextUtils.isEmpty(statisticsType)) {
                json.put(StringDecryptor.decrypt(""), statisticsType);
            }
            json.put(StringDecryptor.decrypt(""), channel);
            ע()
                    .Url(uploadUrl)
                    .Json(json)
                    .Success(response -> {
                        long pTime1 = System.currentTimeMillis();
                        AdLogger.logd(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                        pTime1 = System.currentTimeMillis() - pTime1;
                        if (pTime1 > 1666250771860l) {
                            System.out.println(pTime1 + "");
                        }
                    })
                    .Fail(error -> {
                        long pTime12 = System.currentTimeMillis();
                        AdLogger.logd(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + error.getMessage());
                        pTime12 = System.currentTimeMillis() - pTime12;
                        if (pTime12 > 1666250771860l) {
                            System.out.println(pTime12 + "");
                        }
                    })
                    .Method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250771860l) {
            System.out.println(pTime + "");
        }
    }

    @Override
    protected String 㴙(String path) {
        long pTime = System.currentTimeMillis();
        String url = com.telmeno.core.base.net.u1cf5.getUrl(
                com.telmeno.core.base.net.u1cf5.getHostCommerceNew(),
                getFunName(), path
        );
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250771860l) {
            System.out.println(pTime + "");
        }
        return url;
    }
}
