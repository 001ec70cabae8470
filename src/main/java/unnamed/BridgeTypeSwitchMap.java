package unnamed;

import com.bytedance.ies.xbridge.h;

public final class BridgeTypeSwitchMap {
    public static final int[] $SwitchMap$com$bytedance$ies$xbridge$h = new int[h.values().length];

    static {
        $SwitchMap$com$bytedance$ies$xbridge$h[h.Number.ordinal()] = 1;
        $SwitchMap$com$bytedance$ies$xbridge$h[h.Int.ordinal()] = 2;
    }
}
