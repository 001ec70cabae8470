/*
 * Holds eight shared string constants, each decoded once by CryptoUtil when the interface is
 * initialized and read by whatever code uses these keys.
 */
package unnamed;

import com.torreren.app.CryptoUtil;

public interface LaunchKeys {
    String firstKey = CryptoUtil.decrypt("");
    String secondKey = CryptoUtil.decrypt("");
    String thirdKey = CryptoUtil.decrypt("");
    String fourthKey = CryptoUtil.decrypt("");
    String fifthKey = CryptoUtil.decrypt("");
    String sixthKey = CryptoUtil.decrypt("");
    String seventhKey = CryptoUtil.decrypt("");
    String eighthKey = CryptoUtil.decrypt("");
}
