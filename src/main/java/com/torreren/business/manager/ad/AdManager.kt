/*
 * Loads and shows reward-video and splash ads through AdWorkerExt, and turns each ad listener
 * event into a callback for the caller. Reward placements are cached in adInfoMap by placement id.
 * A load method reuses an entry whose load has finished; otherwise it destroys any stale entry,
 * registers a per-id handler, then creates, loads and stores a new AdWorkerExt. Each listener
 * event is first turned by assembleEcpmCallback into an AdCallbackData that carries an ecpm
 * snapshot, an encrypted signature and a result code, then goes to the handler found in
 * onRewardCallbackMap. Close, load failure and show failure destroy the placement and remove it
 * from both maps, so the next load starts fresh, while splash ads share one splashAdExt field and
 * one splash callback.
 */
package com.torreren.business.manager.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.google.gson.GsonBuilder
import com.telmeno.core.adcore.core.AdWorkerParams
import com.telmeno.core.base.common.ad.CyvoFenRequest
import com.telmeno.core.ext.AdWorkerExt
import com.telmeno.core.ext.SimpleAdListenerExt
import com.torreren.business.R
import com.torreren.common.utils.CryptoHelper
import com.torreren.common.utils.res2Str
import java.util.Date
import kotlin.LazyThreadSafetyMode
import unnamed.logd

class AdManager : BaseAdManager() {


