/*
 * ResultBase subclass that passes a filter reason straight to its parent and defines three
 * priority constants, valued 1 to 3.
 */
package unnamed;

import com.telmeno.core.base.common.ResultBase;

public class PriorityTag extends ResultBase {
    public static final int PRIORITY_THREE = 3;
    public static final int PRIORITY_TWO = 2;
    public static final int PRIORITY_ONE = 1;

    public PriorityTag(int filterReason) {
        super(filterReason);
    }
}
