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
     * The feed's widget; QuizManager asks for it once the content SDK has started.
     */
    fun buildDrawWidget(params: DPWidgetDrawParams): IDPWidget? = DPSdk.factory().createDraw(params)
}
