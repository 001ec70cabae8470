/*
 * Backs the main screen: keeps the bottom tab bar and the ViewPager2 page in step, tracks quiz
 * answer counts, pays out quiz rewards through the repository, and drives the withdraw entrances
 * and two countdown timers. Quiz events arrive through quizRightListener. A right answer raises
 * the counters, then either shows a preloaded reward video or requests an award at once. Every
 * award request ends by refreshing the video index data that controls the red-pack entrance.
 * Balance changes come back through coinCashListener, which rewrites the balance strings and the
 * hint spans. Most state lives in the CoinCashManager, EntranceUIManager, QuizDataManager and
 * UserManager singletons, so the register and remove methods must be called in pairs by the screen
 * that owns this view model.
 */
package com.torreren.business.ui.main

import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import cn.iwgang.simplifyspan.SimplifySpanBuild
import com.github.thunder413.datetimeutils.DateTimeUtils
import com.torreren.business.R
import com.torreren.business.base.BaseViewModel
import com.torreren.business.data.entity.DynamicTabBuilder
import com.torreren.business.data.entity.VideoCoinAwardRequest
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.business.manager.AwardManager
import com.torreren.business.manager.CoinCashManager
import com.torreren.business.manager.EntranceUIManager
import com.torreren.business.manager.TabManager
import com.torreren.business.manager.UserManager
import com.torreren.business.manager.WithdrawManager
import com.torreren.business.manager.ad.AdManager
import com.torreren.business.manager.ad.BaseAdManager
import com.torreren.business.manager.quiz.QuizDataManager
import com.torreren.business.manager.quiz.QuizManager
import com.torreren.business.report.ReportManager
import com.torreren.business.ui.quiz.RewardToast
import com.torreren.common.activity.ActivityStackManager
import com.torreren.common.bindingadapter.BindingCallback
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.BooleanObservableField
import com.torreren.common.utils.DoubleObservableField
import com.torreren.common.utils.IntObservableField
import com.torreren.common.utils.ObservableFieldEx
import com.torreren.common.utils.StringObservableField
import com.torreren.common.utils.cleanDelayAndRemoveWork
import com.torreren.common.utils.delayAndRemoveWork
import com.torreren.common.utils.doubleRewardTipsToast
import com.torreren.common.utils.inflater
import com.torreren.common.utils.newUserBGroupRewardVideoToast
import com.torreren.common.utils.res2Color
import com.torreren.common.utils.res2Str
import com.torreren.common.utils.sHandler
import com.torreren.common.utils.shortToast
import com.torreren.common.utils.subSave2Bit
import com.torreren.common.utils.subSave2BitHalfUp
import kotlinx.coroutines.async
import org.greenrobot.eventbus.EventBus
import unnamed.BGroupChangeEvent
import unnamed.TabEntity
import unnamed.TextSpan
import unnamed.logd
import java.util.ArrayList
import java.util.Date

/**
 * Property initializers run top to bottom, so fields that read others at construction depend on
 * declaration order; for example, showCashRedPackWxEntrance reads showNewUserGuide, which is
 * declared above it. Listener bodies that use fields declared further down only run after
 * construction has finished.
 */
class MainPageViewModel(private val repository: GlobalDataRepository) : BaseViewModel() {
    /**
     *  是否允许滑动 false 不允许
     */
    val isUserInputEnabled = BooleanObservableField(false)

    /**
     * vp2当前选中的page下标
     */
    val vp2SelectedPosition = IntObservableField()

    /**
     * 当前tablayou选中page下标
     */
    val tabSelectPosition = IntObservableField { tabPosition ->
        when (tabPosition) {
            // Selecting tab 0 only reports it; any other position tells the quiz fragment it is
            // being left.
            0 -> {
                ReportManager.INSTANCE.reportTab0()
            }
            else -> {
                QuizManager.instance.getLeaveQuizFragmentListener().onLeave()
            }
        }
    }

    /**
     * 选中tab的监听事件
     */
    val onTabSelect = BindingCommand(object : BindingCallback<Int> {
        override fun call(t: Int) {
            // Tab clicks move the pager, and onPageSelected does the reverse, so either control
            // drives the other.
            vp2SelectedPosition.set(t)
        }
    })

    /**
     * 页面选中的监听事件
     */
    val onPageSelected = BindingCommand(object : BindingCallback<Int> {
        override fun call(t: Int) {
            // Page swipes update the tab index, which also fires the tab-selection side effects
            // declared above.
            tabSelectPosition.set(t)
        }
    })

