/*
 * Gives subclasses one proxy per API interface, all built on RetrofitProvider's shared client, and
 * a suspending await that turns a Retrofit callback into a coroutine result.
 */
package com.torreren.business.data.remote.retrofit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 网络请求客户端基类
 */
@Suppress("UNCHECKED_CAST")
open class BaseApiClient {

    protected val abTestApi: AbTestApi = RetrofitProvider.create(AbTestApi::class.java)
    protected val awardApi: AwardApi = RetrofitProvider.create(AwardApi::class.java)
    protected val wxUserApi: WxUserApi = RetrofitProvider.create(WxUserApi::class.java)
    protected val tabConfigApi: TabConfigApi = RetrofitProvider.create(TabConfigApi::class.java)

    /**
     * Resumes with the parsed body, which Retrofit leaves null for non-2xx responses, so callers
     * must handle null. Network or conversion failures are thrown from the suspension point
     * instead.
     */
    protected suspend fun <T: Any?> await(call: Call<T>): T? {
        return suspendCancellableCoroutine { continuation ->
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    continuation.resume(response.body())
                }
            })
        }
    }

}
