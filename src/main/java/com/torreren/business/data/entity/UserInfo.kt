/*
 * User profile read from JSON by Gson, each field matched by its @SerializedName key. When a key
 * is absent, the numeric fields stay 0 and the flags stay false, while the URL, name and text
 * fields stay null.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class UserInfo(
    @SerializedName("avatarUrl")
    var avatarUrl: String? = null,
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("coin")
    var coin: Int = 0,
    @SerializedName("todayCoin")
    var todayCoin: Int = 0,
    @SerializedName("totalAddCoin")
    var totalAddCoin: Int = 0,
    @SerializedName("invitedCoin")
    var invitedCoin: Int = 0,
    @SerializedName("remian")
    var remian: Float = 0f,
    @SerializedName("signCount")
    var signCount: Int = 0,
    @SerializedName("lastSign")
    var lastSign: Long = 0,
    @SerializedName("receiveCoupon")
    var receiveCoupon: Boolean = false,
    @SerializedName("login")
    var login: Boolean = false,
    @SerializedName("showInvitedCodeButton")
    var showInvitedCodeButton: Boolean = false,
    @SerializedName("goldPigUrl")
    var goldPigUrl: String? = null,
    @SerializedName("jumpUrl")
    var jumpUrl: String? = null,
    @SerializedName("withdrawFailureContent")
    var withdrawFailureContent: String? = null,
    @SerializedName("popUpTitle")
    var popUpTitle: String? = null,
    @SerializedName("popUpContent")
    var popUpContent: String? = null,
) {

}
