/*
 * Holds three string constants that CryptoUtil.decrypt computes once when the class initializes.
 */
package unnamed;

import com.torreren.app.CryptoUtil;

public class StringConstants {
    // 解密获取常量值
    private static final String INTERNAL_VALUE = CryptoUtil.decrypt("CQQJCAYI");
    public static final String PRIMARY_VALUE = CryptoUtil.decrypt("Cg==");
    public static final String SECONDARY_VALUE = CryptoUtil.decrypt("DQQJCQE=");
}
