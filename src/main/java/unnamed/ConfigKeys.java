/*
 * Holds seven preference key strings as constants in a nested interface, each produced by
 * CryptoUtil.decrypt when the interface is initialized.
 */
package unnamed;

import com.torreren.app.CryptoUtil;

/**
 * 将配置key都隐藏
 */

interface ConfigKeys {
    interface KeyStrings {
        String PREF_KEY_1 = CryptoUtil.decrypt("");
        String PREF_KEY_2 = CryptoUtil.decrypt("");
        String PREF_KEY_3 = CryptoUtil.decrypt("");
        String PREF_KEY_4 = CryptoUtil.decrypt("");
        String PREF_KEY_5 = CryptoUtil.decrypt("");
        String PREF_KEY_6 = CryptoUtil.decrypt("");
        String PREF_KEY_7 = CryptoUtil.decrypt("");
    }
}
