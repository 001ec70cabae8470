package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 看完广告奖励请求
 */
@Keep
data class VideoCoinAwardRequest(
    @SerializedName("awardType")
    var awardType: Int = 0,
    @SerializedName("timeStamp")
    var timeStamp: Long = 0
)
