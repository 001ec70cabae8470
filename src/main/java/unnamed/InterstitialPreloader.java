/*
 * Fetches an access token in the background, but only for type 1. At most one request is in flight
 * at a time and at most ten are started per process. A successful response is saved through
 * TokenManager.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class InterstitialPreloader {

    private static AtomicInteger loadCount = new AtomicInteger(0);
    private static AtomicBoolean loading = new AtomicBoolean(false);

    public static void preload(int type){
        if (type != 1){
            return;
        }

        // 同一时间只请求一次，且最多请求 10 次
        if (loading.get() || loadCount.get() > 9 ){
            return;
        }
        // The counter goes up before the request is sent, so failed requests count toward the
        // limit of ten as well: a count of 0 through 9 may still start one.
        loadCount.incrementAndGet();
        loading.set(true);

        AccessTokenRegister.requestAccessToken(new AccessTokenCallback<AccessTokenResponse>() {
            @Override
            public void onSuccess(AccessTokenResponse adResponse) {
                // loading is cleared on both success and failure, which lets the next preload call
                // start a new request.
                loading.set(false);
                TokenManager.getInstance().saveToken(adResponse);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable AccessTokenResponse model) {
                loading.set(false);
            }
        });

    }
}
