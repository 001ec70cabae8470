/*
 * Encrypts and decrypts with AES in CBC mode and PKCS5 padding, giving Base64 text, or hex in
 * encryptToHex. The companion holds two key and IV pairs: key and iv serve encrypt, decrypt and
 * encryptToHex, while respKey and respIv serve respEncrypt and bodyDecrypt. Text must be decrypted
 * with the same pair that encrypted it. On API 26 and above Base64 goes through java.util.Base64,
 * and below that through Base64Utils.
 */
package com.torreren.common.utils

import android.os.Build
import java.nio.charset.Charset
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoHelper private constructor() {

    /**
     * The key must be 16, 24 or 32 bytes and the IV 16 bytes, or cipher init throws. For example,
     * a 20-byte input pads to 32 bytes, which Base64 turns into 44 characters.
     */
    private fun encrypt(sSrc: String, encodingFormat: String, sKey: String?, ivParameter: String?): String {
        val raw = SecretKeySpec(sKey?.toByteArray(Charsets.UTF_8), "AES")
        val iv = IvParameterSpec(ivParameter?.toByteArray(Charsets.UTF_8)) //使用CBC模式，需要一个向量iv，可增加加密算法的强度

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, raw, iv)
        val cbcSrc = sSrc.toByteArray(charset(encodingFormat))
        val encrypted = cipher.doFinal(cbcSrc)
        return if (systemAboveO()) {
            Base64.getEncoder().encodeToString(encrypted).trim()
        } else {
            Base64Utils.encodeToString(encrypted).trim()
        }
    }

    private fun systemAboveO(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun bodyDecrypt(data: ByteArray?): ByteArray {
        // Key bytes are read as ASCII here, while respEncrypt reads the same key as UTF-8, so the
        // two match only for ASCII keys.
        val skeySpec = SecretKeySpec(respKey?.toByteArray(charset("ASCII")), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(respIv?.toByteArray(Charsets.UTF_8)))
        return if (systemAboveO()) {
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
            // so wrapped input still decodes.
            val encryptedBytes = Base64.getMimeDecoder().decode(data)
            cipher.doFinal(encryptedBytes)
        } else {
            // Null data becomes an empty array only on this older path.
            cipher.doFinal(Base64Utils.decode(String(data ?: ByteArray(0), Charsets.UTF_8)))
        }
    }

    fun decrypt(sSrc: String): String {
        return this.decrypt(sSrc, defaultCharset.name(), key, iv)
    }

    fun encryptToHex(sSrc: String): String {
        // The key must be non-null here, because the !! below throws otherwise.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        //两个参数，第一个为私钥字节数组， 第二个为加密方式 AES或者DES
        val keySpec = SecretKeySpec(key!!.toByteArray(Charsets.UTF_8), "AES")
        val ivx = IvParameterSpec(iv?.toByteArray(Charsets.UTF_8))
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivx)
        val cbcSrc = sSrc.toByteArray(charset(defaultCharset.name()))
        val encrypted = cipher.doFinal(cbcSrc)
        // Each ciphertext byte becomes two hex characters, so 32 bytes give 64, and a null result
        // from HexUtils becomes an empty string.
        return HexUtils.encodeHexStr(encrypted) ?: ""
    }

    fun respEncrypt(data: ByteArray?): String {

        val raw = SecretKeySpec(respKey?.toByteArray(Charsets.UTF_8), "AES")
        val iv = IvParameterSpec(respIv?.toByteArray(Charsets.UTF_8)) //使用CBC模式，需要一个向量iv，可增加加密算法的强度

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, raw, iv)
        val encrypted = cipher.doFinal(data)
        return if (systemAboveO()) {
            Base64.getEncoder().encodeToString(encrypted).trim()
        } else {
            Base64Utils.encodeToString(encrypted).trim()
        }
    }

    /**
     * Reverses encrypt: it decodes the Base64, decrypts, then builds the string in encodingFormat.
     * Truncated input or bad padding makes doFinal throw.
     */
    private fun decrypt(sSrc: String, encodingFormat: String, sKey: String?, ivParameter: String?): String {
        val raw = SecretKeySpec(sKey?.toByteArray(charset("ASCII")), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, raw, IvParameterSpec(ivParameter?.toByteArray(Charsets.UTF_8)))
        return if (systemAboveO()) {
            val encryptedBytes = Base64.getMimeDecoder().decode(sSrc.toByteArray(Charsets.UTF_8))
            val originBytes = cipher.doFinal(encryptedBytes)
            String(originBytes, charset(encodingFormat))
        } else {
            String(cipher.doFinal(Base64Utils.decode(sSrc)), charset(encodingFormat))
        }

    }

    fun encrypt(sSrc: String): String {
        return this.encrypt(sSrc, defaultCharset.name(), key, iv)
    }

    companion object {
        //默认字符集
        private var defaultCharset: Charset = Charsets.UTF_8
        private var key: String? = "PLACEHOLDER_KEY1"
        private var iv: String? = "PLACEHOLDER_KEY1"
        private var respKey: String? = "PLACEHOLDER_KEY2"
        private var respIv: String? = "PLACEHOLDER_KEY2"
        /**
         * Built when the companion loads and declared nullable, so callers reach it with ?. as
         * main does.
         */
        val instance: CryptoHelper? = CryptoHelper()

        /**
         * Encrypts a sample JSON with the response pair, decrypts a fixed Base64 string with
         * bodyDecrypt, and prints each result with its time in milliseconds.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val data = "{\"msg\":\"成功\",\"code\":0,\"data\":{\"userIntegral\":0,\"userMoney\":0.0},\"success\":true}"
            println(data)
            val startTime = System.currentTimeMillis()
            //3.加密
            val str = instance?.respEncrypt(data.toByteArray(Charsets.UTF_8))
            println("加密后的字串是：$str")
            println("加密耗时：" + (System.currentTimeMillis() - startTime) + "毫秒")
            val decryStartTime = System.currentTimeMillis()
            val resultByte = instance?.bodyDecrypt("fkQqeLyiaUYHcDa9Duk82+nJ6KbddLkm6DIE3XzSSG4MIoGBimNdJrrt3ffLz6QAE0iQ+lFBlJC0aGV8qDWShuzBpURy54i5Drm/NezRzGKCi5vOFVApdZxztd9v/Cyi".toByteArray(Charsets.UTF_8))
            resultByte?.let {
                println("解密后的字串是：${String(it, Charsets.UTF_8)}")
            }
            println("解密耗时：" + (System.currentTimeMillis() - decryStartTime) + "毫秒")
        }
    }

}
