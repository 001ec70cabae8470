/*
 * Carries one activity entrance entry, including jump type, position index, icon, title, text and
 * jump target, mapped by Gson from matching JSON keys.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ActivityEntranceConfigBean(
    @SerializedName("jumpType")
    var jumpType: Int = 0,
    @SerializedName("index")
    var index: Int = 0,
    @SerializedName("iconUrl")
    var iconUrl: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("jumpUrl")
    var jumpUrl: String? = null,
)