    /**
     * 底部导航栏的数据列表
     */
    val tabDatas: ObservableField<ArrayList<TabEntity>> = ObservableFieldEx(arrayListOf<TabEntity>())

    /**
     * b配置新用户是否展示引导
     */
    val showNewUserGuide =
        BooleanObservableField(UserManager.INSTANCE.bGroupNewUserShowGuide())

    /**
     * b配置新用户提现需要答对题目的数量
     */
    val bGroupNewUserNeedNum =
        IntObservableField(UserManager.INSTANCE.newUserNeedNum)

    /**
     * b配置新用户提现仍需要完成的数量
     */
    val bGroupNewUserDiffWithdrawNum =
        IntObservableField(UserManager.INSTANCE.newUserNeedNum)

    /**
     * b配置新用户提现已完成的数量
     */
    val bGroupNewUserCompleteNum =
        IntObservableField(QuizDataManager.instance.quizRightCount) {
            // Example: with 5 needed and 3 completed, 2 remain; with 7 completed the difference is
            // -2, which is clamped to 0 so the remaining count never goes negative.
            val diff = bGroupNewUserNeedNum.get() - it
            if (diff >= 0) {
                bGroupNewUserDiffWithdrawNum.set(diff)
            } else {
                bGroupNewUserDiffWithdrawNum.set(0)
            }

        }


    /**
     * 提现提示与目标的差距
     */
    val withdrawTipDiff = DoubleObservableField(0.0)

    /**
     * 提现等级
     */
    val withdrawLevel = IntObservableField(WithdrawManager.INSTANCE.withdrawLevel)

    /**
     * 是否展示金币提现提醒Tip
     */
    val showCoinWithdrawTip = BooleanObservableField(false)

    /**
     * 点击金币提现
     */
    val coinWithdrawClicked = BindingCommand(object : BindingCallback<View> {
        override fun call(t: View) {
            ReportManager.INSTANCE.reportTab1()
            vp2SelectedPosition.set(1)
        }
    })
    /**
     * Set by registerCashWithdrawClickedListener; while it is null, a click that passes the
     * balance check only reports the tab.
     */
    var cashWithdrawClickedListener: BindingCommand<Boolean>? = null

    /**
     * 点击提现到零钱
     */
    val cashWithdrawClicked = BindingCommand(object : BindingCallback<View> {
        override fun call(t: View) {
            ReportManager.INSTANCE.reportTab2()
            // A red-pack balance below 0.3 stops here with a toast and never reaches the listener;
            // a balance of exactly 0.3 passes.
            if (CoinCashManager.INSTANCE.redPackCash < 0.3) {
                shortToast(ApplicationHolder.app, res2Str(R.string.withdraw_to_cash_red_pack_text_not_enought_than_030))
                return
            }
            cashWithdrawClickedListener?.execute(true)
        }
    })

    /**
     * 零钱余额
     */
    val coinCashStr = StringObservableField("${CoinCashManager.INSTANCE.coinCash}${res2Str(R.string.withdraw_unit_cny)}")

    /**
     * 红包余额
     */
    val redpackCashStr =
        StringObservableField("${CoinCashManager.INSTANCE.redPackCash}${res2Str(R.string.withdraw_unit_cny)}")

    /**
     * 需要差额的具体数据
     */
    val cashDiffCountStr: ObservableField<SpannableStringBuilder> = ObservableFieldEx(buildSmallThan030Span("0.30"))


    /**
     * 大于等于0.3元的描述
     */
    val bigThan030: ObservableField<SpannableStringBuilder> = ObservableFieldEx(
        SimplifySpanBuild()
            .append(
            TextSpan(res2Str(R.string.withdraw_to_wechat_btn_text))
                .setTextSize(10F)
                .setTextColor(res2Color(R.color.color_ffffffff))
        ).build())


    /**
     * 小于0.3元的描述
     */
    val smallThan030: ObservableField<SpannableStringBuilder> = ObservableFieldEx(buildSmallThan030Span(getDiffCash()))

    /**
     * 刷新倒计时的监听事件
     */
    private val refreshCountDownListener = object : EntranceUIManager.RefreshCountDownListener() {
        override fun onRefreshCountDown() {
            logd("Quiz", "现金红包领取触发->视频首页数据信息")
            // Passing true, or any non-null value, makes fetchVideoIndexInfo take the branch that
            // resets the entrance state and restarts its countdown.
            fetchVideoIndexInfo(true)
        }
    }

    /**
     * 能否点击提现按钮
     */
    val clickableCashRedPackWxEntrance =
        BooleanObservableField(EntranceUIManager.INSTANCE.clickableCashRedPackWxEntrance())

