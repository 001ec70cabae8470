/*
 * Gson response holding a status flag and a token, both null when their keys are missing.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WxInfoUpdateResponse(
    @SerializedName("status")
    var status: Boolean? = null,
    @SerializedName("token")
    var token: String? = null
)
