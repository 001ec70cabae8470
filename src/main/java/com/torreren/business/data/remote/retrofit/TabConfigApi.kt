/*
 * Declares a POST for tab configuration, routed by Domain-Name, that returns the numeric-code
 * BaseCommonResponse envelope.
 */
package com.torreren.business.data.remote.retrofit

import com.torreren.business.data.entity.TabConfigInfo
import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST

interface TabConfigApi {

    @POST("/api/tab")
    @Headers("Domain-Name: jungle-common-service")
    fun getTabConfig(): Call<BaseCommonResponse<List<TabConfigInfo>>>

}