    /**
     * 提现到零钱按钮入口
     */
    val showCashRedPackWxEntrance = BooleanObservableField(
        EntranceUIManager.INSTANCE.showRedpacket&&!showNewUserGuide.get()
    )

    /**
     * 提现到零钱按钮入口倒计时时间
     */
    val cashRedPackWxEntranceCountDownTimeString =
        StringObservableField(if (EntranceUIManager.INSTANCE.countDownTime == 0) res2Str(R.string.wechat_entrance_text) else DateTimeUtils.millisToTime(EntranceUIManager.INSTANCE.countDownTime * 1000L))

    /**
     * 提现到零钱按钮入口倒计时计时器
     */
    private var cashRedPackCountDownTimer: CountDownTimer? = null


    /**
     * 设置零钱和红包余额的监听事件
     */
    private val coinCashListener = object : CoinCashManager.CoinCashListener() {
        override fun onCoin2CashUpdate(cash: Double) {
            coinCashStr.set("${cash}${res2Str(R.string.withdraw_unit_cny)}")
            // withdrawLevel is an Int compared with a Double balance, so for level 1 a balance of
            // 1.0 counts as reached and 0.99 does not.
            if (cash >= WithdrawManager.INSTANCE.withdrawLevel) {
                //提现条件已成立
                //重置金币提现按钮的红点,不再显示
                showCoinWithdrawTip.set(false)
            } else {
                //提现条件不满足
                //展示金币提现按钮的红点
                showCoinWithdrawTip.set(true)

                //5秒之后去除提示的红点
                sHandler.postDelayed({
                    // The red dot is hidden 5 seconds later through sHandler; another update
                    // inside that window shows it again and queues another hide.
                    showCoinWithdrawTip.set(false)
                }, 5_000L)
                // The gap shown in the tip is withdrawLevel minus cash, computed by
                // subSave2BitHalfUp; for example, level 1 and cash 0.4 are passed as (1, 0.4).
                withdrawTipDiff.set(subSave2BitHalfUp(WithdrawManager.INSTANCE.withdrawLevel, cash))
            }
        }

        override fun onRedPack2CashUpdate(cash: Double) {
            redpackCashStr.set("${cash}${res2Str(R.string.withdraw_unit_cny)}")
            // smallThan030 is rebuilt before cashDiffCountStr reads it on the next line, so the
            // hint carries the current gap; for example, cash 0.12 builds the span from
            // subSave2Bit(0.3, 0.12). At 0.3 or more, smallThan030 keeps its last text and the
            // fixed bigThan030 span is used instead.
            if (cash < 0.3) smallThan030.set(buildSmallThan030Span(subSave2Bit(0.3, cash)))
            cashDiffCountStr.set(if (cash >= 0.3) bigThan030.get() else smallThan030.get())
        }

        // The total and per-add callbacks are empty; only the two cash updates change this
        // screen's state.
        override fun onTotalCoinUpdate(coin: Int) {
        }

        override fun onTotalRedPackUpdate(cash: Int) {
        }

        override fun onCoinAdd(coinAdd: Int) {
        }

        override fun onCashAdd(cashAdd: Int) {
        }
    }

    /**
     * quiz示例一开始展示的遮罩View
     */
    val showQuizCoverView =
        BooleanObservableField(TabManager.INSTANCE.quizFragmentIndex != -1)


    /**
     * quiz sdk 答对题目的数量
     */
    val quizRightCount = IntObservableField(QuizDataManager.instance.quizRightCount)

    /**
     *  quiz sdk 总的题目的数量
     */
    val quizTotalCount = IntObservableField(QuizDataManager.instance.quizTotalCount)

    /**
     * 监听quizSdk答题
     */
    private val quizRightListener = object : QuizManager.QuizRightListener() {
        override fun onRight() {
            // A right answer runs three steps in order: raise the quiz counters, choose between a
            // reward video and an immediate award, then update the new-user progress.
            logd("Quiz", "onRight 答对题目从服务器获取的答题数据配置:${QuizDataManager.instance}")
            //处理答对题目的信息
            quizTotalAndRightCountCreate()
            //是否播放激励视频
            rightQuizShouldPlayRewardVideo()
            //新用户b配置答对题目监听
            newUserBGroupRight()
        }


        override fun onError() {
            // A wrong answer resets the combo and counts one more question. It still sends an
            // award request with awardType 3, which sets no toast title and shows no failure
            // toast.
            quizTotalCountCreate()
            fetchVideoCoinAward(3)
        }

        override fun onNext() {
            logd("Quiz", "onNext 当前题目从服务器获取的答题数据配置:${QuizDataManager.instance}")
            //重置视频加倍奖励    倒计时view
            showDoubleRewardEntrance.set(false)
            // Any reward toast still showing is dismissed by rerunning hideToastRunnable with a
            // zero delay, and both reward ads are preloaded for the next question.
            cleanDelayAndRemoveWork(this, hideToastRunnable)

            delayAndRemoveWork(this, 0, hideToastRunnable)
            loadNextRewardVideo()
            loadNextDoubleRewardVideo()
        }

    }



