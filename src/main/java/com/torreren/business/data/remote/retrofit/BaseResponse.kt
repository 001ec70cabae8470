/*
 * Wraps the response envelope, keeping code and success as strings that default to empty.
 */
package com.torreren.business.data.remote.retrofit

import androidx.annotation.Keep

@Keep
class BaseResponse<T>(
    var code: String = "", var msg: String = "",
    var success: String = "",
    var data: T? = null
) {
    override fun toString(): String {
        return "BaseResponse(code='$code', msg='$msg', success='$success', data=$data)"
    }
}
