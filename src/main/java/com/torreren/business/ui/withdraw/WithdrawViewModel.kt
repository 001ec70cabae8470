/*
 * Drives a withdraw screen. It mirrors the coin and red-pack balances from CoinCashManager into
 * observable fields, lets the user pick a coin threshold of 300, 500 or 800, and runs withdrawals
 * through WeChat dialogs whose step field moves from 3 to 4 to 5. Both withdraw buttons write
 * kind, type and amount into the WithdrawManager singleton, and fetchUserWithdraw later builds its
 * request from those values. showWithdrawLoadingDialog plays a 2000 ms progress animation, and the
 * end of that animation waits for withdrawJob before it publishes the result and refreshes the
 * balance of the kind withdrawn. registerCoinCashListener and removeCoinCashListener are meant to
 * be called as a pair.
 */
package com.torreren.business.ui.withdraw

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.torreren.business.R
import com.torreren.business.base.BaseViewModel
import com.torreren.business.data.entity.UserWithdrawRequest
import com.torreren.business.data.repo.GlobalDataRepository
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
import com.torreren.common.utils.PercentUtils
import com.torreren.common.utils.StringObservableField
import com.torreren.common.utils.res2Str
import com.torreren.common.utils.shortToast
import com.torreren.common.utils.subSave2BitHalfUp
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import unnamed.Logger
import unnamed.StatusFlag

class WithdrawViewModel(repository: GlobalDataRepository) : BaseViewModel() {

    internal val dataRepository = repository

    val showSettingsBtnClicked: BindingCommand<View> = BindingCommand(object : BindingCallback<View> {
        override fun call(t: View) {
            ReportManager.INSTANCE.reportTab7()
            jumpToSettingActivity()
        }
    })

    /**
     * Keeps the balance fields current. A coin update also recomputes progress toward the selected
     * threshold: the text is clamped to 100 while withdrawConditionPecentValue keeps the unclamped
     * percent.
     */
    private var coinCashListener = object : CoinCashManager.CoinCashListener() {
        override fun onCoin2CashUpdate(cash: Double) {
            myCoinAmount.set(cash)
            withdrawCoinCashAmountString.set(cash.toString() + res2Str(R.string.withdraw_unit_cny))

            val percent = PercentUtils.getPercent(cash, withdrawSelectType.get())
            withdrawConditionPecentString.set(String.format(res2Str(R.string.withdraw_progress_tips_value), if (percent <= 100) percent else 100))
            withdrawConditionPecentValue.set(percent)
        }

        override fun onRedPack2CashUpdate(cash: Double) {
            myCashAmount.set(cash)
        }
    }

    val userName = StringObservableField(UserManager.INSTANCE.wxNickName)
    val userAvatarUrl = StringObservableField(UserManager.INSTANCE.wxAvatarUrl)
    /**
     * Each set reports analytics for the new step. The step 5 branch reads whatever withdrawResult
     * holds at the moment the step is set.
     */
    val wechatWithdrawStep = IntObservableField(3) {
        when (it) {
            3 -> {
                if(UserManager.INSTANCE.isNewUser) ReportManager.INSTANCE.reportNewUser12() else ReportManager.INSTANCE.reportWithdraw0()
            }
            4 -> {
                ReportManager.INSTANCE.reportWithdraw3()
            }
            5 -> {
                if(UserManager.INSTANCE.isNewUser) ReportManager.INSTANCE.reportNewUser14() else {
                    if(withdrawResult.get())
                        ReportManager.INSTANCE.reportWithdraw4()
                    else
                        ReportManager.INSTANCE.reportWithdraw7()
                }
            }
        }
    }//3 输入微信号 4.正在提现 5.提现结果
    /**
     * These are only snapshots taken at construction; after registerCoinCashListener the listener
     * overwrites them.
     */
    val myCashAmount = DoubleObservableField(CoinCashManager.INSTANCE.redPackCash)
    val myCoinAmount = DoubleObservableField(CoinCashManager.INSTANCE.coinCash)
    /**
     * The max of 1000 matches the 0..1000 range of the animator in playProgressAnim, so the bar
     * fills exactly when the animation ends.
     */
    val processBarValueAnimatorMaxValue = IntObservableField(1000)
    val processBarValueAnimatorValue = IntObservableField(0)
    val withdrawPbCompleteNum = IntObservableField(0)
    val withdrawPbNeedNum = IntObservableField(1000);
    val withdrawExecutingMoney = DoubleObservableField(0.0)
    /**
     * These initial strings and the percent hard-code 500, the default of withdrawSelectType. They
     * must change together with that default, or the screen shows a stale threshold until the
     * first selection.
     */
    val withdrawConditionPecentValue = IntObservableField(PercentUtils.getPercent(CoinCashManager.INSTANCE.coinCash, 500))
    val withdrawConditionPecentString = StringObservableField(String.format(res2Str(R.string.withdraw_progress_tips_value), PercentUtils.getPercent(CoinCashManager.INSTANCE.coinCash, 500).coerceAtMost(100)))
    val withdrawSelectAmountString = StringObservableField(String.format(res2Str(R.string.withdraw_condition_value), 500))
    val withdrawSelectAmountTitleString = StringObservableField(String.format(res2Str(R.string.withdraw_cash_tips_title), 500))
    val withdrawCoinCashAmountString = StringObservableField(CoinCashManager.INSTANCE.coinCash.toString() + res2Str(R.string.withdraw_unit_cny));