    private fun rightQuizShouldPlayRewardVideo() {
        // In the video branch, no award is requested here when the ad plays; the award comes from
        // the close callback set up in loadNextRewardVideo. If no MainActivity is found, the
        // method returns early and no award is requested for this answer.
        if (QuizDataManager.instance.shouldShowRewardVideo()) {
            //答对题目类型=激励视频
            val activity =
                ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity
                    ?: return
            if (AdManager.instance.rewardVideoLoaded(rewardAd)) {
                AdManager.instance.showRewardVideo(activity, rewardAd)
            } else {
                // When the ad is not ready, the double-reward entrance starts, a plain type 0
                // award is requested, both ads are preloaded and the quiz advances by delay.
                shortToast(ApplicationHolder.app, res2Str(R.string.text_ad_play_failed))
                //播放失败，立即开启视频加倍奖励倒计时button
                startDoubleRewardCountDownTimer()

                fetchVideoCoinAward()
                loadNextRewardVideo()
                loadNextDoubleRewardVideo()
                QuizManager.instance.toNextQuizByDelay()
            }
        } else {
            //普通答题
            logd("Quiz", "答对类型=普通答题，可以直接发放奖励")
            // Plain questions get the double-reward entrance and a type 0 award right away.
            startDoubleRewardCountDownTimer()
            fetchVideoCoinAward()
        }
    }


    /**
     * 视频加倍按钮的入口
     */
    val showDoubleRewardEntrance = BooleanObservableField(false)

    /**
     * 视频加倍 倒计时文案
     */
    val doubleRewardCountDownText = StringObservableField(String.format(res2Str(R.string.quiz_double_reward_dissmiss_tips_text),10))
    /**
     * 点击视频加倍
     */
    val doubleRewardClicked = BindingCommand(object : BindingCallback<View> {
        override fun call(t: View) {
            // Tapping the entrance plays the preloaded double-reward ad; the doubled award is
            // requested only from that ad's close callback.
            showDoubleRewardVideo()
        }
    })

    /**
     * Filled by loadNextDoubleRewardVideo and passed to AdManager to check and show the ad; it
     * stays null until the first load with a live MainActivity.
     */
    private var doubleRewardAd: BaseAdManager.AdPlacementInfo? = null
    /**
     * Set through registerNewUserBGroupFistQuizRightListener and fired by newUserBGroupRight when
     * it sees the first right answer.
     */
    var newUserBGroupFistQuizRightListener: BindingCommand<Boolean>? = null
    /**
     * Handle of the preloaded answer reward video, replaced each time loadNextRewardVideo finds a
     * MainActivity.
     */
    private var rewardAd: BaseAdManager.AdPlacementInfo? = null

    /**
     * toast 消失
     */
    private val hideToastRunnable = Runnable { dismissDialog(rewardToast) }

    /**
     * Quiz激励视频奖励amount
     */
    private val rewardCoin =
        DoubleObservableField(0.0)

    /**
     * dialog toast
     */
    private val rewardToast = RewardToast()

    /**
     * Quiz激励视频奖励类型Title
     */
    val rewardToastTitle =
        StringObservableField(res2Str(R.string.quiz_right_toast_title))

    /**
     * 视频加倍入口倒计时计时器
     */
    private var doubleRewardCountDownTimer: CountDownTimer? = null

