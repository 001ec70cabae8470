/*
 * Describes one grouping configuration record as Gson reads it. Every field is nullable and
 * defaults to null, so callers must handle any key the JSON leaves out.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GroupingConfigInfo(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("prdId")
    var prdId: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("deviceLastLetter")
    var deviceLastLetter: String? = null,
    @SerializedName("configData")
    var configData: String? = null,
    @SerializedName("status")
    var status: Int? = null
)
