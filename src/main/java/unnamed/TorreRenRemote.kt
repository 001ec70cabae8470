/*
 * Exposes award, withdrawal, balance, review status, Wx user, tab and grouping-config calls as
 * suspend functions. Each one takes an API call from an inherited client field and hands it to the
 * inherited await, so callers get results inside a coroutine.
 */
package unnamed

import com.torreren.business.data.entity.RedpacketAwardRequest
import com.torreren.business.data.entity.UserWithdrawRequest
import com.torreren.business.data.entity.VideoCoinAwardRequest
import com.torreren.business.data.entity.WxInfoRequest
import com.torreren.business.data.remote.retrofit.BaseApiClient
import com.torreren.business.data.remote.retrofit.BaseRequest

class TorreRenRemote: BaseApiClient() {

    suspend fun getABInfo() = await(awardApi.getABInfo())

    suspend fun getUserRedpacket() = await(awardApi.getUserRedpacket())

    suspend fun getVideoIndexInfo() = await(awardApi.getVideoIndexInfo())

    /**
     * Calls that take a request wrap it in BaseRequest before sending, as do userWithdraw and
     * updateWxUserInfo.
     */
    suspend fun getVideoCoinAward(request: VideoCoinAwardRequest) = await(
        awardApi.getVideoCoinAward(BaseRequest(request))
    )

    suspend fun getRedpacketAward(request: RedpacketAwardRequest) = await(
        awardApi.getRedpacketAward(BaseRequest(request))
    )

    suspend fun userWithdraw(request: UserWithdrawRequest) = await(
        awardApi.userWithdraw(BaseRequest(request))
    )

    suspend fun getUserBalance() = await(awardApi.getUserBalance())

    suspend fun getReviewStatus() = await(awardApi.getReviewStatus())

    suspend fun queryWxUserInfo() = await(wxUserApi.queryWxUserInfo())
    /**
     * The public name differs from the API method updtateWxUserInfo it delegates to.
     */
    suspend fun updateWxUserInfo(request: WxInfoRequest) = await(wxUserApi.updtateWxUserInfo(BaseRequest(request)))
    suspend fun getTabConfig() = await(tabConfigApi.getTabConfig())
    suspend fun getListGroupingConfigInfo() = await(abTestApi.getListGroupingConfigInfo())
}
