/*
 * Withdrawal request mapped by Gson, with amount defaulting to 0.00, externalId to empty,
 * withdrawKind to 1 and withdrawType to 0.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserWithdrawRequest(
    @SerializedName("amount")
    var amount: Double = 0.00, // amount
    @SerializedName("externalId")
    var externalId: String = "", // externalId
    @SerializedName("withdrawKind")
    var withdrawKind: Int = 1, // withdrawKind
    @SerializedName("withdrawType")
    var withdrawType: Int = 0, // withdrawType
) {
    /**
     * Only externalId is wrapped in single quotes, so an empty id shows as ''.
     */
    override fun toString(): String {
        return "UserWithdrawRequest(amount=$amount, externalId='$externalId', withdrawKind=$withdrawKind, withdrawType=$withdrawType)"
    }
}
