package com.torreren.business.data.entity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

// 风险处理规则
@Keep
class RiskInfoProcessingRule(
    @SerializedName("result")
    var result: Int = 0,
    @SerializedName("ruleId")
    var ruleId: String = "",
)
