/*
 * Video index data mapped by Gson under its SerializedName keys; every count defaults to 0 when
 * its key is missing.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoIndexInfo(
    @SerializedName("correctNum")
    var correctNum: Int = 0,
    @SerializedName("countDownTime")
    var countDownTime: Int = 0,
    @SerializedName("earning")
    var earning: Int = 0,
    @SerializedName("evenCorrectNum")
    var evenCorrectNum: Int = 0,
    @SerializedName("needVideoNum")
    var needVideoNum: Int = 0,
    @SerializedName("newUser")
    var newUser: Int = 0,
    @SerializedName("particNum")
    var particNum: Int = 0,
    @SerializedName("showRedpacket")
    var showRedpacket: Int = 0,
    @SerializedName("userVideoNum")
    var userVideoNum: Int = 0
) {
    /**
     * 是否是新用户
     */
    fun isNewUser(): Boolean {
        // A newUser value of 0 counts as new, so a response without newUser also reads as a new
        // user.
        return newUser == 0
    }
}
