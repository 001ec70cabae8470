/*
 * Wraps each TorreRenRemote call in a suspend function that switches to Dispatchers.IO, so callers
 * can await it from any coroutine context. Most methods take a wrapped result from the remote, log
 * its toString under the remote method's name, and return its data, giving null when either the
 * result or its data is null. The WeChat info update and the withdrawal instead get raw JSON and
 * parse it with a fresh Gson into BaseResponse or WithdrawResponse. The class keeps no state of
 * its own beyond the remote, so calls need no set order.
 */
package com.torreren.business.data.repo

import com.google.gson.Gson
import com.torreren.business.data.entity.AbInfo
import com.torreren.business.data.entity.RedpacketAward
import com.torreren.business.data.entity.RedpacketAwardRequest
import com.torreren.business.data.entity.ReviewStatus
import com.torreren.business.data.entity.TabConfigInfo
import com.torreren.business.data.entity.UserBalance
import com.torreren.business.data.entity.UserRedpacket
import com.torreren.business.data.entity.UserWithdrawRequest
import com.torreren.business.data.entity.VideoCoinAward
import com.torreren.business.data.entity.VideoCoinAwardRequest
import com.torreren.business.data.entity.VideoIndexInfo
import com.torreren.business.data.entity.WxInfoRequest
import com.torreren.business.data.entity.WxInfoUpdateResponse
import com.torreren.business.data.entity.WxUserInfo
import com.torreren.business.data.remote.retrofit.BaseResponse
import com.torreren.business.data.remote.retrofit.WithdrawResponse
import com.torreren.common.utils.logd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TorreRenRemote

class GlobalDataRepository(private val networkImpl: TorreRenRemote) {
    /**
     * The log runs only when the result is non-null; a null result skips logging and returns null.
     */
    suspend fun fetchGetUserBalanceCash(): UserRedpacket? = withContext(Dispatchers.IO) {
        val result = networkImpl.getUserRedpacket()
        result?.toString()?.logd("getUserRedpacket")
        result?.data
    }

    suspend fun fetchGetUserBalanceCoin(): UserBalance? = withContext(Dispatchers.IO) {
        val result = networkImpl.getUserBalance()
        result?.toString()?.logd("getUserBalance")
        result?.data
    }

    suspend fun fetchVideoIndexInfo(): VideoIndexInfo? = withContext(Dispatchers.IO) {
        val result = networkImpl.getVideoIndexInfo()
        result?.toString()?.logd("getVideoIndexInfo")
        result?.data
    }

    suspend fun fetchRedpacketAward(request: RedpacketAwardRequest): RedpacketAward? =
        withContext(Dispatchers.IO) {
            val result = networkImpl.getRedpacketAward(request)
            result?.toString()?.logd("getRedpacketAward")
            result?.data
        }

    suspend fun fetchVideoCoinAward(request: VideoCoinAwardRequest): VideoCoinAward? =
        withContext(Dispatchers.IO) {
            val result = networkImpl.getVideoCoinAward(request)
            result?.toString()?.logd("getVideoCoinAward")
            result?.data
        }

    /**
     * Gives null rather than an empty list when the remote result is null.
     */
    suspend fun fetGetTabConfig(): List<TabConfigInfo>? = withContext(Dispatchers.IO) {
        val result = networkImpl.getTabConfig()
        result?.toString()?.logd("getTabConfig")
        result?.data
    }

    suspend fun fetchUpdateWxUserInfo(request: WxInfoRequest): WxInfoUpdateResponse? =
        withContext(Dispatchers.IO) {
            val json = networkImpl.updateWxUserInfo(request)
            // Unlike the other fetches, this result is not logged, and the reply is parsed by hand
            // from JSON.
            val resp = Gson().fromJson(json, BaseResponse::class.java)
            WxInfoUpdateResponse().apply {
                // The match is exact against the string "true", so a reply with "TRUE" or a
                // boolean printed another way gives false.
                status = resp.success == "true"
                // The data must be a String here; any other payload makes the cast throw instead
                // of returning null.
                token = resp.data as String
            }
        }

    suspend fun fetchGetReviewStatus(): ReviewStatus? = withContext(Dispatchers.IO) {
        val result = networkImpl.getReviewStatus()
        result?.toString()?.logd("getReviewStatus")
        result?.data
    }

    suspend fun fetcQueryhWxUserInfo(): WxUserInfo? = withContext(Dispatchers.IO) {
        val result = networkImpl.queryWxUserInfo()
        result?.toString()?.logd("queryWxUserInfo")
        result?.data
    }

    suspend fun fetchGetABInfo(): AbInfo? = withContext(Dispatchers.IO) {
        val result = networkImpl.getABInfo()
        result?.toString()?.logd("getABInfo")
        result?.data
    }
    suspend fun fetchUserWithdraw(request: UserWithdrawRequest): Boolean? = withContext(Dispatchers.IO) {
        val json = networkImpl.userWithdraw(request)
        val response = Gson().fromJson(json, WithdrawResponse::class.java)
        json?.logd("userWithdraw")
        // Comparing the nullable code with 0 always yields a non-null Boolean: a null response or
        // a missing code gives false, and only code 0 gives true.
        response?.code == 0
    }
}
