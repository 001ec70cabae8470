package com.torreren.business.manager.quiz

import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget

/**
 * Makes the quiz's short-video draw feed through the content SDK.
 */
class QuizHoldManager private constructor() {

    companion object {
        val instance: QuizHoldManager by lazy { QuizHoldManager() }
    }

    /**
     * The feed's widget, or null while the content SDK has not started.
     */
    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget? =
        if (DPSdk.isInitSuccess()) DPSdk.factory().createDraw(params) else null
}
