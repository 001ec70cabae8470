/*
 * Three constant keys, each produced by StringDecryptor from a fixed string when the class loads.
 */
package unnamed;

import com.torreren.app.StringDecryptor;

public class DouyinKeys {
    public final static String KEY_A = StringDecryptor.decrypt("CA==");
    public final static String KEY_B = StringDecryptor.decrypt("Cw==");
    public final static String KEY_C = StringDecryptor.decrypt("DA==");
}
