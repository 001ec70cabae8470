/*
 * Requests the overlay permission. start succeeds at once when the source can already draw
 * overlays. Otherwise it asks through requestOverlay.
 */
package unnamed;

import com.yanzhenjie.permission.u5e2;
import com.yanzhenjie.permission.bridge.ub8a;
import com.yanzhenjie.permission.bridge.u3695;
import com.yanzhenjie.permission.source.u375c;

class PermissionOverlayRequest extends BaseOverlayRequest implements u5e2, ub8a.ub8a_2 {

    private u375c source;

    PermissionOverlayRequest(u375c source) {
        super(source);
        this.source = source;
    }

    @Override
    public void start() {
        if (source.canDrawOverlays())
            onCallback();
        else {
            // Passes itself as the handler. execute queues a type-4 bridge request whose callback
            // returns to onCallback. cancel reports failure.
            requestOverlay(this);
        }
    }

    @Override
    public void execute() {
        ub8a request = new ub8a(source);
        request.setType(4);
        request.setCallback(this);
        u3695.get().add(request);
    }

    @Override
    public void cancel() {
        notifyFailed();
    }

    @Override
    public void onCallback() {
        // Both checks must pass after the bridge returns. If either is false, the request reports
        // failure.
        if (source.canDrawOverlays() && isPermissionGranted(source.getContext())) {
            notifySucceed();
        } else {
            notifyFailed();
        }
    }
}
