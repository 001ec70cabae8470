/*
 * Holds a response envelope with a numeric code, a message and optional data, with code starting
 * at -1.
 */
package com.torreren.business.data.remote.retrofit

import androidx.annotation.Keep

@Keep
class WithdrawResponse<T>(
    var code: Int = -1, var msg: String = "",
    var data: T? = null
) {
    override fun toString(): String {
        return "WithdrawResponse(code=$code, msg='$msg', data=$data)"
    }
}
