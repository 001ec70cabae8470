/*
 * Groups four string constants, each decoded once by CryptoUtil.decrypt when the Keys interface is
 * initialized.
 */
package unnamed;

import com.torreren.app.CryptoUtil;

/**
 * 常量字符串
 */
public interface StringPool {

    interface Keys {
        String firstKey = CryptoUtil.decrypt("");
        String secondKey = CryptoUtil.decrypt("");
        String thirdKey = CryptoUtil.decrypt("");
        String fourthKey = CryptoUtil.decrypt("");
    }
}
