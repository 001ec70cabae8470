/*
 * Contract for serving JS bridge calls from a WebView. isSupported and canHandle let a caller
 * decide whether this handler applies to a given WebView. handleAsyncCall takes an asynchronous
 * call context, and handleSyncCall must return a non-null BridgeSyncResult.
 */
package unnamed;

import android.webkit.WebView;

import com.bytedance.sdk.bytebridge.base.context.AbsBridgeContext;
import com.bytedance.sdk.bytebridge.base.result.BridgeSyncResult;
import com.bytedance.sdk.bytebridge.web.context.JsCallContext;

import org.jetbrains.annotations.NotNull;

public interface JsBridgeHandler {
    void handleAsyncCall(@NotNull JsCallContext jsCallContext);

    boolean isSupported();

    boolean canHandle(@NotNull WebView webView);

    /**
     * 暂时性，如果 flutter 后续支持同步消息传输，就可以 work 了
     */
    @kotlin.Deprecated(message = "暂时性，如果 flutter 后续支持同步消息传输，就可以 work 了")
    @NotNull
    BridgeSyncResult handleSyncCall(@NotNull AbsBridgeContext context);
}
