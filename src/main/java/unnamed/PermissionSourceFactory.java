package unnamed;

import com.yanzhenjie.permission.source.u375c;

/**
 * Each create call wraps the given source in a new PermissionSource2, so callers never share an
 * instance.
 */
public class PermissionSourceFactory implements PermissionFactory.Creator {
    @Override
    public PermissionSourceResult create(u375c source) {
        PermissionSource2 result = new PermissionSource2(source);
        return result;
    }
}
