package com.torreren.business.data.remote.retrofit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Request wrapper: a call's parameters go out under "data", as the replies carry theirs.
 */
@Keep
class BaseRequest<T>(
    @SerializedName("data")
    var data: T? = null
)
