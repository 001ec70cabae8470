/*
 * Default creator that wraps each permission source in a new PermissionRequestImpl.
 */
package unnamed;

import com.yanzhenjie.permission.source.u375c;

public class DefaultRequestCreator implements PermissionFactory.RequestCreator {

    @Override
    public PermissionRequest create(u375c source) {
        return new PermissionRequestImpl(source);
    }
}