    /**
     * 请求视频加倍完成答对题目奖励
     * @param awardType Int  答对题目奖励类型
     * @param timeStamp Long 答题的时间
     */
    private fun fetchVideoCoinAward(
        awardType: Int = 0,
        timeStamp: Long = Date().time
    ) {
        //普通答对
        when (awardType) {
            // Only types 0 and 1 set a title; other types such as 3 and 4 keep whatever title was
            // set last.
            0 -> {
                rewardToastTitle.set(res2Str(R.string.quiz_right_toast_title))
            }
            //视频加倍
            1 -> {
                rewardToastTitle.set(res2Str(R.string.quiz_right_toast_double_title))
            }
        }
        val videoCoinAwardRequestInfo = VideoCoinAwardRequest()
        videoCoinAwardRequestInfo.awardType = awardType
        // timeStamp defaults to the time of this call, not a time passed in by the quiz.
        videoCoinAwardRequestInfo.timeStamp = timeStamp
        launch({
            val result = async { repository.fetchVideoCoinAward(videoCoinAwardRequestInfo) }
            val videoCoinAward = result.await()
            var isRewardSuccess = false
            // An award counts as successful only when both the response and its awardCoin are
            // non-null; a null awardCoin is treated like a failed request.
            if (videoCoinAward != null) {
                //奖励成功
                logd("Quiz", "awardType=${awardType} 获取奖励 videoCoinAward=:$videoCoinAward")
                videoCoinAward.awardCoin?.let {
                    //奖励收益
                    rewardCoin.set(it)
                    val activity =
                        ActivityStackManager.getSpecifyActivity(MainActivity::class.java)
                            .let { activity -> activity as? MainActivity }
                    activity?.apply {
                        // The toast shows the amount followed by the currency unit, and
                        // hideToastRunnable is scheduled with a delay of 1000 to hide it.
                        rewardToast.text = "$it${res2Str(R.string.withdraw_unit_cny)}"
                        showDialog(this, rewardToast)
                        //自动隐藏时间
                        delayAndRemoveWork(
                            this@launch,
                            1000,
                            hideToastRunnable
                        )
                    }
                    //控制金币奖励动画
                    with(AwardManager.INSTANCE) {
                        // An amount of 0.0 or less switches AwardManager to its empty-coin
                        // animation before it is notified.
                        showCoinEmtyAnim = it <= 0.0
                        notifyCoinAward()
                    }
                    // The coin balance is refetched after each successful award, so
                    // CoinCashManager is updated from the server.
                    fetchGetUserBalanceCoin()
                    isRewardSuccess = true
                }
            }
            if (!isRewardSuccess) {
                // Failure toasts appear only for plain (0) and doubled (1) awards; types 3 and 4
                // fail without a message.
                if (awardType == 0 || awardType == 1) {
                    shortToast(ApplicationHolder.app, res2Str(R.string.quiz_reward_video_get_reward_failed_toast))
                }
            }

            // Whether or not an award was granted, the entrance data is refreshed without
            // restarting the countdown, because no argument is passed.
            fetchVideoIndexInfo()
        })


    }


    /**
     * 请求视频首页数据信息
     * @param shouldStartCountDown Boolean? 是否需要开启倒计时,如果是本地更新页面数据,可以不需要开启倒计时
     */
    private fun fetchVideoIndexInfo(shouldStartCountDown: Boolean? = null) {
        launch({
            val result = async { repository.fetchVideoIndexInfo() }
            val videoIndexInfo = result.await()
            if (videoIndexInfo != null) {
                logd("Quiz", "视频首页数据信息=$videoIndexInfo")
                // A server value of 0 turns showRedpacket on, and any other value turns it off.
                // countDownTime is in seconds and is multiplied by 1000 wherever it is shown or
                // timed.
                EntranceUIManager.INSTANCE.showRedpacket = videoIndexInfo.showRedpacket == 0
                EntranceUIManager.INSTANCE.countDownTime = videoIndexInfo.countDownTime

                // Any non-null argument, true or false, takes this branch; only null takes the run
                // block below.
                shouldStartCountDown?.let {
                    // The entrance is clickable only when the server countdown is exactly 0.
                    clickableCashRedPackWxEntrance.set(EntranceUIManager.INSTANCE.countDownTime == 0)
                    // For users who pass bGroupNewUserShowRedPackEntrance, the new-user guide also
                    // hides the entrance; others see it whenever showRedpacket is set.
                    if (UserManager.INSTANCE.bGroupNewUserShowRedPackEntrance()) {
                        showCashRedPackWxEntrance.set(EntranceUIManager.INSTANCE.showRedpacket && !showNewUserGuide.get())
                    } else {
                        showCashRedPackWxEntrance.set(EntranceUIManager.INSTANCE.showRedpacket)
                    }
                    cashRedPackWxEntranceCountDownTimeString.set(
                        if (EntranceUIManager.INSTANCE.countDownTime == 0) res2Str(R.string.wechat_entrance_text) else DateTimeUtils.millisToTime(
                            EntranceUIManager.INSTANCE.countDownTime * 1000L
                        )
                    )
                    // Restarts the entrance timer; this does nothing when countDownTime is 0,
                    // leaving the fixed entrance text set just above.
                    startCashRedPackWxEntranceCountDown()
                } ?: run {
                    // Without a countdown refresh, only the visibility is updated, and only for
                    // qualifying users; otherwise the entrance keeps its current state.
                    if (UserManager.INSTANCE.bGroupNewUserShowRedPackEntrance()) {
                        showCashRedPackWxEntrance.set(EntranceUIManager.INSTANCE.showRedpacket && !showNewUserGuide.get())
                    }
                    // This check runs after every successful index fetch, so the switch away from
                    // the B group happens on the first refresh after the new user has finished.
                    if (UserManager.INSTANCE.bGroupNewUser() && UserManager.INSTANCE.bGroupNewUserFinished()) {
                        UserManager.INSTANCE.isBGroup = false
                        //发送事件,更新首页UI数据
                        EventBus.getDefault().post(BGroupChangeEvent())
                    }
                }
            }

        })

    }

