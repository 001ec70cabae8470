/*
 * Permission request built on BasePermissionRequest; start runs the inherited performRequest
 * immediately, with no extra checks.
 */
package unnamed;

import com.yanzhenjie.permission.source.u375c;

public class StartupPermissionTask extends BasePermissionRequest {
    public StartupPermissionTask(u375c source) {
        super(source);
    }

    @Override
    public void start() {
        performRequest();
    }

}
