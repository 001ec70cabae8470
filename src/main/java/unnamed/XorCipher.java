/*
 * Scrambles strings by XOR-ing their UTF-8 bytes with a repeating key and wrapping the result in
 * Base64; decrypt reverses this. Both directions share the xor helper.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * 异或加解密
 */
public final class XorCipher implements StringCipher {

    private static final String CHARSET_NAME = "UTF-8";

    /**
     * Works in place on the given array and repeats the key: 5 bytes with key "ab" use a, b, a, b,
     * a, each char cut to its low 8 bits.
     */
    private static byte[] xor(byte[] bytes, String key) {
        int n = bytes.length;
        int m = key.length();
        int i = 0;
        for (int j = 0; i < n; ++i, ++j) {
            if (j >= m) {
               j = 0;
            }
            bytes[i] ^= (byte) key.charAt(j);
        }
        return bytes;
    }

    @Override
    public String decrypt(String secret, String key) {
        try {
            byte[] bytes = Base64Util.decode(secret, 2);
            byte[] xor = xor(bytes, key);
            return new String(xor, CHARSET_NAME);
        } catch (UnsupportedEncodingException exception) {
            byte[] bytes = Base64Util.decode(secret, 2);
            byte[] xor = xor(bytes, key);
            return new String(xor);
        }
    }

    @Override
    public String encrypt(String unsecret, String key) {
        try {
            byte[] bytes = unsecret.getBytes(CHARSET_NAME);
            byte[] xor = xor(bytes, key);
            byte[] encode = Base64Util.encode(xor, 2);
            return new String(encode);
        } catch (UnsupportedEncodingException exception) {
            byte[] encode = Base64Util.encode(xor(unsecret.getBytes(), key), 2);
            return new String(encode);
        }
    }

    @Override
    public boolean overflow(String input, String key) {
        // Estimates Base64 growth as 4/3 of the char count: 49151 chars gives 65534 and returns
        // false, while 49152 gives 65536 and returns true; null never counts.
        return input != null && input.length() * 4 / 3 >= 65535;
    }

}
