/*
 * Holds a Gson-mapped new-user experiment value and reports whether it puts the user in group B.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AbInfo(
    @SerializedName("newUserAb")
    var newUserAb: Int? = null
) {

    /**
     * 判断是否是新用户ab实验是否是b类用户
     */
    fun isBGroup(): Boolean {
        // A null value or any value other than 1 gives false.
        return newUserAb != null && newUserAb == 1
    }

    override fun toString(): String {
        return "AbInfo(newUserAb=$newUserAb)"
    }
}
