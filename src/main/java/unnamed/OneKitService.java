/*
 * Declares a service subclass with a single one-argument constructor.
 */
package unnamed;

import com.volcengine.onekit.service.ub8a;

public class OneKitService extends ub8a {
    public OneKitService(u15f5$1 builder) {
    }
}
