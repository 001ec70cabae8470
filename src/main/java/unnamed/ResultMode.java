/*
 * Integer ResultBase for a mode value. The constructor accepts any int, and MODE_SINGLE and
 * MODE_MULTI name the values 1 and 2.
 */
package unnamed;

import com.telmeno.core.base.common.ResultBase;

public class ResultMode extends ResultBase<Integer> {

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    public ResultMode(int ret) {
        super(ret);
    }
}
