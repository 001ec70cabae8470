/*
 * Defines the shared data types for ad loading, eCPM and callbacks. It also keeps a registry of
 * listeners: reward callbacks keyed by ad id, and a single splash callback. Subclasses inherit the
 * registry.
 */
package com.torreren.business.manager.ad

import android.content.Context
import androidx.annotation.Keep
import com.telmeno.core.ext.AdWorkerExt

open class BaseAdManager {
    enum class AdType {
        Splash, Rewarded, Interstitial, Banner
    }

    /**
     * Keep stops code shrinking from renaming or removing this class and its fields.
     */
    @Keep
    class EcpmInfo {
        var adId: String = ""
        var adCodeId: String = ""
        var sourceId: String = ""
        var sourceSessionId: String = ""
        var isEcpmSuccess: Boolean = false
        var ecpm: Double = 0.0
        var timestamp = 0L
    }

    class AdPlacementInfo {
        var adWorkerExt: AdWorkerExt? = null
        var adPlacmentId: String = ""
    }

    class AdLoadInfo {
        /**
         * Holds an AdPlacementInfo, not the worker itself. Reaching the AdWorkerExt takes a second
         * step through adWorkerExt.adWorkerExt.
         */
        var adWorkerExt: AdPlacementInfo? = null
        var context: Context? = null
        var adId: String = ""
        var preLoad: Boolean? = false
        var loaded: Boolean? = false
        var canReward: Boolean = false
        var lastEncryptStr: String = ""//上次加密e

    }


    open class AdCallbackData {
        var callBackType = CallBackType.loadFail
        var signE: String = ""
        var code = 0
        var adId: String = ""
        var error_message: String? = ""
        var canReward: Boolean = false
        /**
         * This defaults to true, while AdLoadInfo.preLoad defaults to false.
         */
        var preLoad: Boolean = true
        var ecpm: Double = 0.0
    }

    enum class CallBackType {
        loaded,
        loadFail,
        preLoad,

        willShow,
        willShowSuccess,
        willShowFail,
        close,
        click,

        playStart,
        playFinish,
        rewardFinish
    }


    var onRewardCallbackMap: MutableMap<String, (AdCallbackData) -> Unit> = mutableMapOf()
    var onSplashCallback: ((CallBackType) -> Unit)? = null

    fun adRewardCallBack(adId: String, OnCallback: (AdCallbackData) -> Unit) {
        // Only one callback is kept per ad id. Registering again for the same id replaces the
        // earlier one.
        onRewardCallbackMap[adId] = OnCallback
    }

    fun adSplashCallBack(OnCallback: (CallBackType) -> Unit) {
        // Only one splash callback is held. Each registration replaces the previous one.
        onSplashCallback = OnCallback
    }

}
