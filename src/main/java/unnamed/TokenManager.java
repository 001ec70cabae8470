/*
 * Holds the access token and user identity in a lazily created singleton, cached in memory and in
 * SPUtils under the keys tk, ti, uid, ut and did. register loads the stored values, then either
 * reports success at once or calls update to fetch a token through AccessTokenRegister. saveToken
 * writes a response to memory and storage. Listeners accumulate in the list, so each registered
 * BooleanCallback hears every later result.
 */
package unnamed;

import android.app.AlarmManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.SPUtils;
import com.bytedance.sdk.dp.utils.u15b2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * token 管理类
 */

public class TokenManager {

    /**
     * volatile is needed by the double-checked locking in getInstance, so other threads see a
     * fully constructed instance.
     */
    private static volatile TokenManager instance;

    private String token;
    private long tokenExpireTime;
    private ArrayList<BooleanCallback> listeners = new ArrayList<>();
    /**
     * 用户 ID
     */
    private String userId;

    private int userType;

    private int retryCount = 0;
    private SPUtils spUtils = u15b2.e();

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        // An empty in-memory token falls back to the stored "tk" value, and that value is cached
        // for later calls.
        if (TextUtils.isEmpty(token)) {
            token = spUtils.getString("tk", null);
        }
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUniqueKey() {
        // For example, userType 2 and userId "abc" give "2_abc". A null userId gives "2_null".
        return String.format(Locale.getDefault(), "%s_%s", userType, userId);
    }

    public int getUserType() {
        return userType;
    }

    /**
     * 主动更新 token
     */
    public void update() {
        AccessTokenRegister.requestAccessToken(new AccessTokenCallback<AccessTokenResponse>() {
            @Override
            public void onSuccess(AccessTokenResponse response) {
                LG.d("TokenHelper", "token success from server");
                saveToken(response);
                notifyListeners(true);
            }

            @Override
            public void onFailure(int code, String msg, @Nullable AccessTokenResponse response) {
                LG.d("TokenHelper", "token failure: " + code + ", " + msg);
                // Code 1 is retried once. retryCount is reset only in register, so a second
                // failure, or any other code, notifies listeners with false.
                if (code == 1 && retryCount < 1) {
                    retryCount++;
                    update();
                } else {
                    notifyListeners(false);
                }
            }
        });
    }

    /**
     * 注册监听并加载 token：优先使用本地缓存，必要时请求接口更新
     *
     * @param callback 监听器
     */
    public void register(BooleanCallback callback) {
        listeners.add(callback);
        retryCount = 0;
        String localToken = spUtils.getString("tk", null);
        long localTokenExpireTime = spUtils.getLong("ti", 0L);
        userId = spUtils.getString("uid");
        userType = spUtils.getInt("ut");
        String did = spUtils.getString("did");
        if (!TextUtils.isEmpty(localToken)) {
            // 本地 token 未过期时放入内存缓存
            if (localTokenExpireTime >= System.currentTimeMillis()) {
                token = localToken;
                tokenExpireTime = localTokenExpireTime;
            }
        }

        // A refresh is needed when no token is stored or when expiry minus 7 days is at or before
        // now. An expiry 6 days away gives a time one day in the past, so update runs. An expiry 8
        // days away keeps the cached token.
        if (TextUtils.isEmpty(localToken) || localTokenExpireTime - AlarmManager.INTERVAL_DAY * 7 <=
                System.currentTimeMillis()) {
            // 没有 token 或剩余有效期不足 7 天时需要更新
            update();
        } else {
            // A null device id, or one with the ouid_ or uuid_ prefix, forces a new token even
            // when the stored one is still valid.
            if (did == null || did.startsWith("ouid_") || did.startsWith("uuid_")) {
                // did 为空或为 ouid_/uuid_ 前缀时重新请求 token
                update();
            } else {
                LG.d("TokenHelper", "token success from local");
                notifyListeners(true);
            }
        }
    }

    private void notifyListeners(boolean result) {
        for (BooleanCallback listener : listeners) {
            listener.onResult(result);
        }
    }

    public void saveToken(AccessTokenResponse response) {
        if (response == null) {
            return;
        }
        DislikeInfo info = response.getData();
        token = info.getToken();
        // expiresIn is in seconds and is converted to milliseconds. For example, 86400 sets the
        // expiry to now plus 86,400,000 ms.
        tokenExpireTime = System.currentTimeMillis() + info.getExpiresIn() * 1000L;
        userId = info.getUserId();
        userType = info.getUserType();

        // These values are persisted so that a later register call can use them without asking the
        // server.
        spUtils.put("tk", token);
        spUtils.put("ti", tokenExpireTime);
        spUtils.put("uid", userId);
        spUtils.put("ut", userType);
        spUtils.put("did", response.getDeviceId());
    }
}
