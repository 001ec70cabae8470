/*
 * Implements u13b5 by wrapping each given source in a new RequestActionImpl.
 */
package unnamed;

public class RequestActionFactory implements com.yanzhenjie.permission.u375c.u13b5 {

    @Override
    public OverlayPermission create(com.yanzhenjie.permission.source.u375c source) {
        return new RequestActionImpl(source);
    }
}