    /**
     * Builds a three-part hint: a leading label, then the gap with the currency unit in a
     * highlight colour, then a trailing label, all at text size 10.
     */
    private fun buildSmallThan030Span(diff: String): SpannableStringBuilder =
        SimplifySpanBuild()
            .append(
            TextSpan(res2Str(R.string.withdraw_diff))
                .setTextSize(10F)
                .setTextColor(res2Color(R.color.color_ffffffff))
        )
            .append(
                TextSpan( "${diff}${res2Str(R.string.withdraw_unit_cny)}")
                    .setTextSize(10F)
                    .setTextColor(res2Color(R.color.color_fff2b532))
            )
            .append(
                TextSpan(res2Str(R.string.withdraw))
                    .setTextSize(10F)
                    .setTextColor(res2Color(R.color.color_ffffffff))
            )
            .build()

    private fun getDiffCash(): String {
        // Gap between the 0.3 threshold and the current red-pack balance as returned by
        // subSave2Bit; used only for the initial smallThan030 span.
        return subSave2Bit(0.3, CoinCashManager.INSTANCE.redPackCash)
    }

    private fun loadNextDoubleRewardVideo() {
        val activity = ActivityStackManager.getSpecifyActivity(MainActivity::class.java)
            .let { it as? MainActivity } ?: return
        // Needs a live MainActivity; without one, doubleRewardAd keeps its old value. The closing
        // callback requests a type 1 award when canReward is true and then reloads, so after each
        // play a new ad starts loading.
        this.doubleRewardAd = AdManager.instance.loadQuziRewardAd(activity, "10003",
            null,null,
            {
                val rewardToastView = ApplicationHolder.app.inflater.inflate(R.layout.custom_quiz_double_toast_layout, null)
                // The toast text is rewardCoin, the amount of the most recent successful award.
                rewardToastView.findViewById<TextView>(R.id.tv_add_amount)!!.text = rewardCoin.get().toString()
                doubleRewardTipsToast(ApplicationHolder.app,rewardToastView)
            }
        ) { callbackData ->
            logd("Quiz", "答题翻倍激励视频关闭，是否可以发放奖励=${callbackData.canReward}")
            //发放奖励
            if (callbackData.canReward) {
                fetchVideoCoinAward(
                    awardType = 1)
            }
            loadNextDoubleRewardVideo()
        }
    }


    /**
     * 加载下一个激励视频
     */
    private fun loadNextRewardVideo() {
        val activity = ActivityStackManager.getSpecifyActivity(MainActivity::class.java)
            .let { it as? MainActivity } ?: return
        // Without a live MainActivity, rewardAd is left unchanged.
        rewardAd = AdManager.instance.loadQuziRewardAd(activity, "10002",
            null,null,
            {
                if (UserManager.INSTANCE.bGroupNewUser()){
                    val rewardToastView = ApplicationHolder.app.inflater.inflate(R.layout.custom_quiz_new_user_b_group_toast_layout,null)
                    newUserBGroupRewardVideoToast( ApplicationHolder.app , rewardToastView)
                }
            }
        ) { callbackData ->
            logd("Quiz", "答题激励视频关闭，是否可以发放奖励=${callbackData.canReward}")
            // Closing the video opens the double-reward entrance whether or not it earned a
            // reward; a reward sends awardType 4, while no reward only refreshes the entrance
            // data.
            startDoubleRewardCountDownTimer()
            //发放奖励
            if (callbackData.canReward) {
                fetchVideoCoinAward(
                    awardType = 4)
            }else{
                fetchVideoIndexInfo()
            }
            // The current tab index is passed on to the quiz manager's reward video listener.
            QuizManager.instance.quizRightRewardVideoListener.onReward(tabSelectPosition.get())
            // Both ads are reloaded here so that the next right answer and the next double tap
            // each have a new ad loading.
            loadNextRewardVideo()
            loadNextDoubleRewardVideo()
        }
    }

