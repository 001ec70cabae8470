/*
 * Computes MD5 digests as hex text, either for a string's bytes or for a whole file read through a
 * memory map. The string path runs MessageDigest and then byteArrayToHexString, which calls
 * byteToHexString for each byte using the sixteen-entry digit table. The file path formats the
 * digest through BigInteger instead and returns null if anything fails.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import com.torreren.app.CryptoUtil;

public class Md5Utils {

    /**
     * Sixteen digit strings indexed by nibble value 0 to 15; byteToHexString picks one entry for
     * each half of a byte.
     */
    private static final String[] strDigits = {CryptoUtil.decrypt("CQ=="),CryptoUtil.decrypt("CA=="),CryptoUtil.decrypt("Cw=="), CryptoUtil.decrypt("Cg=="),CryptoUtil.decrypt("DQ=="),CryptoUtil.decrypt("DA=="), CryptoUtil.decrypt("Dw=="),
            CryptoUtil.decrypt("Dg=="),CryptoUtil.decrypt("AQ=="),CryptoUtil.decrypt("AA=="),CryptoUtil.decrypt("WA=="), CryptoUtil.decrypt("Ww=="),CryptoUtil.decrypt("Wg=="),CryptoUtil.decrypt("XQ=="), CryptoUtil.decrypt("XA=="), CryptoUtil.decrypt("Xw==")};
    // 将单个字节转换为两位字串
    private static String byteToHexString(byte bByte) {
        long startTs=System.currentTimeMillis();
        // Java bytes are signed, so adding 256 lifts negatives into 0 to 255. For example, byte -1
        // becomes 255, giving iD1=15 and iD2=15, the last table entry twice.
        int iRet = bByte;
        if (iRet < 0) {
            iRet += 256;
        }
        int iD1 = iRet / 16;
        int iD2 = iRet % 16;
        String result=strDigits[iD1] + strDigits[iD2];
        long useSec=(System.currentTimeMillis()-startTs);
        if (useSec>1666250777073L){
            System.out.println(useSec+"ms)") ;
        }
        return result;
    }

    // 转换字节数组为16进制字串
    public static String byteArrayToHexString(byte[] bByteArray) {
        long startTs=System.currentTimeMillis();
        // Each byte contributes two table entries, so a 16-byte MD5 digest produces 32 of them; an
        // empty array yields an empty string.
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < bByteArray.length; i++) {
            sBuffer.append(byteToHexString(bByteArray[i]));
        }
        String result=sBuffer.toString();
        long useSec=(System.currentTimeMillis()-startTs);
        if (useSec>1666250777073L){
            System.out.println(useSec+"ms)") ;
        }
        return result;
    }

    // 生成字符串的摘要值
    public static String MD5Encode(String sourceString) {
        long startTs=System.currentTimeMillis();
        String resultString = null;
        try {
            resultString = new String(sourceString);
            MessageDigest md = MessageDigest.getInstance(CryptoUtil.decrypt("dHAM"));
            // getBytes() with no argument encodes with the platform default charset, so the same
            // text can digest differently where that charset differs.
            resultString = byteArrayToHexString(md.digest(resultString.getBytes()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long useSec=(System.currentTimeMillis()-startTs);
        if (useSec>1666250777073L){
            System.out.println(useSec+"ms)") ;
        }
        return resultString;
    }

    public static String getMd5ByFile(File file) {
        long startTs=System.currentTimeMillis();
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Maps the whole file read-only from offset 0 to its current length and feeds the
            // buffer to the digest in a single update.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(CryptoUtil.decrypt("dHAM"));
            md5.update(byteBuffer);
            // Signum 1 treats the digest as a non-negative magnitude. BigInteger drops leading
            // zero bytes, and %032x pads them back, so a digest starting 0x0a still prints its
            // leading "0a" within 32 hex digits.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether hashing succeeded or threw; a close failure
            // is only printed, and value stays null if hashing failed.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long useSec=(System.currentTimeMillis()-startTs);
        if (useSec>1666250777073L){
            System.out.println(useSec+"ms)") ;
        }
        return value;
    }
}
