/*
 * ResultBase subclass that only forwards three constructors, with no arguments, a result code, or
 * a code and message; DEFAULT_CODE is zero.
 */
package unnamed;

import com.telmeno.core.base.common.ResultBase;

public class DefaultAdConfig extends ResultBase{

    public static final int DEFAULT_CODE = 0;


    public DefaultAdConfig(){
        super();
    }

    public DefaultAdConfig(int resultCode) {
        super(resultCode);
    }

    public DefaultAdConfig(int resultCode, String message) {
        super(resultCode, message);
    }

}
