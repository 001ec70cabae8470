/*
 * Factory that the component container calls; each create call returns a new NativeComponent and
 * does not use the container argument.
 */
package unnamed;

import com.volcengine.onekit.component.ComponentContainer;
import com.volcengine.onekit.component.ComponentFactory;

public final class NativeComponentFactory implements ComponentFactory {
    @Override
    public Object create(ComponentContainer container) {
        return new NativeComponent();
    }
}
