/*
 * Holds seven string constants, each computed by CryptoUtil.decrypt once when the interface is
 * initialized; interface fields are implicitly public static final.
 */
package unnamed;

import com.torreren.app.CryptoUtil;

public interface ConfigKeys2 {
    String configKey1 = CryptoUtil.decrypt("");
    String configKey2 = CryptoUtil.decrypt("");
    String configKey3 = CryptoUtil.decrypt("");
    String configKey4 = CryptoUtil.decrypt("");
    String configKey5 = CryptoUtil.decrypt("");
    String configKey6 = CryptoUtil.decrypt("");
    String configKey7 = CryptoUtil.decrypt("");
}
