package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * timeStamp is an Int, so its value must fit in 32 bits.
 */
@Keep
class RedpacketAwardRequest(
    @SerializedName("awardType")
    var awardType : Int = 0,
    @SerializedName("envelope")
    var envelope : String = "",
    @SerializedName("timeStamp")
    var timeStamp : Int = 0,

)
