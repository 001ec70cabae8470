/*
 * Builds one shared Retrofit instance on first use, with the base URL taken from ServerConfig;
 * create returns API proxies from it. Its OkHttp client adds a signed Authorization header,
 * encrypts request bodies and decrypts 200 responses. Interceptors run in the order added, so
 * logging is innermost and shows the encrypted request and the undecrypted response.
 * RetrofitUrlManager can redirect a call to another host named by its Domain-Name header.
 */
package com.torreren.business.data.remote.retrofit

import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.base.net.NetHeaderUtils
import com.telmeno.core.encode.EncodeUtils
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.CryptoHelper
import java.util.TimeZone
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.json.JSONException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import unnamed.ServerConfig

object RetrofitProvider {

    private val clientBuilder = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
        .addInterceptor(HeaderInterceptor())
        .addInterceptor(BodyCryptInterceptor())
        .addInterceptor(
            HttpLoggingInterceptor().setLevel(if (AdConfigHolder.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        )

    private val retrofitBuilder =
        Retrofit.Builder().baseUrl(ServerConfig.Endpoints.BASE_URL)
            .client(clientBuilder.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
    private val retrofit = retrofitBuilder.build()

    /**
     * The signature is generated last, so it covers a map that already holds the timestamp and
     * timezone. A JSONException leaves the map partly filled but it is still sent.
     */
    private fun getHeader(): String {
        val headMap = NetHeaderUtils.getPheadJson(ApplicationHolder.app)
        try {
            headMap.put("timestamp", System.currentTimeMillis())
            headMap.put("timezone", getTimeZone())
            headMap.put("signature", EncodeUtils.generateSign(headMap))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return headMap.toString()
    }

    /**
     * Returns "" for an empty body, and null when CryptoHelper has no instance or respEncrypt
     * yields null. Otherwise it returns the encrypted text with trailing '=' cut, so "abc=="
     * becomes "abc".
     */
    private fun getNewBodyStr(oldBodyStr: String): String? {

        if (oldBodyStr.isEmpty())
            return ""

        CryptoHelper.instance?.respEncrypt(oldBodyStr.toByteArray())?.let {
            return when {
                it.endsWith("==") -> {
                    it.substring(0, it.length - 2)
                }

                it.endsWith("=") -> {
                    it.substring(0, it.length - 1)
                }

                else -> {
                    it
                }
            }

        }
        return null
    }

    /**
     * Returns the short name of the default zone's standard time, ignoring daylight saving.
     */
    private fun getTimeZone() = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)

    fun <T> create(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    /**
     * Adds rather than replaces Authorization, with a fresh timestamp and signature on each
     * request.
     */
    class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val oldRequest = chain.request()
            val newRequest =
                oldRequest.newBuilder().addHeader("Authorization", getHeader()).build()
            return chain.proceed(newRequest)
        }

    }

    class BodyCryptInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val request: Request = chain.request()
            val requestBody = request.body
            val buffer = Buffer()
            // Buffers the whole request body into memory as UTF-8 text before encrypting it.
            requestBody?.writeTo(buffer)
            val oldBodyStr = buffer.readUtf8()
            buffer.close()

            // Every request that has a body is resent as a JSON body, with Content-Type and
            // Content-Length recomputed for the new content. A null result sends an empty body.
            val contentType = "application/json; charset=utf-8".toMediaTypeOrNull()
            val finalBodyStr = getNewBodyStr(oldBodyStr)
            val finalBody = (finalBodyStr ?: "").toRequestBody(contentType)
            val newRequest = request.newBuilder()
                .header("Content-Type", finalBody.contentType().toString())
                .header("Content-Length", finalBody.contentLength().toString())
                .method(request.method, requestBody?.let { finalBody })
                .build()

            var response = chain.proceed(newRequest)

            // Only 200 responses are rewritten, and any other code passes through with its body
            // untouched.
            if (response.code == 200) {
                val responseBody = response.body
                val responseStr = responseBody?.string()
                // Reading string() consumes the body, so it is replaced below, and a null decrypt
                // result becomes an empty JSON body.
                val decrypt = CryptoHelper.instance?.bodyDecrypt(responseStr?.toByteArray())?.let {
                    return@let String(it)
                }
                responseBody?.close()

                val finalResBody = (decrypt ?: "").toResponseBody(contentType)
                response = response.newBuilder().body(finalResBody).build()
            }
            return response
        }
    }
}
