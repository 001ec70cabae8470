/*
 * Holds two nullable money amounts from a red packet award response, mapped by Gson. toString
 * prints both amounts and shows null for any that are missing.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RedpacketAward(

    @SerializedName("awardMoeny")
    var awardMoeny: Double? = null,

    @SerializedName("userRedpacket")
    var userRedpacket: Double? = null
) {
    override fun toString(): String {
        return "RedpacketAward(awardMoeny=$awardMoeny, userRedpacket=$userRedpacket)"
    }
}
