/*
 * Maps each XReadableType ordinal to a case number: 1 for Number, 2 for Int, and 0 for every other
 * type.
 */
package unnamed;

import com.bytedance.ies.xbridge.XReadableType;

public final class BridgeTypeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$ies$xbridge$h = new int[XReadableType.values().length];

    static {
        $SwitchMap$com$bytedance$ies$xbridge$h[XReadableType.Number.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$xbridge$h[XReadableType.Int.ordinal()] = 2;
    }
}
