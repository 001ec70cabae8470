/*
 * Holds three int codes, the first and third equal, and one CryptoUtil-decrypted string.
 */
package com.telmeno.core.contentsdk.baidu;

import com.torreren.app.CryptoUtil;

public interface AdCodeConstants {
    int FIRST_CODE = 1090;
    int SECOND_CODE = 1080;
    int THIRD_CODE = 1090;

    String DECODED_TEXT = CryptoUtil.decrypt("");
}
