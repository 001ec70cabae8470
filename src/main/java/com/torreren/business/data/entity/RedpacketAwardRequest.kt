package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * timeStamp is the request's time in epoch milliseconds.
 */
@Keep
class RedpacketAwardRequest(
    @SerializedName("awardType")
    var awardType : Int = 0,
    @SerializedName("envelope")
    var envelope : String = "",
    @SerializedName("timeStamp")
    var timeStamp : Long = 0,

)
