package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 看完广告奖励
 */
@Keep
data class VideoCoinAward(
    @SerializedName("awardCoin")
    var awardCoin: Double? = null,
    @SerializedName("userBalance")
    var userBalance: Double? = null
)