    /**
     * 点亮视频加倍奖励入口,和开始入口的倒计时
     */
    private fun startDoubleRewardCountDownTimer() {
        // Only users for whom bGroupNewUserShowRewardDouble() is true see the entrance; for
        // everyone else this method does nothing.
        if (UserManager.INSTANCE.bGroupNewUserShowRewardDouble()){
            showDoubleRewardEntrance.set(true)
            // Any earlier timer is cancelled first so that an old countdown cannot hide the new
            // entrance early or overwrite its text.
            doubleRewardCountDownTimer?.cancel()
            doubleRewardCountDownTimer = object : CountDownTimer(10000L, 1000L) {
                override fun onFinish() {
                    //设置不可见
                    showDoubleRewardEntrance.set(false)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so a tick with 9400 ms left shows 9; the
                    // entrance hides when the 10-second timer finishes.
                    doubleRewardCountDownText.set(String.format(res2Str(R.string.quiz_double_reward_dissmiss_tips_text),millisUntilFinished/1000))
                }
            }
            doubleRewardCountDownTimer?.start()
        }
    }


    /**
     * 请求账号红包
     */
    fun fetchGetUserBalanceCash() {
        launch({
            val result = async { repository.fetchGetUserBalanceCash() }
            val userRedpacket = result.await()
            if (userRedpacket != null) {
                logd("Quiz", "账号红包=${userRedpacket.userIntegral} " + "账号红包对应现金=${userRedpacket.userMoney}")
                // Null fields are skipped, so a partial response updates only the values it
                // carries, and a null response changes nothing.
                userRedpacket.userIntegral?.toInt()?.let {
                    CoinCashManager.INSTANCE.redPack = it
                }
                userRedpacket.userMoney?.toDouble()?.let {
                    CoinCashManager.INSTANCE.redPackCash = it
                }
            }
        })
    }


    /**
     * 请求账号金币
     */
    fun fetchGetUserBalanceCoin() {
        launch({
            val result = async { repository.fetchGetUserBalanceCoin() }
            val userBalance = result.await()
            if (userBalance != null) {
                logd("Quiz", "账号金币=${userBalance.userIntegral} " + "账号金币对应现金=${userBalance.userMoney}")
                // Like the red-pack fetch, this writes the coin count and its cash value to
                // CoinCashManager and skips null fields.
                userBalance.userIntegral?.toInt()?.let {
                    CoinCashManager.INSTANCE.coin = it
                }
                userBalance.userMoney?.toDouble()?.let {
                    CoinCashManager.INSTANCE.coinCash = it
                }
            }
        })
    }


    fun initQuizCount() {
        // Re-reads the shared counters so a recreated screen shows the current totals; the cover
        // shows only when quizFragmentIndex is not -1.
        showQuizCoverView.set(TabManager.INSTANCE.quizFragmentIndex != -1)
        quizRightCount.set(QuizDataManager.instance.quizRightCount)
        quizTotalCount.set(QuizDataManager.instance.quizTotalCount)
    }


    /**
     * 初始化quiz sdk调用
     */
    fun initQuizSdk() {
        QuizManager.instance.initDP(ApplicationHolder.app)
    }


    /**
     * 初始化底部的tab
     */
    fun initTab() {
        // Replaces the whole tab list with a newly built one.
        tabDatas.set(DynamicTabBuilder.dynamicBottomTabDatas())
    }


    /**
     * 记录新用户b配置，答题数量（答对） + 1
     * 判断是否第一次答对题目，如果是，触发第一次答对题目的监听
     */
    fun newUserBGroupRight() {
        val user = UserManager.INSTANCE
        if (user.bGroupNewUser()) {

            // The first-answer check runs after the increment, so it sees the updated count.
            user.newUserRightCount += 1
            //新用户第一次答对题目
            if (user.bGroupNewUserFirstNewUserRightAnswer()) {
                newUserBGroupFistQuizRightListener?.execute(true)
            }
            // Setting the completed count also recomputes the remaining count through the callback
            // on bGroupNewUserCompleteNum.
            bGroupNewUserCompleteNum.set(user.newUserRightCount)
            //未达到红包提现入口条件时继续展示引导
            showNewUserGuide.set(!user.bGroupNewUserShowRedPackEntrance())
        }
    }

