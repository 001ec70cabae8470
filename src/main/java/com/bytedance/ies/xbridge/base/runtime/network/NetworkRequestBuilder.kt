/*
 * Collects the settings of one HTTP request and hands itself to a host-supplied IHostNetworkDepend
 * that performs the call. Each setter stores its argument and returns this, so setters chain in
 * any order. The terminal get, post, put and delete methods ask for a string response, and
 * download asks for a stream. Each passes the matching HttpMethod together with the builder, whose
 * getters expose the settings. With a null dependency these methods return null and send nothing.
 */
package com.bytedance.ies.xbridge.base.runtime.network

import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import java.io.File

class NetworkRequestBuilder constructor(private var url: String) {

    /**
     * Stays null until setParams runs. Null fields mean the setting was never supplied, and the
     * getters report them unchanged.
     */
    private var params: Map<String, Any>? = null
    /**
     * Defaults to zero. This class only stores the value, and nothing here retries.
     */
    private var retryCount: Int = 0
    private var headers: LinkedHashMap<String, String>? = null
    private var contentType: String? = null
    private var body: ByteArray? = null
    /**
     * A LinkedHashMap iterates in insertion order, so file parts are read back in the order they
     * were put.
     */
    private var postFilePart: LinkedHashMap<String, File>? = null
    /**
     * All three timeouts default to 0 and are stored as given, without any unit conversion or
     * range check.
     */
    private var connectTimeout: Long = 0
    private var readTimeout: Long = 0
    private var contentEncoding: String? = null
    private var writeTimeout: Long = 0
    private var withCredentials: Boolean = false

    fun getRetryCount() = retryCount
    fun getWriteTimeout() = writeTimeout
    fun getContentEncoding() = contentEncoding
    fun getContentType() = contentType
    fun getHeaders() = headers
    fun isWithCredentials() = withCredentials
    fun getParams() = params
    fun getPostFilePart() = postFilePart
    fun getReadTimeout() = readTimeout
    fun getBody() = body
    fun getUrl() = url
    fun getConnectTimeout() = connectTimeout


    fun setRetryCount(retryCount: Int): NetworkRequestBuilder {
        this.retryCount = retryCount
        return this
    }

    fun setPostFilePart(postFilePart: LinkedHashMap<String, File>): NetworkRequestBuilder {
        this.postFilePart = postFilePart
        return this
    }

    fun setConnectTimeout(connectTimeout: Long): NetworkRequestBuilder {
        this.connectTimeout = connectTimeout
        return this
    }

    fun postForString(depend: IHostNetworkDepend?): StringResponse? {
        return depend?.requestForString(HttpMethod.POST, this)
    }

    fun putForString(depend: IHostNetworkDepend?): StringResponse? {
        return depend?.requestForString(HttpMethod.PUT, this)
    }

    fun setHeaders(headers: LinkedHashMap<String, String>): NetworkRequestBuilder {
        this.headers = headers
        return this
    }

    fun setContentType(contentType: String): NetworkRequestBuilder {
        this.contentType = contentType
        return this
    }

    fun getForString(depend: IHostNetworkDepend?): StringResponse? {
        return depend?.requestForString(HttpMethod.GET, this)
    }

    fun setWithCredentials(withCredentials: Boolean): NetworkRequestBuilder {
        this.withCredentials = withCredentials
        return this
    }

    fun setReadTimeout(readTimeout: Long): NetworkRequestBuilder {
        this.readTimeout = readTimeout
        return this
    }

    fun setParams(params: Map<String, Any>): NetworkRequestBuilder {
        this.params = params
        return this
    }

    /**
     * The only terminal call that goes through requestForStream and yields a StreamResponse.
     */
    fun downloadForStream(depend: IHostNetworkDepend?): StreamResponse? {
        return depend?.requestForStream(HttpMethod.DOWNLOAD, this)
    }

    /**
     * The only setter that accepts null, so a body set earlier can be cleared.
     */
    fun setBody(body: ByteArray?): NetworkRequestBuilder {
        this.body = body
        return this
    }

    fun setContentEncoding(contentEncoding: String): NetworkRequestBuilder {
        this.contentEncoding = contentEncoding
        return this
    }

    fun setWriteTimeout(writeTimeout: Long): NetworkRequestBuilder {
        this.writeTimeout = writeTimeout
        return this
    }

    fun deleteForString(depend: IHostNetworkDepend?): StringResponse? {
        return depend?.requestForString(HttpMethod.DELETE, this)
    }
}
