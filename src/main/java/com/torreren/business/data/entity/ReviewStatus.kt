/*
 * Wraps a nullable review status code mapped by Gson. toString shows null when the key is absent.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ReviewStatus(
    @SerializedName("reviewStatus")
    var reviewStatus: Int? = null
) {
    override fun toString(): String {
        return "ReviewStatus(reviewStatus=$reviewStatus)"
    }
}
