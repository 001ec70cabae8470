/*
 * User record with no SerializedName annotations, unlike its neighbours; numeric fields default to
 * 0 and strings to null.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep

@Keep
data class WxUserInfo(
    var id: Int? = 0,
    var prdId: String? = null,
    var deviceId: String? = null,
    var appVersion: Int? = 0,
    var wxOpenid: String? = null,
    var nickname: String? = null,
    var headImg: String? = null,
    var ctime: String? = null,
    var utime: String? = null,
    var updateNum: Int? = 0,
    var wxUnionid: String? = null,
    var sex: Int? = 0
)
