/*
 * Declares a query and an update of Wx user info on a separately routed domain, where the update
 * returns the raw body as a String.
 */
package com.torreren.business.data.remote.retrofit

import com.torreren.business.data.entity.WxInfoRequest
import com.torreren.business.data.entity.WxUserInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface WxUserApi {

    @POST("/api/wx/queryWxUserInfo")
    @Headers("Domain-Name: jungle-pay-service")
    fun queryWxUserInfo(): Call<BaseResponse<WxUserInfo>>

    @POST("/api/wx/updateWxUserInfo")
    @Headers("Domain-Name: jungle-pay-service")
    fun updtateWxUserInfo(@Body data: BaseRequest<WxInfoRequest>): Call<String>

}
