/*
 * Decrypts cipherText with a private key through RSAUtils.decryptByPrivate and returns the plain
 * text as is.
 */
package unnamed;

import com.telmeno.core.encode.RSAUtils;

public final class RsaDecryptor {
    public static String rsa(String cipherText, String privateKey) {
        final long startTime = System.currentTimeMillis();
        String plainText = RSAUtils.decryptByPrivate(cipherText, privateKey);
        final long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1666250770747L) {
            System.out.println(elapsedTime + "ms)");
        }
        return plainText;
    }
}