    /**
     * Setting a threshold rewrites the title, the condition text and the progress percent. The
     * percent is read straight from CoinCashManager.coinCash, not from myCoinAmount.
     */
    val withdrawSelectType = IntObservableField(500) {
        withdrawSelectAmountTitleString.set(String.format(res2Str(R.string.withdraw_cash_tips_title), it))
        withdrawSelectAmountString.set(String.format(res2Str(R.string.withdraw_condition_value), it))
        withdrawConditionPecentString.set(String.format(res2Str(R.string.withdraw_progress_tips_value), PercentUtils.getPercent(CoinCashManager.INSTANCE.coinCash, it).coerceAtMost(100)))
        withdrawConditionPecentValue.set(PercentUtils.getPercent(CoinCashManager.INSTANCE.coinCash, it))
    }

    val withdrawType = IntObservableField(0);//体现比例枚举值
    val withdrawKind = IntObservableField(1);//1红包页，2金币页

    /**
     * The three selectors only change the threshold; the recalculation happens in
     * withdrawSelectType's callback.
     */
    val withdrawSelectType0Clicked: BindingCommand<View> = BindingCommand(object : BindingCallback<View> {
        override fun call(t: View) {
            withdrawSelectType.set(300)
        }
    })
    val withdrawSelectType1Clicked: BindingCommand<View> = BindingCommand(object : BindingCallback<View> {
        override fun call(t: View) {
            withdrawSelectType.set(500)
        }
    })
    val withdrawSelectType2Clicked: BindingCommand<View> = BindingCommand(object : BindingCallback<View> {
        override fun call(t: View) {
            withdrawSelectType.set(800)
        }
    })
    val withdrawRedPackToCashlicked: BindingCommand<View> = BindingCommand(object : BindingCallback<View> {
        override fun call(t: View) {
            ReportManager.INSTANCE.reportTab5()
            // Red-pack withdrawal needs at least 0.3 cash: 0.29 shows the toast, while 0.30 opens
            // the WeChat dialog.
            if (CoinCashManager.INSTANCE.redPackCash < 0.3) {
                shortToast(ApplicationHolder.app, res2Str(R.string.withdraw_to_cash_red_pack_text_not_enought_than_030))
            } else {
                showSmallWithdrawDialog()
            }

        }
    })
    /**
     * Kotlin initializes properties in declaration order, and getCoin2CashDiffCount reads
     * withdrawSelectType, so this field must stay below that declaration. After construction it is
     * refreshed only in the shortfall branch of the coin button.
     */
    val withdrawCoin2CashDiffCount = DoubleObservableField(getCoin2CashDiffCount())
    val withdrawCoinToCashlicked: BindingCommand<View> = BindingCommand(object : BindingCallback<View> {
        override fun call(t: View) {
            ReportManager.INSTANCE.reportTab6()
            // The kind and the WithdrawManager fields are written before branching, so both the
            // event path and the dialog path see the coin withdrawal state.
            withdrawKind.set(2)
            WithdrawManager.INSTANCE.withdrawType = withdrawType.get()
            WithdrawManager.INSTANCE.withdrawKind = withdrawKind.get()
            WithdrawManager.INSTANCE.coinAmount = CoinCashManager.INSTANCE.coinCash
            // The Double balance is compared with the Int threshold: 520.0 against 500 posts
            // StatusFlag(true) on the default EventBus, while 320.0 falls through to the shortfall
            // dialog.
            if (CoinCashManager.INSTANCE.coinCash >= withdrawSelectType.get()) {
                EventBus.getDefault().post(StatusFlag(true))
            } else {
                withdrawCoin2CashDiffCount.set(getCoin2CashDiffCount())
                // When no MainActivity is on the stack, the lookup yields null and no dialog
                // appears.
                val activity = ActivityStackManager.getSpecifyActivity(MainActivity::class.java).let {
                    if (it is MainActivity) it else null
                }
                activity?.let { main -> showDialog(main, CoinCashWithdrawDialogFragment {
                    dismissDialog(it)
                }) }

            }
        }
    })
    val withdrawResult = BooleanObservableField()

