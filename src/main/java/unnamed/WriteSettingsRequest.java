/*
 * Requests the write-settings permission. start reports success at once if settings are already
 * writable; otherwise it passes itself to requestSetting as the executor. execute queues a bridge
 * request with this object as the callback, and cancel reports failure.
 */
package unnamed;

import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.bridge.BridgeRequest;
import com.yanzhenjie.permission.bridge.RequestManager;
import com.yanzhenjie.permission.source.Source;

public class WriteSettingsRequest extends BasePermissionRequest implements RequestExecutor, BridgeRequest.Callback {

    private Source source;

    public WriteSettingsRequest(Source source) {
        super(source);
        this.source = source;
    }

    @Override
    public void start() {
        if (source.canWriteSetting()) {
            onSuccess();
        } else {
            requestSetting(this);
        }
    }

    @Override
    public void cancel() {
        onFailure();
    }

    @Override
    public void execute() {
        BridgeRequest bridgeActivityRequest = new BridgeRequest(source);
        bridgeActivityRequest.setType(8);
        bridgeActivityRequest.setCallback(this);
        RequestManager requestQueue = RequestManager.get();
        requestQueue.add(bridgeActivityRequest);
    }

    @Override
    public void onCallback() {
        // The outcome comes from re-checking the permission rather than from anything the bridge
        // request returns.
        if (source.canWriteSetting()) {
            onSuccess();
        } else {
            onFailure();
        }
    }
}
