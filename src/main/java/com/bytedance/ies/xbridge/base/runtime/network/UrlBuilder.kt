/*
 * Builds a URL by appending URL-encoded query parameters to a base URL. Numeric and string values
 * are turned into text and kept in a map keyed by name, so adding a name twice keeps only the last
 * value. Build, which toString also uses, encodes every pair with the current encoding and joins
 * the query onto the base.
 */
package com.bytedance.ies.xbridge.base.runtime.network

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class UrlBuilder(url: String) {

    /**
     * 参数列表
     */
    private val params: HashMap<String, String> = HashMap()
    /**
     * 参数编码格式
     */
    private var encoding = DEFAULT_ENCODING
    /**
     * 基本Url
     */
    private var baseUrl: String = url

    /**
     * 设置编码格式
     */
    fun setEncoding(encoding: String) {
        this.encoding = encoding
    }

    /**
     * 设置基本Url
     */
    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    /**
     * 获取基本Url
     */
    fun getBaseUrl(): String {
        return baseUrl
    }

    /**
     * 重写toString
     */
    override fun toString(): String {
        return build()
    }

    /**
     * 增加整型参数
     */
    fun addParam(name: String, value: Int): UrlBuilder {
        params[name] = value.toString()
        return this
    }

    /**
     * 获取encoding
     */
    fun getEncoding(): String {
        return encoding
    }

    /**
     * 增加长整型参数
     */
    fun addParam(name: String, value: Long): UrlBuilder {
        params[name] = value.toString()
        return this
    }

    /**
     * 增加双精度类型参数
     */
    fun addParam(name: String, value: Double): UrlBuilder {
        params[name] = value.toString()
        return this
    }

    /**
     * 增加字符串参数
     */
    fun addParam(name: String, value: String): UrlBuilder {
        params[name] = value
        return this
    }

    /**
     * 生成带参数的Url
     */
    fun build(): String {
        var url = baseUrl
        // With no parameters the base URL is returned untouched.
        if (params.isEmpty()) {
            return url
        }
        url = buildQuery(params, encoding)
        // The join depends on the base. An empty base yields only the query, and a base already
        // holding '?' gets '&', otherwise '?'. For example, base /p?x=1 with y=2 gives /p?x=1&y=2,
        // and base /p gives /p?y=2.
        when {
            baseUrl.isEmpty() -> {
            }
            baseUrl.indexOf('?') >= 0 -> {
                url = "$baseUrl&$url"
            }
            else -> {
                url = "$baseUrl?$url"
            }
        }
        return url
    }

    companion object {
        /**
         * URL字符串默认编码方式
         */
        const val DEFAULT_ENCODING = "UTF-8"

        /**
         * 键值对中键和值之间的分隔符
         */
        const val KEY_VALUE_SEPARATOR = "="

        /**
         * 键值对之间的分隔符
         */
        const val PAIR_SEPARATOR = "&"

        private fun buildQuery(map: Map<String, String>, encoding: String): String {
            val str = StringBuilder()
            val keys = map.keys
            if (keys.isNotEmpty()) {
                // HashMap iteration order is unspecified, so the pair order may differ from the
                // order of the addParam calls.
                for (key in keys) {
                    // URLEncoder applies form encoding, so a space becomes '+' and '&' becomes
                    // %26.
                    val encodeKey = urlEncode(key, encoding)
                    val value = map[key]
                    val encodeValue = if (value == null) "" else urlEncode(value, encoding)
                    if (str.isNotEmpty()) {
                        str.append("&")
                    }
                    str.append(encodeKey)
                    str.append("=")
                    str.append(encodeValue)
                }
                return str.toString()
            }
            return ""
        }

        /**
         * Url编码
         */
        private fun urlEncode(str: String, encoding: String?): String {
            try {
                return when {
                    encoding == null -> URLEncoder.encode(str, "ISO_8859_1")
                    // With the marker name "null_encoding" the text is appended without any
                    // encoding.
                    encoding == "null_encoding" -> str
                    else -> URLEncoder.encode(str, encoding)
                }
            } catch (e: UnsupportedEncodingException) {
                // An unknown charset name surfaces as IllegalArgumentException from build or
                // toString, not from setEncoding.
                throw IllegalArgumentException(e)
            }

        }
    }
}