    /**
     * Shared instance, created on first access under a lock; the load methods register their
     * handlers through this instance.
     */
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdManager()
        }
    }

    /**
     * Load state per reward placement id. An entry is written when a load starts, marked loaded by
     * onAdLoaded and removed by destroyRewardVideo; when an id has no entry, lookups fall back to
     * defaults such as ecpm 0.0 and false flags.
     */
    private val adInfoMap: MutableMap<String, AdLoadInfo> = mutableMapOf()

    /**
     * Holds the current splash worker; each loadSplashAd call overwrites it, and the splash
     * callback destroys whichever worker it holds at that moment.
     */
    private var splashAdExt: AdWorkerExt? = null

    /**
     * Builds the AdCallbackData for one event of placement adId: picks a code and message by type,
     * snapshots the loaded ad's ecpm and source fields into an EcpmInfo, encrypts its JSON into
     * signE and flags a repeat. Example: loadFail with msg "timeout" gives code 2, error_message
     * "timeout" and isEcpmSuccess false; with msg null the message becomes an empty string.
     */
    private fun assembleEcpmCallback(adId: String, type: CallBackType, msg: String? = null): AdCallbackData {
        var errorCode = 0
        var ecpmSuccess = true
        var errorMessage = msg
        when (type) {
            // A show failure always uses the localized play-failed text with code 3, whatever msg
            // was passed.
            CallBackType.willShowFail -> {
                ecpmSuccess = false
                errorMessage = R.string.text_ad_play_failed.res2Str()
                errorCode = 3
            }

            CallBackType.loaded -> {
                errorCode = 0
                errorMessage = ""
                ecpmSuccess = true
            }

            CallBackType.loadFail -> {
                ecpmSuccess = false
                if (errorMessage == null) {
                    errorMessage = ""
                }
                errorCode = 2
            }

            // A close counts as a success: ecpmSuccess keeps its initial true and the code is 0.
            CallBackType.close -> {
                errorMessage = ""
                errorCode = 0
            }

            else -> {
                // Every other type, such as willShowSuccess or click, reports code 0 but with
                // ecpmSuccess false.
                ecpmSuccess = false
                errorMessage = ""
                errorCode = 0
            }
        }
        var ecpmInfo = EcpmInfo()
        ecpmInfo.adId = adId
        // Each field falls back to 0.0 or an empty string when the placement has no entry or its
        // worker has no adInfo yet, for example on a load failure before any ad arrived.
        ecpmInfo.ecpm = adInfoMap[adId]?.adWorkerExt?.adWorkerExt?.adInfo?.ecpm ?: 0.0
        ecpmInfo.sourceSessionId = adInfoMap[adId]?.adWorkerExt?.adWorkerExt?.adInfo?.sessionId ?: ""
        ecpmInfo.adCodeId = adInfoMap[adId]?.adWorkerExt?.adWorkerExt?.adInfo?.adCodeId ?: ""
        ecpmInfo.sourceId = adInfoMap[adId]?.adWorkerExt?.adWorkerExt?.adInfo?.sourceId ?: ""
        ecpmInfo.isEcpmSuccess = ecpmSuccess
        // The millisecond timestamp is part of the JSON that is encrypted into signE.
        ecpmInfo.timestamp = (Date()).time
        // HTML escaping is off, so characters such as < or = in string fields stay literal in the
        // JSON instead of becoming unicode escapes.
        val gson = GsonBuilder().disableHtmlEscaping().create()
        val objJsonString = gson.toJson(ecpmInfo)
        logd("Quiz", "objJsonString=$objJsonString")
        var oadcallbackData = AdCallbackData()

        // preLoad and canReward are read from the cached entry, so canReward is true only after
        // onRewardFinish has run for the current load.
        oadcallbackData.preLoad = adInfoMap[adId]?.preLoad ?: false
        oadcallbackData.canReward = adInfoMap[adId]?.canReward ?: false
        oadcallbackData.callBackType = type
        oadcallbackData.adId = ecpmInfo.adId
        oadcallbackData.code = errorCode
        oadcallbackData.ecpm = ecpmInfo.ecpm
        oadcallbackData.error_message = errorMessage


        // If CryptoHelper.instance is null, the signature is an empty string.
        oadcallbackData.signE = CryptoHelper.instance?.encryptToHex(objJsonString) ?: ""
        logd("Quiz", "signE=" + oadcallbackData.signE)

        //如果当前返回的信息跟最后一次返回的值相同，标记为重复（code=4）
        if (adInfoMap[adId]?.lastEncryptStr == oadcallbackData.signE) {
            oadcallbackData.code = 4
        }
        // The signature is stored after the comparison, so each event is checked against the
        // previous event for the same id. With no entry, the lookup is null and never equals
        // signE, so code 4 is not set and nothing is stored.
        adInfoMap[adId]?.lastEncryptStr = oadcallbackData.signE

        return oadcallbackData
    }

    /**
     * Starts or reuses a reward video for adPlacmentId. Returns the new AdPlacementInfo when a
     * load was started, or the cached one when its load had already finished. OnClose receives the
     * close event and OnFail receives load and show failures; a caller can check rewardVideoLoaded
     * before showRewardVideo, unless preLoad is false and the ad shows itself on load.
     */
    fun loadPreLoadRewardAd(
        mContext: Context,
        adPlacmentId: String,
        preLoad: Boolean? = true,
        OnFail: ((adCallBack: AdCallbackData) -> Unit)? = null,
        OnClose: (adCallBack: AdCallbackData) -> Unit,
    ): AdPlacementInfo? {
        var adPlacementInfo = AdPlacementInfo()
        adPlacementInfo.adPlacmentId = adPlacmentId
        // A cached placement is reused only once its load has completed. An entry that is still
        // loading is destroyed and replaced, along with its callback, by a new load.
        if (adInfoMap[adPlacmentId] == null || adInfoMap[adPlacmentId]?.loaded != true) {

            // destroyRewardVideo clears onRewardCallbackMap for this id, and the listener below
            // reads that map, so the clearing runs before the new handler is registered.
            adInfoMap[adPlacmentId]?.let { destroyRewardVideo(it.adWorkerExt) }
            instance.adRewardCallBack(adPlacmentId) {
                // Each ending event goes to the caller first and then destroys the placement. The
                // AdCallbackData the caller gets was built while the entry still existed; after
                // this, adInfoMap lacks the id, so the next load creates a new worker.
                if (it!!.callBackType == CallBackType.close) {
                    OnClose(it)
                    adInfoMap[it!!.adId]?.let { it1 -> destroyRewardVideo(it1.adWorkerExt) }
                }
                if (it.callBackType == CallBackType.loadFail) {
                    OnFail?.let { it1 -> it1(it) }
                    adInfoMap[it.adId]?.let { it1 -> destroyRewardVideo(it1.adWorkerExt) }
                }
                if (it.callBackType == CallBackType.willShowFail) {
                    OnFail?.let { it1 -> it1(it) }
                    adInfoMap[it.adId]?.let { it1 -> destroyRewardVideo(it1.adWorkerExt) }
                }

            }
            var n = CyvoFenRequest(adPlacmentId)
            // The listener captures this same object, which is stored in adInfoMap below, so
            // onRewardFinish sets canReward on the cached entry.
            var adInfo = AdLoadInfo()


            val adWorkerExt = AdWorkerExt(mContext, n, null, object : SimpleAdListenerExt() {
                override fun onAdClicked() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdClicked")
                }

                override fun onRewardFinish() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onRewardFinish")
                    // assembleEcpmCallback reads this flag, so a later close event reports
                    // canReward true.
                    adInfo.canReward = true
                }

                override fun onAdShowFailed() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdShowFailed")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.willShowFail
                        )
                    )

                }

                override fun onAdClosed() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdClosed")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.close
                        )
                    )

                }

                override fun onAdFailed(msgId: String?) {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdFailed=${msgId}")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.loadFail, msgId
                        )
                    )


                }

                override fun onAdLoaded() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdLoaded")
                    // canReward is reset to false and the entry is marked loaded, which makes the
                    // next call for this id reuse it instead of reloading.
                    adInfo.preLoad = preLoad
                    adInfo.canReward = false
                    adInfo.loaded = true
                    adInfoMap[adPlacmentId]?.preLoad = preLoad
                    adInfoMap[adPlacmentId]?.loaded = true
                    adInfoMap[adPlacmentId]?.adWorkerExt?.adWorkerExt?.trackMGet()

                    // preLoad false means show at once, and mContext must then be an Activity or
                    // the cast throws ClassCastException. A null preLoad is treated like true and
                    // only caches the ad.
                    if (preLoad == false) {
                        adInfoMap[adPlacmentId]?.adWorkerExt?.adWorkerExt?.show((mContext as Activity))
                    }

                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.loaded
                        )
                    )
                }
            }).also {
                it.trackMPrepare()
                it.load()
            }

            adPlacementInfo.adWorkerExt = adWorkerExt
            adInfo.adId = adPlacmentId
            // adInfo.adWorkerExt holds the whole AdPlacementInfo, which is why onAdLoaded and
            // assembleEcpmCallback reach the worker through adWorkerExt.adWorkerExt.
            adInfo.adWorkerExt = adPlacementInfo
            adInfo.context = mContext
            // A fresh load starts with an empty last signature for repeat detection.
            adInfo.lastEncryptStr = ""
            adInfoMap [adInfo.adId!!] = adInfo
            return adPlacementInfo
        }
        // Reached only when a finished load is cached. Nothing is reloaded and no new handler is
        // registered, so the callbacks passed in this call are not used, and events keep going to
        // the handler from the earlier call.
        return adInfoMap[adPlacmentId]?.adWorkerExt
    }

    /**
     *加载普通奖励视频
     */
    fun loadQuziRewardAd(
        mContext: Context,
        adPlacmentId: String,
        preLoad: Boolean? = true,
        OnFail: ((adCallBack: AdCallbackData) -> Unit)? = null,
        OnShow: (() -> Unit)? = null,
        OnClose: (adCallBack: AdCallbackData) -> Unit,
    ): AdPlacementInfo? {
        // Same flow as loadPreLoadRewardAd, with one addition: the listener also reports
        // onAdShowed as willShowSuccess, which the handler forwards to OnShow.
        var adPlacementInfo = AdPlacementInfo()
        adPlacementInfo.adPlacmentId = adPlacmentId
        if (adInfoMap[adPlacmentId] == null || adInfoMap[adPlacmentId]?.loaded != true) {

            adInfoMap[adPlacmentId]?.let { destroyRewardVideo(it.adWorkerExt) }
            instance.adRewardCallBack(adPlacmentId) {
                if (it!!.callBackType == CallBackType.close) {
                    OnClose(it)
                    adInfoMap[it!!.adId]?.let { it1 -> destroyRewardVideo(it1.adWorkerExt) }
                }
                // willShowSuccess only notifies the caller; the placement stays alive until a
                // close or a failure.
                if (it.callBackType == CallBackType.willShowSuccess) {
                    OnShow?.let { it1 -> it1() }
                }
                if (it.callBackType == CallBackType.loadFail) {
                    OnFail?.let { it1 -> it1(it) }
                    adInfoMap[it.adId]?.let { it1 -> destroyRewardVideo(it1.adWorkerExt) }
                }
                if (it.callBackType == CallBackType.willShowFail) {
                    OnFail?.let { it1 -> it1(it) }
                    adInfoMap[it.adId]?.let { it1 -> destroyRewardVideo(it1.adWorkerExt) }
                }
            }
            var n = CyvoFenRequest(adPlacmentId)
            var adInfo = AdLoadInfo()


            val adWorkerExt = AdWorkerExt(mContext, n, null, object : SimpleAdListenerExt() {
                override fun onAdClicked() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdClicked")
                }

                override fun onRewardFinish() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onRewardFinish")
                    adInfo.canReward = true
                }

                override fun onAdShowFailed() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdShowFailed")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.willShowFail
                        )
                    )

                }

                override fun onAdClosed() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdClosed")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.close
                        )
                    )

                }

                // assembleEcpmCallback handles willShowSuccess in its else branch, so this event
                // carries code 0 with isEcpmSuccess false.
                override fun onAdShowed() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdShowed")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.willShowSuccess
                        )
                    )

                }

                override fun onAdFailed(msgId: String?) {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdFailed=${msgId}")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.loadFail, msgId
                        )
                    )

                }

                override fun onAdLoaded() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdLoaded")
                    adInfo.preLoad = preLoad
                    adInfo.canReward = false
                    adInfo.loaded = true
                    adInfoMap[adPlacmentId]?.preLoad = preLoad
                    adInfoMap[adPlacmentId]?.loaded = true
                    adInfoMap[adPlacmentId]?.adWorkerExt?.adWorkerExt?.trackMGet()

                    if (preLoad == false) {
                        adInfoMap[adPlacmentId]?.adWorkerExt?.adWorkerExt?.show((mContext as Activity))
                    }

                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.loaded
                        )
                    )
                }
            }).also {
                it.trackMPrepare()
                it.load()
            }

            adPlacementInfo.adWorkerExt = adWorkerExt
            adInfo.adId = adPlacmentId
            adInfo.adWorkerExt = adPlacementInfo
            adInfo.context = mContext
            adInfo.lastEncryptStr = ""
            adInfoMap[adInfo.adId!!] = adInfo
            return adPlacementInfo
        }
        return adInfoMap[adPlacmentId]?.adWorkerExt
    }


    /**
     *加载红包奖励视频
     */
    fun loadRedPackRewardAd(
        mContext: Context,
        adPlacmentId: String,
        preLoad: Boolean? = true,
        OnFail: ((adCallBack: AdCallbackData) -> Unit)? = null,
        OnClose: (adCallBack: AdCallbackData) -> Unit,
    ): AdPlacementInfo? {
        // Same flow as loadPreLoadRewardAd: there is no show-success event, and OnFail covers both
        // load and show failures.
        var adPlacementInfo = AdPlacementInfo()
        adPlacementInfo.adPlacmentId = adPlacmentId
        if (adInfoMap[adPlacmentId] == null || adInfoMap[adPlacmentId]?.loaded != true) {

            adInfoMap[adPlacmentId]?.let { destroyRewardVideo(it.adWorkerExt) }
            instance.adRewardCallBack(adPlacmentId) {
                if (it!!.callBackType == CallBackType.close) {
                    OnClose(it)
                    adInfoMap[it!!.adId]?.let { it1 -> destroyRewardVideo(it1.adWorkerExt) }
                }
                if (it.callBackType == CallBackType.loadFail) {
                    OnFail?.let { it1 -> it1(it) }
                    adInfoMap[it.adId]?.let { it1 -> destroyRewardVideo(it1.adWorkerExt) }
                }
                if (it.callBackType == CallBackType.willShowFail) {
                    OnFail?.let { it1 -> it1(it) }
                    adInfoMap[it.adId]?.let { it1 -> destroyRewardVideo(it1.adWorkerExt) }
                }
            }
            var n = CyvoFenRequest(adPlacmentId)
            var adInfo = AdLoadInfo()


            val adWorkerExt = AdWorkerExt(mContext, n, null, object : SimpleAdListenerExt() {
                override fun onAdClicked() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdClicked")
                }

                override fun onRewardFinish() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onRewardFinish")
                    adInfo.canReward = true
                }

                override fun onAdShowFailed() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdShowFailed")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.willShowFail
                        )
                    )

                }

                override fun onAdClosed() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdClosed")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.close
                        )
                    )

                }

                override fun onAdFailed(msgId: String?) {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdFailed=${msgId}")
                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.loadFail, msgId
                        )
                    )

                }

                override fun onAdLoaded() {
                    logd("Quiz", "loadRewardAd adPlacmentId=${adPlacmentId} onAdLoaded")
                    adInfo.preLoad = preLoad
                    adInfo.canReward = false
                    adInfo.loaded = true
                    adInfoMap[adPlacmentId]?.preLoad = preLoad
                    adInfoMap[adPlacmentId]?.loaded = true
                    adInfoMap[adPlacmentId]?.adWorkerExt?.adWorkerExt?.trackMGet()

                    // As in the other loaders, preLoad false shows the ad at once and requires
                    // mContext to be an Activity.
                    if (preLoad == false) {
                        adInfoMap[adPlacmentId]?.adWorkerExt?.adWorkerExt?.show((mContext as Activity))
                    }

                    (onRewardCallbackMap[adPlacmentId])?.invoke(
                        assembleEcpmCallback(
                            adPlacmentId,
                            CallBackType.loaded
                        )
                    )
                }
            }).also {
                it.trackMPrepare()
                it.load()
            }

            adPlacementInfo.adWorkerExt = adWorkerExt
            adInfo.adId = adPlacmentId
            adInfo.adWorkerExt = adPlacementInfo
            adInfo.context = mContext
            adInfo.lastEncryptStr = ""
            adInfoMap[adInfo.adId!!] = adInfo
            return adPlacementInfo
        }
        return adInfoMap[adPlacmentId]?.adWorkerExt
    }

    /**
     * Returns false for a null placement, a null id, an id with no entry or an entry still
     * loading; an entry removed by destroyRewardVideo also reads as false.
     */
    fun rewardVideoLoaded(adPlacementInfo: AdPlacementInfo?): Boolean {
        return adInfoMap[adPlacementInfo?.adPlacmentId ?: return false]?.loaded ?: false
    }


    /**
     * Destroys the worker, then removes the handler and the cache entry for the id. A null
     * argument or null id stops after the destroy attempt and leaves both maps unchanged; a second
     * call for the same id finds no keys left to remove.
     */
    fun destroyRewardVideo(adPlacementInfo: AdPlacementInfo?) {
        adPlacementInfo?.adWorkerExt?.destroy()
        onRewardCallbackMap.remove(adPlacementInfo?.adPlacmentId ?: return)
        adInfoMap.remove(adPlacementInfo?.adPlacmentId ?: return)
    }

    /**
     * Shows a placement returned by a load method; mContext must be an Activity. Nothing happens
     * for a null placement or one without a worker, and the loaded flag is not checked here.
     */
    fun showRewardVideo(mContext: Context, adPlacementInfo: AdPlacementInfo?) {

        adPlacementInfo?.adWorkerExt?.show((mContext as Activity))
    }


    /**
     * Loads a splash ad into adContainer and calls OnFinish once the splash is over: on close,
     * skip, video finish, load failure or show failure. With isReview true, a loaded ad is
     * reported as loadFail and never shown, so OnFinish runs right after the load.
     */
    fun loadSplashAd(
        mContext: Context,
        adPlacmentId: String,
        adContainer: ViewGroup,
        isReview: Boolean,
        OnFinish: () -> Unit,
    ) {

        // Click and loaded fall into the else branch and do nothing. Every ending event calls
        // OnFinish before destroying the current splashAdExt.
        instance.adSplashCallBack {
            when (it) {
                CallBackType.close -> {
                    OnFinish()
                    splashAdExt?.destroy()
                }

                CallBackType.loadFail -> {
                    OnFinish()
                    splashAdExt?.destroy()
                }

                CallBackType.willShowFail -> {
                    OnFinish()
                    splashAdExt?.destroy()
                }

                CallBackType.playFinish -> {
                    OnFinish()
                    splashAdExt?.destroy()
                }

                else -> {}
            }
        }
        var mAdWorkerParams = AdWorkerParams()
        mAdWorkerParams.bannerContainer = adContainer
        splashAdExt = AdWorkerExt(mContext, CyvoFenRequest(adPlacmentId), mAdWorkerParams, object : SimpleAdListenerExt() {
            override fun onAdLoaded() {
                logd("Quiz", "loadSplashAd adPlacmentId=${adPlacmentId} onAdLoaded")
                // In review mode the ad is loaded but reported as a load failure and not shown,
                // which ends the splash through OnFinish.
                if (isReview) {
                    onSplashCallback?.invoke(CallBackType.loadFail)
                } else {
                    onSplashCallback?.invoke(CallBackType.loaded)
                    // The ad is shown after the loaded event, which the splash callback ignores;
                    // mContext must be an Activity.
                    splashAdExt?.show((mContext as Activity))
                }
            }

            override fun onAdFailed(msg: String?) {
                logd("Quiz", "loadSplashAd adPlacmentId=${adPlacmentId} onAdFailed=${msg}")
                onSplashCallback?.invoke(CallBackType.loadFail)
            }

            override fun onAdClosed() {
                logd("Quiz", "loadSplashAd adPlacmentId=${adPlacmentId} onAdClosed")
                onSplashCallback?.invoke(CallBackType.close)
            }

            override fun onAdShowFailed() {
                logd("Quiz", "loadSplashAd adPlacmentId=${adPlacmentId} onAdShowFailed")
                onSplashCallback?.invoke(CallBackType.willShowFail)
            }

            override fun onAdClicked() {
                logd("Quiz", "loadSplashAd adPlacmentId=${adPlacmentId} onAdClicked")
                onSplashCallback?.invoke(CallBackType.click)
            }

            override fun onVideoFinish() {
                logd("Quiz", "loadSplashAd adPlacmentId=${adPlacmentId} onVideoFinish")
                onSplashCallback?.invoke(CallBackType.playFinish)
            }

            override fun onSkippedVideo() {
                logd("Quiz", "loadSplashAd adPlacmentId=${adPlacmentId} onSkippedVideo")
                // A skip is reported as close, so it also ends the splash through OnFinish.
                onSplashCallback?.invoke(CallBackType.close)
            }
        })
        // load() is called only after splashAdExt is assigned, because the listener reads that
        // field when it shows the ad.
        splashAdExt?.load()

    }

}
