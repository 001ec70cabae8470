/*
 * Groups string constants used by the launch code. Each value comes from CryptoUtil.decrypt.
 * Because they are method results rather than literals, they are not compile-time constants.
 * Callers read them when the interface is initialized at run time, instead of having them inlined.
 */
package com.telmeno.core.adcore.core.launch;

import com.torreren.app.CryptoUtil;

public interface LaunchConstants {
    /**
     * Interface fields are implicitly public static final, so these two can be read as
     * LaunchConstants.LAUNCH_CONST_1 and LAUNCH_CONST_2.
     */
    String LAUNCH_CONST_1 = CryptoUtil.decrypt("");
    String LAUNCH_CONST_2 = CryptoUtil.decrypt("");

    /**
     * A nested interface is implicitly static. Its twenty-eight keys are read as
     * LaunchConstants.LaunchKeys.KEY_01 through KEY_28.
     */
    interface LaunchKeys {
        String KEY_01 = CryptoUtil.decrypt("");
        String KEY_02 = CryptoUtil.decrypt("");
        String KEY_03 = CryptoUtil.decrypt("");
        String KEY_04 = CryptoUtil.decrypt("");
        String KEY_05 = CryptoUtil.decrypt("");
        String KEY_06 = CryptoUtil.decrypt("");
        String KEY_07 = CryptoUtil.decrypt("");
        String KEY_08 = CryptoUtil.decrypt("");
        String KEY_09 = CryptoUtil.decrypt("");
        String KEY_10 = CryptoUtil.decrypt("");
        String KEY_11 = CryptoUtil.decrypt("");
        String KEY_12 = CryptoUtil.decrypt("");
        String KEY_13 = CryptoUtil.decrypt("");
        String KEY_14 = CryptoUtil.decrypt("");
        String KEY_15 = CryptoUtil.decrypt("");
        String KEY_16 = CryptoUtil.decrypt("");
        String KEY_17 = CryptoUtil.decrypt("");
        String KEY_18 = CryptoUtil.decrypt("");
        String KEY_19 = CryptoUtil.decrypt("");
        String KEY_20 = CryptoUtil.decrypt("");
        String KEY_21 = CryptoUtil.decrypt("");
        String KEY_22 = CryptoUtil.decrypt("");
        String KEY_23 = CryptoUtil.decrypt("");
        String KEY_24 = CryptoUtil.decrypt("");
        String KEY_25 = CryptoUtil.decrypt("");
        String KEY_26 = CryptoUtil.decrypt("");
        String KEY_27 = CryptoUtil.decrypt("");
        String KEY_28 = CryptoUtil.decrypt("");
    }

    /**
     * Holds one constant, kept apart from LaunchKeys and read as
     * LaunchConstants.ExtraLaunchConstants.EXTRA_LAUNCH_CONST.
     */
    interface ExtraLaunchConstants {
        String EXTRA_LAUNCH_CONST = CryptoUtil.decrypt("");
    }
}
