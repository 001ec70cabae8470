/*
 * Declares the Retrofit call that fetches a list of grouping configurations from a separately
 * routed domain.
 */
package com.torreren.business.data.remote.retrofit

import com.torreren.business.data.entity.GroupingConfigInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers

interface AbTestApi {

    @GET("/api/abTest/getListGroupingConfig")
    @Headers("Domain-Name: innovate-ab-service")
    fun getListGroupingConfigInfo(): Call<BaseResponse<List<GroupingConfigInfo>>>

}
