/*
 * Specializes TypedData to carry a ConfigBean, and each constructor passes straight through to the
 * matching TypedData constructor; DEFAULT_TYPE is 1.
 */
package unnamed;

import com.telmeno.core.adcore.config.data.ConfigBean;
import com.telmeno.core.base.common.TypedData;

public class ConfigBeanWrapper extends TypedData<ConfigBean> {
    public static final int DEFAULT_TYPE = 1;

    public ConfigBeanWrapper() {
        super();
    }

    public ConfigBeanWrapper(int type){
        super(type);
    }

    public ConfigBeanWrapper(int type, ConfigBean data){
        super(type, data);
    }
}