    /** The withdraw request in flight, which the animation's end waits for. */
    private var withdrawJob: Job? = null

    /**
     * A null response, or a null field in it, leaves the matching CoinCashManager value unchanged.
     */
    private fun fetchGetUserBalanceCash() {
        launch({
            val item = async { dataRepository.fetchGetUserBalanceCash() }.await()
            if (item != null) {
                Logger.logd("Quiz", "账号红包=" + item.userIntegral + " 账号红包对应现金=" + item.userMoney)
                item.userIntegral?.let {
                    CoinCashManager.INSTANCE.redPack = it.toInt()
                }
                item.userMoney?.let {
                    CoinCashManager.INSTANCE.redPackCash = it.toDouble()
                }
            }
        })
    }

    /**
     * Mirrors fetchGetUserBalanceCash, but writes the coin count and its cash value instead.
     */
    private fun fetchGetUserBalanceCoin() {
        launch({
            val item = async { dataRepository.fetchGetUserBalanceCoin() }.await()
            if (item != null) {
                Logger.logd("Quiz", "账号金币=" + item.userIntegral + " 账号金币对应现金=" + item.userMoney)
                item.userIntegral?.let {
                    CoinCashManager.INSTANCE.coin = it.toInt()
                }
                item.userMoney?.let {
                    CoinCashManager.INSTANCE.coinCash = it.toDouble()
                }
            }
        })
    }

    /**
     * Returns the amount still missing toward the threshold, computed with subSave2BitHalfUp. At
     * or above the threshold it returns 0.0; for example, coinCash 800 with threshold 500 gives
     * 0.0.
     */
    private fun getCoin2CashDiffCount(): Double {
        if (CoinCashManager.INSTANCE.coinCash < withdrawSelectType.get()) {
            return subSave2BitHalfUp(withdrawSelectType.get(), CoinCashManager.INSTANCE.coinCash)
        }
        return 0.0
    }

    /**
     * 播发提现动画
     */
    private fun playProgressAnim() {
        // The animation runs linearly from 0 to 1000 over 2000 ms, so the bar is at 500 after one
        // second.
        ValueAnimator.ofInt(0, 1000).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            // ofInt produces Int animated values, so this cast matches what the animator delivers.
            addUpdateListener { processBarValueAnimatorValue.set(it.animatedValue as Int) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // The outcome is read once both the 2000 ms animation and the withdraw
                    // request are done. After a success the flag is reset, so the next attempt
                    // starts from false.
                    launch({
                        // join returns at once when withdrawJob is null or already finished. In
                        // that case the result is whatever withdrawSatu holds right now.
                        withdrawJob?.join()
                        // Resets the bar so the next loading dialog starts empty.
                        processBarValueAnimatorMaxValue.set(1000)
                        processBarValueAnimatorValue.set(0)
                        wechatWithdrawStep.set(5)
                        withdrawResult.set(WithdrawManager.INSTANCE.withdrawSatu)
                        if (WithdrawManager.INSTANCE.withdrawSatu) {
                            WithdrawManager.INSTANCE.withdrawSatu = false;
                            // Only the balance of the kind just withdrawn is refetched; other
                            // kinds refresh nothing.
                            when (withdrawKind.get()) {
                                1 -> fetchGetUserBalanceCash()
                                2 -> fetchGetUserBalanceCoin()
                            }
                        }
                    })
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            start()
        }
    }

