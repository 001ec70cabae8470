/*
 * Drives the new-user reward dialogs: an integer step field picks which stage is shown, and
 * setting it sends reports and, at step 2, starts a three-second countdown that closes the dialog
 * unless the user closed it first. Opening the red packet asks the repository for the award,
 * stores the amount and the red-pack cash, then moves the step to 2. The close and withdraw
 * commands all act through newUserDialogCloseListener, so the view must register it before they
 * fire. coinCashListener copies cash updates into withdrawAmount between registerCoinCashListener
 * and removeCoinCashListener.
 */
package com.torreren.business.ui.newuser

import android.os.CountDownTimer
import android.view.View
import com.torreren.business.R
import com.torreren.business.base.BaseViewModel
import com.torreren.business.data.entity.RedpacketAwardRequest
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.business.manager.AwardManager
import com.torreren.business.manager.CoinCashManager
import com.torreren.business.manager.UserManager
import com.torreren.business.manager.WithdrawManager
import com.torreren.business.report.ReportManager
import com.torreren.business.ui.main.MainActivity
import com.torreren.common.activity.ActivityStackManager
import com.torreren.common.bindingadapter.BindingCallback
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.BooleanObservableField
import com.torreren.common.utils.DoubleObservableField
import com.torreren.common.utils.IntObservableField
import com.torreren.common.utils.SpUtils
import com.torreren.common.utils.StringObservableField
import com.torreren.common.utils.res2Str
import com.torreren.common.utils.sHandler
import com.torreren.common.utils.shortToast
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import unnamed.NewUserDialogDismissEvent
import unnamed.PlayFlyAnimEvent
import unnamed.StatusFlag
import unnamed.logd
import java.util.Date

class NewUserViewModel(repository: GlobalDataRepository) : BaseViewModel() {
    private val coinCashListener: CoinCashManager.CoinCashListener
    private val countDownTimer: CountDownTimer
    internal val globalDataRepository: GlobalDataRepository = repository
    /**
     * Set to true by both result-dialog buttons so the countdown's onFinish does not close the
     * dialog a second time; nothing in this class sets it back to false.
     */
    val closeByHand = BooleanObservableField(false)
    var newUserDialogCloseListener: BindingCommand<Boolean>? = null
    var newUserShouldTipCashWithdrawGuideViewListener: BindingCommand<Boolean>? = null
    /**
     * Starts at 3 to match the countdown's first second before any tick arrives.
     */
    val autoTimeLeft = StringObservableField(String.format(
        ((com.torreren.common.utils.res2Str(R.string.withdraw_auto_skip_to_next_tips_text))),
        3))
    val newUserStepBGroup = IntObservableField(2)
    val newUserOpenRedPackClicked = BindingCommand<View>(object : BindingCallback<View> {
        override fun call(t: View) {
            ReportManager.INSTANCE.reportNewUser4()
            fetchRedpacketAward()
        }
    })

    private fun playflyAnim() {
        EventBus.getDefault().post(PlayFlyAnimEvent(1))
    }

    /**
     * Runs after the main-flow dialog is dismissed: step 2 starts the fly animation, step 3 moves
     * on to step 6, and any other step does nothing.
     */
    private fun afterCloseDialogFun() {

        when (newUserStep.get()) {
            2 -> {

                playflyAnim()
            }
            3 -> {
                newUserStep.set(6)
            }
        }
    }

    /**
     * The default is the persisted step, 1 if none was saved. Passing null leaves newUserStep
     * unchanged but still opens the dialog with null.
     */
    fun goToNewUserProcess(newUserStepValue: Int? = SpUtils.getInt("StartStep", 1)) {
        newUserStepValue?.run {
            newUserStep.set(this)
        }
        (ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity)?.run {
            showDialog(this, NewUserGuideDialogFragment(newUserStepValue) {
                dismissDialog(it)
                afterCloseDialogFun()
            })
        }
    }

    /**
     * B-group variant: each dismissal advances its own step field, 2 to 3 and 3 to 1, so the next
     * call without an argument still starts from the default 2.
     */
    fun goToNewUserProcessBGroup(newUserStepValue: Int? = 2) {
        newUserStepValue?.run {
            newUserStepBGroup.set(this)
        }
        (ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity)?.run {
            showDialog(this, NewUserBGroupGuideDialogFragment(newUserStepValue) {
                dismissDialog(it)

                when (newUserStepBGroup.get()) {
                    2 -> {

                        newUserStepBGroup.set(3)
                    }
                    3 -> {
                        newUserStepBGroup.set(1)
                    }
                }
            })
        }
    }

    /**
     * Seeded from the persisted step, so a user who already got a positive award (step 6 saved)
     * resumes there. Each set runs the callback: step 1 and step 6 only report, and step 2 also
     * starts the auto-close countdown.
     */
    val newUserStep = IntObservableField(
            SpUtils.getInt("StartStep", 1)) {
        when(it) {
            1 -> {
                ReportManager.INSTANCE.reportNewUser3()
            }
            2 -> {
                ReportManager.INSTANCE.reportNewUser5()

                countDownTimer.start()
            }
            6 -> {
                ReportManager.INSTANCE.reportNewUser17()
            }
        }
    }

    /**
     * A zero or negative award turns on the empty red-pack animation in AwardManager.
     */
    val newUserAwardAmount = DoubleObservableField(0.0) {
        AwardManager.INSTANCE.showRedPackEmtyAnim = it <= 0.0
    }

