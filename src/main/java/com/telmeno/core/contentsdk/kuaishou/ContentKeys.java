/*
 * Declares four string constants, each set once at class initialization from CryptoUtil.decrypt.
 */
package com.telmeno.core.contentsdk.kuaishou;

import com.torreren.app.CryptoUtil;

public interface ContentKeys {

    String KEY_1 = CryptoUtil.decrypt("");

    String KEY_2 = CryptoUtil.decrypt("");

    String KEY_3 = CryptoUtil.decrypt("");

    String KEY_4 = CryptoUtil.decrypt("");
}
