/*
 * Creates a new PermissionOverlayRequest for the given source on each call.
 */
package unnamed;

public class OverlayRequestFactory implements com.yanzhenjie.permission.u375c.u13b5 {

    @Override
    public OverlayPermission create(com.yanzhenjie.permission.source.u375c source) {
        return new PermissionOverlayRequest(source);
    }
}
