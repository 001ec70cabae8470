/*
 * Adapts a live-SDK token-auth delegate to the host token-injection interface by converting token
 * objects in both directions. Each call is forwarded to the delegate. Token info from the
 * delegate, whether returned directly or through a successful refresh, is rebuilt as a host
 * TokenInfo from its fields, and onTokenInvalid turns the host token back into the delegate's
 * type.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.android.livehostapi.platform.IHostTokenInjectionAuth;
import com.bytedance.android.livehostapi.platform.TokenInfo;
import com.bytedance.android.livehostapi.platform.TokenRefreshCallback;
import com.bytedance.sdk.dp.DPLiveTokenInfo;
import com.bytedance.sdk.dp.DPLiveTokenRefreshCallback;
import com.bytedance.sdk.dp.IDPLiveTokenInjectionAuth;

import java.util.Map;

class TokenInjectionAuthAdapter implements IHostTokenInjectionAuth {
    private IDPLiveTokenInjectionAuth delegate;

    public TokenInjectionAuthAdapter(IDPLiveTokenInjectionAuth delegate) {
        this.delegate = delegate;
    }

    @Override
    public TokenInfo getTokenInfo() {
        // Assumes the delegate returns a non-null token info, because its fields are read
        // directly.
        DPLiveTokenInfo tokenInfo = delegate.getTokenInfo();
        return new TokenInfo(tokenInfo.name, tokenInfo.openId, tokenInfo.accessToken, tokenInfo.expireAt);
    }

    @Override
    public boolean isLogin() {
        return delegate.isLogin();
    }

    @Override
    public void onTokenInvalid(@Nullable TokenInfo illegalToken, @NonNull TokenRefreshCallback callback, @Nullable Activity currentActivity, @Nullable Map<String, String> params) {
        // A null illegal token is passed on as null rather than as an empty token. The delegate
        // constructor takes accessToken, openId, expireAt and name in that order, unlike the
        // name-first order of TokenInfo.
        DPLiveTokenInfo token = illegalToken == null ? null :
                new DPLiveTokenInfo(illegalToken.getAccessToken(), illegalToken.getOpenId(), illegalToken.getExpireAt(), illegalToken.getName());
        // The anonymous callback forwards failures unchanged and converts refreshed tokens, so the
        // host callback only receives host TokenInfo objects.
        delegate.onTokenInvalid(token, new DPLiveTokenRefreshCallback() {
            @Override
            public void onFailed(Throwable throwable) {
                callback.onFailed(throwable);
            }

            @Override
            public void onSuccess(DPLiveTokenInfo tokenInfo) {
                callback.onSuccess(new TokenInfo(tokenInfo.name, tokenInfo.openId, tokenInfo.accessToken, tokenInfo.expireAt));
            }
        }, currentActivity, params);
    }
}