    val withdrawAmount = DoubleObservableField(CoinCashManager.INSTANCE.redPackCash)

    init {
        coinCashListener = object : CoinCashManager.CoinCashListener() {
            override fun onRedPack2CashUpdate(cash: Double) {
                withdrawAmount.set(cash)
            }
        }

        // Ticks once a second for three seconds; integer division of the remaining milliseconds
        // gives the shown seconds, for example 2400 ms left shows 2.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                autoTimeLeft.set(String.format(
                        ((com.torreren.common.utils.res2Str(R.string.withdraw_auto_skip_to_next_tips_text))), millisUntilFinished / 1000))
            }

            override fun onFinish() {
                if (!closeByHand.get()) {
                    ReportManager.INSTANCE.reportNewUser8()
                    autoTimeLeft.set(String.format(
                        ((com.torreren.common.utils.res2Str(R.string.withdraw_auto_skip_to_next_tips_text))), 0))
                    newUserDialogCloseListener?.execute(true)
                }
            }
        }
    }

    /**
     * Closes at once, then posts the dismiss event 500 ms later on sHandler.
     */
    val withdrawCloseClicked = BindingCommand<View>(object : BindingCallback<View> {
        override fun call(t: View) {
            newUserDialogCloseListener?.execute(true)

            sHandler.postDelayed({
                EventBus.getDefault().post(NewUserDialogDismissEvent())
            }, 500)
        }
    })

    val withdrawType = IntObservableField(0)
    val withdrawKind = IntObservableField(1)
    /**
     * The dialog is closed before the balance check, so a red-pack cash below 0.3 only shows a
     * toast after the dialog is gone. Otherwise the chosen type, kind and full red-pack cash are
     * handed to WithdrawManager before StatusFlag(true) is posted.
     */
    val withdrawToWechatClicked = BindingCommand<View>(object : BindingCallback<View> {
        override fun call(t: View) {
            newUserDialogCloseListener?.execute(true)

            if (CoinCashManager.INSTANCE.redPackCash < 0.3) {
                shortToast(ApplicationHolder.app,
                    (com.torreren.common.utils.res2Str(R.string.withdraw_to_cash_red_pack_text_not_enought_than_030)))
                return
            }

            WithdrawManager.INSTANCE.withdrawType = withdrawType.get()
            WithdrawManager.INSTANCE.withdrawKind = withdrawKind.get()
            WithdrawManager.INSTANCE.cashAmount = CoinCashManager.INSTANCE.redPackCash

            EventBus.getDefault().post(StatusFlag(true))
        }
    })


    /**
     * Only a true value for a user UserManager still marks as new asks the view to show the
     * withdraw guide.
     */
    val playflyCashAnimFinish = BooleanObservableField(false) {
        if (it) {

            if (UserManager.INSTANCE.isNewUser) {
                newUserShouldTipCashWithdrawGuideViewListener?.execute(true)
            }
        }
    }
    val playflyCoinAnimFinish = BooleanObservableField(false)

    val newUserRedPackResultCloseClicked = BindingCommand<View>(object : BindingCallback<View> {
        override fun call(t: View) {
            ReportManager.INSTANCE.reportNewUser7()
            closeByHand.set(true)

            newUserDialogCloseListener?.execute(true)
        }
    })

    val newUserRedPackResultHappyClicked = BindingCommand<View>(object : BindingCallback<View> {
        override fun call(t: View) {
            ReportManager.INSTANCE.reportNewUser6()

            closeByHand.set(true)
            newUserDialogCloseListener?.execute(true)
        }
    })

    /**
     * Builds the request stamped with the current time in milliseconds and runs the call in the
     * view model's launch scope.
     */
    fun fetchRedpacketAward(awardType: Int = 0, envelope: String = "") {
        val request = RedpacketAwardRequest().apply {
            this.awardType = awardType
            this.envelope = envelope
            this.timeStamp = Date().time
        }

        launch({
            val result = async {
                globalDataRepository.fetchRedpacketAward(request = request)
            }

            // A null result skips both updates but the step still moves to 2 below.
            result.await()?.run {
                logd("Quiz", "打开新人现金红奖励结果=$this")

                // A positive award also saves step 6, so a later goToNewUserProcess with its
                // default argument starts at step 6. For example an award of 0.5 sets the amount
                // and saves 6, while 0 only sets the amount.
                awardMoeny?.run {
                    this.toDouble().run {
                        newUserAwardAmount.set(this)
                        if (this > 0.0) {
                            SpUtils.putInt("StartStep", 6)
                        }
                    }
                }

                userRedpacket?.run {
                    this.toDouble().run {
                        CoinCashManager.INSTANCE.redPackCash = this
                    }
                }
            }

            // Runs whatever the result, which reports and starts the three-second countdown
            // through newUserStep's callback.
            newUserStep.set(2)
        })
    }

    /**
     * Pair each call with removeCoinCashListener, otherwise CoinCashManager keeps a reference to
     * this view model's listener.
     */
    fun registerCoinCashListener() {
        CoinCashManager.INSTANCE.addCoinCashListener(coinCashListener)
    }

    fun removeCoinCashListener() {
        CoinCashManager.INSTANCE.removeCoinCashListener(coinCashListener)
    }

    fun registerNewUserDialogCloseListener(l: BindingCommand<Boolean>) {
        newUserDialogCloseListener = l
    }

    fun registerNewUserShouldTipCashWithdrawGuideViewListener(l: BindingCommand<Boolean>) {
        newUserShouldTipCashWithdrawGuideViewListener = l
    }
}
