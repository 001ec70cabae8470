/*
 * Carries the same userIntegral and userMoney keys as UserBalance, both nullable and defaulting to
 * null.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserRedpacket(
    @SerializedName("userIntegral")
    var userIntegral: Int? = null,
    @SerializedName("userMoney")
    var userMoney: Double? = null,
) {
    override fun toString(): String {
        return "UserRedpacket(userIntegral=$userIntegral, userMoney=$userMoney)"
    }
}
