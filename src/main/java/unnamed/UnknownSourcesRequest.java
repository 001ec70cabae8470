/*
 * Handles permission to install packages from unknown sources. If the source already allows
 * installs, start reports success and installs at once; otherwise it shows a rationale with this
 * object as executor. Executing sends a bridge request that calls back here, and cancelling
 * reports failure.
 */
package unnamed;

import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.bridge.BridgeRequest;
import com.yanzhenjie.permission.bridge.RequestManager;
import com.yanzhenjie.permission.source.Source;

class UnknownSourcesRequest extends PermissionRequestBase implements RequestExecutor,
        BridgeRequest.Callback {

    private Source source;

    UnknownSourcesRequest(Source source) {
        super(source);
        this.source = source;
    }

    @Override
    public void start() {
        if (source.canRequestPackageInstalls()) {
            callbackSucceed();
            install();
        } else {
            showRationale(this);
        }
    }

    @Override
    public void cancel() {
        callbackFailed();
    }

    @Override
    public void execute() {
        BridgeRequest bridgeRequest = new BridgeRequest(source);
        bridgeRequest.setType(3);
        bridgeRequest.setCallback(this);
        RequestManager.get().add(bridgeRequest);
    }

    @Override
    public void onCallback() {
        // Checked again after the bridge request returns, because success is read only from the
        // source's current state.
        if (source.canRequestPackageInstalls()) {
            callbackSucceed();
            install();
        } else {
            callbackFailed();
        }
    }
}