    /**
     * 统计quiz sdk答题的状态
     */
    fun quizTotalAndRightCountCreate() {
        val instance = QuizDataManager.instance
        // Example: with 3 right out of 4 and a combo of 2, a right answer gives 4 of 5 with combo
        // 3, while a wrong one through quizTotalCountCreate gives 3 of 5 with combo 0.
        instance.commboCount += 1
        instance.quizRightCount += 1
        instance.quizTotalCount += 1
        quizRightCount.set(QuizDataManager.instance.quizRightCount)
        quizTotalCount.set(QuizDataManager.instance.quizTotalCount)
    }

    fun quizTotalCountCreate() {
        val instance = QuizDataManager.instance
        instance.commboCount = 0
        instance.quizTotalCount += 1
        quizTotalCount.set(QuizDataManager.instance.quizTotalCount)
    }

    /**
     * 新用户b配置第一次答对题目注册监听
     */
    fun registerNewUserBGroupFistQuizRightListener(l: BindingCommand<Boolean>) {
        // Only one listener is kept; a second call replaces the first.
        this.newUserBGroupFistQuizRightListener = l
    }

    /**
     * 注册刷新倒计时监听
     */
    fun registerRefreshCountDownListener() {
        // Pair each call with removeRefreshCountDownListener, because the listener is held by the
        // EntranceUIManager singleton.
        EntranceUIManager.INSTANCE.addRefreshCountDownListener(refreshCountDownListener)
    }

    /**
     * 注册quiz sdk监听
     */
    fun registerQuizRightListeners() {
        // Pair with removeQuizRightListener, which takes no argument.
        QuizManager.instance.registerQuizRightListener(quizRightListener)
    }

    /**
     * 注册零钱和红包变更监听
     */
    fun registerCoinCashListener() {
        // Pair with removeCoinCashListener.
        CoinCashManager.INSTANCE.addCoinCashListener(coinCashListener)
    }

    /**
     * 注册提现到零钱Button点击事件
     */
    fun registerCashWithdrawClickedListener(l: BindingCommand<Boolean>) {
        this.cashWithdrawClickedListener = l
    }

    /**
     * 移除提现和红包变更监听
     */
    fun removeCoinCashListener() {
        CoinCashManager.INSTANCE.removeCoinCashListener(coinCashListener)
    }

    /**
     * 触发现金红包领取提示 倒计时
     */
    fun startCashRedPackWxEntranceCountDown() {
        // A countdown of 0 or less starts no timer and leaves the current text and clickable state
        // unchanged.
        if (EntranceUIManager.INSTANCE.countDownTime > 0) {
            cashRedPackCountDownTimer?.cancel()

            cashRedPackCountDownTimer = object :
                CountDownTimer(EntranceUIManager.INSTANCE.countDownTime * 1000L, 1000L) {
                override fun onFinish() {
                    // When time runs out, the entrance becomes clickable and gets its fixed text,
                    // the same state fetchVideoIndexInfo sets for a zero countdown.
                    clickableCashRedPackWxEntrance.set(true)
                    cashRedPackWxEntranceCountDownTimeString.set(res2Str(R.string.wechat_entrance_text))
                }

                override fun onTick(millisUntilFinished: Long) {
                    cashRedPackWxEntranceCountDownTimeString.set(
                        DateTimeUtils.millisToTime(
                            millisUntilFinished
                        )
                    )
                }
            }
            cashRedPackCountDownTimer?.start()
        }
    }


    /**
     * 销毁cashRedPackCountDownTimer
     */
    fun releaseCashRedPackWxEntranceCountDown() {
        cashRedPackCountDownTimer?.cancel()
        // Clearing the field after cancelling lets a later start create a new timer; a second call
        // finds null and does nothing.
        cashRedPackCountDownTimer = null
    }

    /**
     * 移除刷新倒计时监听
     */
    fun removeRefreshCountDownListener() {
        EntranceUIManager.INSTANCE.removeRefreshCountDownListener(refreshCountDownListener)
    }

    /**
     * 移除quiz sdk监听
     */
    fun removeQuizRightListener() {
        QuizManager.instance.removeQuizRightListener()
    }

    fun showDoubleRewardVideo() {
        val activity = ActivityStackManager.getSpecifyActivity(MainActivity::class.java)
            .let { it as? MainActivity } ?: return
        // If the ad is not ready, a toast is shown and a reload starts; the user has to tap again
        // once it has loaded.
        if (AdManager.instance.rewardVideoLoaded(doubleRewardAd)) {
            AdManager.instance.showRewardVideo(activity, doubleRewardAd)
        } else {
            shortToast(ApplicationHolder.app, res2Str(R.string.text_ad_play_failed))
            loadNextDoubleRewardVideo()
        }
    }

}
