// Stand-in for the Pangle (CSJ) ad SDK (ad service): the constants the code passes.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {

    int HORIZONTAL = 2;

    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
