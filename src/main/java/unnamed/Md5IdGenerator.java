/*
 * Turns a string into a disk cache file name for the image loader: the MD5 of its bytes, read as a
 * signed number, made non-negative and written in base 36.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.L;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5IdGenerator implements FileNameGenerator {
    private static final String ALGORITHM = "MD5";
    private static final int RADIX = 36;

    public Md5IdGenerator() {
    }

    private byte[] getMD5(byte[] data) {
        byte[] hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
            digest.update(data);
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            L.e(e);
        }
        return hash;
    }

    @Override
    public String generate(String origin) {
        // getBytes uses the platform default charset, so the name depends on it.
        final byte[] bytes = getMD5(origin.getBytes());
        // abs maps the signed 128-bit value into 0 to 2^127, which takes at most 25 base-36
        // digits; leading zeros drop, so names vary in length.
        BigInteger bi = new BigInteger(bytes).abs();
        return bi.toString(RADIX);
    }
}
