package com.telmeno.core.contentsdk.base.scene.integral.jxw;

/**
 * Which game lists the JuXiangWan (TooMee) wall shows; its name is handed to the wall as is.
 */
public enum JuXiangWanLabel {
    all,
    isfast_ispuzzle_isfish_ismobile
}
