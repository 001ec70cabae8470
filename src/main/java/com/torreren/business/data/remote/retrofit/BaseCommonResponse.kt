/*
 * Wraps a response whose code is numeric and whose success flag is boolean, with data left null
 * when absent.
 */
package com.torreren.business.data.remote.retrofit

import androidx.annotation.Keep

@Keep
class BaseCommonResponse<T>(
    var code: Int, var msg: String = "",
    var success: Boolean,
    var data: T? = null
) {
    override fun toString(): String {
        return "BaseCommonResponse(code=$code, msg='$msg', success=$success, data=$data)"
    }
}