    /**
     * The amount follows this view model's withdrawKind, while the request's kind and type come
     * from WithdrawManager. Call it only after a withdraw button has filled those fields. For a
     * kind other than 1 or 2, the amount keeps UserWithdrawRequest's default.
     */
    fun fetchUserWithdraw() {
        val userWithdrawRequest = UserWithdrawRequest()
        when (withdrawKind.get()) {
            1 -> userWithdrawRequest.amount = WithdrawManager.INSTANCE.cashAmount
            2 -> userWithdrawRequest.amount = WithdrawManager.INSTANCE.coinAmount
        }
        userWithdrawRequest.withdrawKind = WithdrawManager.INSTANCE.withdrawKind
        userWithdrawRequest.withdrawType = WithdrawManager.INSTANCE.withdrawType

        // The job is stored so that onAnimationEnd can wait for this request before it reads
        // withdrawSatu.
        withdrawJob = launch({
            val isWithdrawSuccess = async { dataRepository.fetchUserWithdraw(userWithdrawRequest) }.await()
            if (isWithdrawSuccess == true) {
                Logger.logd("Quiz", "提现成功 UserWithdrawRequest=$userWithdrawRequest")
            } else {
                Logger.logd("Quiz", "提现失败 UserWithdrawRequest=$userWithdrawRequest")
            }
            // Only an explicit true counts as success; false and null both store false.
            WithdrawManager.INSTANCE.withdrawSatu = isWithdrawSuccess == true
        })
    }

    fun registerCoinCashListener() {
        CoinCashManager.INSTANCE.addCoinCashListener(coinCashListener)
        // Balances that came before the listener are shown too.
        coinCashListener.onCoin2CashUpdate(CoinCashManager.INSTANCE.coinCash)
        coinCashListener.onRedPack2CashUpdate(CoinCashManager.INSTANCE.redPackCash)
    }

    /**
     * Undoes registerCoinCashListener; after this call, balance updates no longer reach these
     * fields.
     */
    fun removeCoinCashListener() {
        CoinCashManager.INSTANCE.removeCoinCashListener(coinCashListener);
    }

    /**
     * Sets up a red-pack withdrawal. Kind 1 and the current red-pack cash go into WithdrawManager
     * for fetchUserWithdraw, and the step returns to 3 before the dialog opens.
     */
    fun showSmallWithdrawDialog() {
        withdrawKind.set(1)
        WithdrawManager.INSTANCE.withdrawType = withdrawType.get()
        WithdrawManager.INSTANCE.withdrawKind = withdrawKind.get()
        WithdrawManager.INSTANCE.cashAmount = CoinCashManager.INSTANCE.redPackCash
        wechatWithdrawStep.set(3)
        val activity = ActivityStackManager.getSpecifyActivity(MainActivity::class.java).let {
            if (it is MainActivity) it else null
        }
        activity?.let { main -> showDialog(main, WeChatWithdrawDialogFragment {
            dismissDialog(it)
        }) }
    }

    /**
     * Clears the success flag first, so the loading run that follows ends on a failed result
     * unless a request still in flight sets the flag again.
     */
    fun showWithdrawFailDialog() {
        WithdrawManager.INSTANCE.withdrawSatu = false
        withdrawResult.set(false)
        showWithdrawLoadingDialog()
    }

    /**
     * Moves the dialog to step 4 and shows the amount being withdrawn for the current kind. Each
     * call starts a new progress animation.
     */
    fun showWithdrawLoadingDialog() {
        wechatWithdrawStep.set(4)
        when (withdrawKind.get()) {
            1 -> withdrawExecutingMoney.set(CoinCashManager.INSTANCE.redPackCash)
            2 -> withdrawExecutingMoney.set(CoinCashManager.INSTANCE.coinCash)
        }
        val activity = ActivityStackManager.getSpecifyActivity(MainActivity::class.java).let {
            if (it is MainActivity) it else null
        }
        activity?.let { main -> showDialog(main, WeChatWithdrawDialogFragment {
            dismissDialog(it)
        }) }

        // The animation starts after the dialog is requested. Its end is what moves the step to 5.
        playProgressAnim()
    }
}
