/*
 * Bundles the optional fields of one action request for Gson. Each property is nullable with a
 * null default, and each JSON key equals its property name.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * By default Gson leaves null fields out when serializing, so the request body holds only the
 * properties a caller has set.
 */
@Keep
class RequestAction(
    @SerializedName("activityType")
    var activityType: String? = null,
    @SerializedName("ecpmStr")
    var ecpmStr: String? = null,
    @SerializedName("epStr")
    var epStr: String? = null,
    @SerializedName("expandStr")
    var expandStr: String? = null,
    @SerializedName("isAddCoin")
    var isAddCoin: Boolean? = null,
    @SerializedName("isNewUser")
    var isNewUser: Boolean? = null,
    @SerializedName("withdrawType")
    var withdrawType: Int? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("taskStr")
    var taskStr: String? = null,
    @SerializedName("stepSecr")
    var stepSecr: String? = null,
    @SerializedName("version")
    var version: String? = null,
    @SerializedName("date")
    var date: String? = null

)
