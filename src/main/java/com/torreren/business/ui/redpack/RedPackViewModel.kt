/*
 * Runs a cash red-packet flow built around a rewarded video ad. An open click shows the loaded ad,
 * or toasts and starts a reload. When the ad callback allows a reward, it requests the award using
 * the ad's signE, with awardType 1. The result updates the observable amount and display string
 * and notifies the registered listener. It then refreshes the entrance countdown, moves the step
 * to 3 and loads the next ad. Closing the dialog moves the step back to 1.
 */
package com.torreren.business.ui.redpack

import android.view.View
import com.torreren.business.R
import com.torreren.business.base.BaseViewModel
import com.torreren.business.data.entity.RedpacketAwardRequest
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.business.manager.AwardManager
import com.torreren.business.manager.CoinCashManager
import com.torreren.business.manager.EntranceUIManager
import com.torreren.business.manager.ad.AdManager
import com.torreren.business.manager.ad.BaseAdManager
import com.torreren.business.report.ReportManager
import com.torreren.business.ui.main.MainActivity
import com.torreren.common.activity.ActivityStackManager
import com.torreren.common.bindingadapter.BindingCallback
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.DoubleObservableField
import com.torreren.common.utils.IntObservableField
import com.torreren.common.utils.StringObservableField
import com.torreren.common.utils.res2Str
import com.torreren.common.utils.save2BitHalfUp
import com.torreren.common.utils.shortToast
import kotlinx.coroutines.async
import unnamed.Logger
import java.util.Date

class RedPackViewModel constructor(private val repository: GlobalDataRepository) : BaseViewModel() {


    /**
     * Set through registerClickableCashRedPackWxEntranceListener and executed with true only after
     * a response carries a non-null awardMoeny.
     */
    var clickableCashRedPackWxEntranceListener: BindingCommand<Boolean>? = null

    //现金红包入口打开-对应的激励位
    var cashRedPackAdWorkerExt: BaseAdManager.AdPlacementInfo? = null

    /**
     * Works only after loadRewardVideo has stored a placement in cashRedPackAdWorkerExt. If
     * MainActivity is not on the stack while the ad is loaded, the click returns without showing
     * or reloading.
     */
    val cashRedPackOpenClicked: BindingCommand<View> = BindingCommand(object :
        BindingCallback<View> {
        override fun call(t: View) {
            ReportManager.INSTANCE.reportCashRed1()
            with(AdManager.instance) {
                if (rewardVideoLoaded(cashRedPackAdWorkerExt)) {
                    val activity: MainActivity =
                        ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity ?: return

                    showRewardVideo(activity, cashRedPackAdWorkerExt)
                } else {
                    ApplicationHolder.app.shortToast(res2Str(R.string.text_ad_load_failed))
                    // The qualifier sends the call to this ViewModel's loadRewardVideo rather than
                    // to any same-named member of the with receiver.
                    this@RedPackViewModel.loadRewardVideo()
                }
            }
        }
    })

    val cashRedPackDoubleClicked: BindingCommand<View> = BindingCommand(object :
        BindingCallback<View> {
        override fun call(t: View) {
        }
    })

    /**
     * Holds the placeholder shown until a response with userRedpacket replaces it in
     * fetchRedpacketAward.
     */
    val redpackApproximatelyEqCashAmountStr: StringObservableField =
        StringObservableField("0≈0.0" + res2Str(R.string.withdraw_unit_cny))

    /**
     * The setter drives the empty animation flag, so 0.0 or a negative amount turns it on and 0.35
     * turns it off.
     */
    val cashRedPackDoubleAmount: DoubleObservableField =
        DoubleObservableField(0.0, set = {
            AwardManager.INSTANCE.showRedPackEmtyAnim = it <= 0.0
        })

