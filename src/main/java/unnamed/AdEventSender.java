/*
 * Reports an ad source's load error to the statistics-service function on the platform's base
 * host. reportAdError packs the SDK type, ad id, source name, style name and message into a JSON
 * body. It sends the body through BaseNetRequest and hands the outcome to the caller's success and
 * fail listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.telmeno.core.base.net.BaseNetRequest;
import com.telmeno.core.base.net.NetUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the platform's statistics the errors of the ad sources.
 */
public class AdEventSender {

    /** The platform function these calls go to. */
    private static final String FUN_NAME = "statistics-service";

    private final Context context;

    public AdEventSender(Context context) {
        // Only the application context is kept, and it outlives any activity passed in.
        this.context = context.getApplicationContext();
    }

    public void reportAdError(int sdkType, String adId, String adSourceName, String adStyleName, String errorMsg,
                              Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        JSONObject json = new JSONObject();
        try {
            json.put("sdkType", sdkType);
            json.put("adId", adId);
            json.put("adSource", adSourceName);
            json.put("adStyle", adStyleName);
            json.put("errorMsg", errorMsg);
        } catch (JSONException e) {
            // With these fixed keys and int or string values a put failure is not expected, so one
            // is rethrown unchecked rather than ignored.
            throw new IllegalStateException(e);
        }
        BaseNetRequest.requestBuilder(context)
                .Url(NetUtils.getUrl(NetUtils.getBaseHost(), FUN_NAME, "api/ad/error"))
                .Json(json)
                .Success(success)
                .Fail(fail)
                .build()
                .request();
    }
}
