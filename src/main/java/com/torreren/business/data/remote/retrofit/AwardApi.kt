/*
 * Declares Retrofit POST calls for award, video, review-status, withdrawal and balance data. None
 * carries a Domain-Name header, so all of them go to the base URL, and each returns a Call for
 * BaseApiClient.await to run.
 */
package com.torreren.business.data.remote.retrofit

import com.torreren.business.data.entity.AbInfo
import com.torreren.business.data.entity.RedpacketAward
import com.torreren.business.data.entity.RedpacketAwardRequest
import com.torreren.business.data.entity.ReviewStatus
import com.torreren.business.data.entity.UserBalance
import com.torreren.business.data.entity.UserRedpacket
import com.torreren.business.data.entity.UserWithdrawRequest
import com.torreren.business.data.entity.VideoCoinAward
import com.torreren.business.data.entity.VideoCoinAwardRequest
import com.torreren.business.data.entity.VideoIndexInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AwardApi {

    /**
     * Paths without a leading slash resolve under the path of the base URL rather than the host
     * root.
     */
    @POST("api/ab/getAbInfo")
    fun getABInfo(): Call<BaseResponse<AbInfo>>

    @POST("api/videoInfo/getVideoIndexInfo")
    fun getVideoIndexInfo(): Call<BaseResponse<VideoIndexInfo>>

    @POST("api/videoInfo/getRvStatus")
    fun getReviewStatus(): Call<BaseResponse<ReviewStatus>>

    /**
     * The BaseRequest body is serialized by Gson before BodyCryptInterceptor rewrites it.
     */
    @POST("api/videoInfo/getRedpacketAward")
    fun getRedpacketAward(@Body data: BaseRequest<RedpacketAwardRequest>): Call<BaseResponse<RedpacketAward>>

    @POST("api/videoInfo/awardVideoCoin")
    fun getVideoCoinAward(@Body data: BaseRequest<VideoCoinAwardRequest>): Call<BaseResponse<VideoCoinAward>>

    /**
     * Returns the raw body as a String, read by the scalars converter rather than parsed by Gson.
     */
    @POST("api/witdhraw/userWithdraw")
    fun userWithdraw(@Body data: BaseRequest<UserWithdrawRequest>): Call<String>

    @POST("api/userBalance/getUserBalance")
    fun getUserBalance(): Call<BaseResponse<UserBalance>>

    @POST("api/userBalance/getUserRedpacket")
    fun getUserRedpacket(): Call<BaseResponse<UserRedpacket>>
}