    /**
     * Setting step 1 reports reportCashRed0 and step 3 reports reportCashRed3; any other value
     * reports nothing. Step 1 is set when the dialog closes and step 3 after every fetch.
     */
    val cashRedPackStep = IntObservableField(1, set = {
        when (it) {
            1 -> {
                ReportManager.INSTANCE.reportCashRed0()
            }
            3 -> {
                ReportManager.INSTANCE.reportCashRed3()
            }
            else -> {
                //DO NOTHING
            }
        }
    })

    /**
     * With the defaults (awardType 0, empty envelope) the request carries no ad signature. The
     * timestamp is the current time in milliseconds.
     */
    fun fetchRedpacketAward(
        awardType: Int = 0,
        envelope: String = "",
        isDouble: Boolean = false
    ) {
        val request = RedpacketAwardRequest()
        with(request) {
            this.awardType = awardType
            this.envelope = envelope
            this.timeStamp = Date().time
        }

        this.launch({
            val result = async { repository.fetchRedpacketAward(request) }.await()
            if (result != null) {

                result.awardMoeny?.let {
                    val awardMoeny = it.toDouble()
                    if (isDouble) {
                        Logger.logd("Quiz", "打开现金红包翻倍奖励结果=$result")
                        cashRedPackDoubleAmount.set(awardMoeny)
                    } else {
                        Logger.logd("Quiz", "打开现金红包奖励结果=$result")
                        cashRedPackDoubleAmount.set(awardMoeny)
                    }

                    // Fires only for a non-null awardMoeny, after the amount field has been set.
                    clickableCashRedPackWxEntranceListener?.execute(true)
                }

                // The cash total in CoinCashManager is updated only for non-double awards. For
                // example, userRedpacket 0.35 scales to 3500.0 before save2BitHalfUp, followed by
                // "≈0.35" and the currency unit.
                result.userRedpacket?.let {
                    val userRedpacketD = it.toDouble()
                    if (!isDouble) {
                        CoinCashManager.INSTANCE.redPackCash = userRedpacketD
                    }
                    val showRedPackDollarVal =
                        (userRedpacketD * 10000).save2BitHalfUp().toString() + "≈" + userRedpacketD.toString() + res2Str(
                            R.string.withdraw_unit_cny
                        )
                    redpackApproximatelyEqCashAmountStr.set(showRedPackDollarVal)
                }

            }
            // Runs even when result is null, so the step, the countdown and the ad reload advance
            // after every completed request.
            refreshEntranceAndLoadRewardVideo()
        })
    }

    /**
     * If MainActivity is absent, no load happens and the previous placement stays in
     * cashRedPackAdWorkerExt.
     */
    fun loadRewardVideo() {
        val activity = ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity ?: return
        cashRedPackAdWorkerExt = AdManager.instance.loadRedPackRewardAd(
            activity,
            "10000"
        ) {
            Logger.logd("Quiz", "打开现金红包是否可以发放奖励=${it.canReward}")
            // The award is requested only when the ad reports canReward, and its signE is passed
            // as the envelope.
            if (it.canReward) {
                fetchRedpacketAward(
                    envelope = it.signE,
                    awardType = 1
                )
            }
        }
    }

    /**
     * The reload comes last so that the next open click finds a fresh placement.
     */
    fun refreshEntranceAndLoadRewardVideo() {
        EntranceUIManager.INSTANCE.notifyRefreshCountDown()
        cashRedPackStep.set(3)
        loadRewardVideo()
    }

    fun registerClickableCashRedPackWxEntranceListener(l: BindingCommand<Boolean>) {
        this.clickableCashRedPackWxEntranceListener = l
    }

    fun showCashRedPackDialog() {
        val activity = ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity ?: return

        showDialog(
            activity,
            RedPackDialogFragment { dialog ->
                dismissDialog(dialog)
                // Runs inside the dismissal callback, after dismissDialog, so the step-1 report
                // follows each close.
                cashRedPackStep.set(1)
            }
        )
    }

}
