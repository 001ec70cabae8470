/*
 * Holds a risk verdict read by Gson, made of black and white list flags, a strategy id, a level, a
 * total score and a list of processing rules.
 */
package com.torreren.business.data.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The defaults false, empty string, 0 and an empty list cover absent keys. An explicit JSON null
 * still stores null, which is why every type is nullable.
 */
@Keep
class RiskInfo(
    @SerializedName("isBlack") var isBlack: Boolean? = false,
    @SerializedName("isWhite") var isWhite: Boolean? = false,
    @SerializedName("strategyId") var strategyId: String? = "",
    @SerializedName("riskLevel") var riskLevel: String? = "",
    @SerializedName("totalScore") var totalScore: Int? = 0,
    @SerializedName("processingRuleList") val processingRuleList: List<RiskInfoProcessingRule>? = ArrayList()
) {

    override fun toString(): String {
        return "RiskInfo(isBlack=$isBlack, isWhite=$isWhite, strategyId=$strategyId, riskLevel=$riskLevel, totalScore=$totalScore, processingRuleList=$processingRuleList)"
    }
}
