/*
 * Callback contract for TNC requests. It builds the request URL, takes an ITNCDepend dependency,
 * and receives either a request's response or its error. setDepend returns a TncCallback, so calls
 * can be chained.
 */
package unnamed;

import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;
import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

public interface TncCallback {
    String buildUrl(String url);

    TncCallback setDepend(ITNCDepend depend);

    void onError(TNCRequest request, Throwable throwable);

    void onResponse(TNCRequest request, TNCResponse response);
}
