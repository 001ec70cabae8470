/*
 * Gson request body whose fields go out under their SerializedName keys; strings default to empty
 * and sex to 0.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The strings are nullable, so an explicit null replaces the empty default.
 */
@Keep
data class WxInfoRequest(
    @SerializedName("headImg")
    var headImg: String? = "",
    @SerializedName("nickname")
    var nickname: String? = "",
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("source")
    var source: String? = "",
    @SerializedName("wxUnionid")
    var wxUnionid: String? = "",
    @SerializedName("wxopenid")
    var wxopenid: String? = ""
)
