/*
 * Holds shared content-feed constants: a decrypted placeholder, a decrypted string tag, and fixed
 * negative error codes from -11110001 to -11110005.
 */
package com.telmeno.core.contentsdk.base;

import com.torreren.app.CryptoUtil;

/**
 * 定义信息流常用常量。
 */
public interface ContentConstants {

    String placeholder = CryptoUtil.decrypt("");

    interface StringTags {
        String value = CryptoUtil.decrypt("");
    }

    interface ErrorCodes {

        int ERROR_CODE_1 = -11110001;
        int ERROR_CODE_2 = -11110002;
        int ERROR_CODE_5 = -11110005;

        int ERROR_CODE_3 = -11110003;
        int ERROR_CODE_4 = -11110004;
    }
}
