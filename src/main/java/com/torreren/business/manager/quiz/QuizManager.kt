/*
 * Runs a two-option quiz over a short-video draw feed from the DPSdk content SDK. initDP
 * configures and starts the SDK, and on success initQuiz builds the draw widget once and keeps its
 * fragment for callers to host. The drawListener callbacks share one state: onQuizBindData stores
 * each quiz view's options and answer in bindDataMap under a page position and wires the option
 * clicks, and onDPPageChange sets currentPos. The finger and reward-icon helpers read the entry at
 * currentPos. After an answer, toNextRunnable is scheduled with a 10 s delay, and the reward-video
 * and leave listeners can re-arm or cancel it.
 */
package com.torreren.business.manager.quiz

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.sdk.dp.DPPageState
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPPrivacyController
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget
import com.torreren.business.R
import com.torreren.business.launch.BuildConfigInfo
import com.torreren.business.manager.UserManager
import com.torreren.business.report.ReportManager
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.HandlerUtils
import com.torreren.common.utils.res2Str
import com.torreren.common.utils.shortToast
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import org.greenrobot.eventbus.EventBus
import unnamed.DPInitEvent
import unnamed.Logger

/**
 * One shared instance serves the whole process, and the fields below are changed from SDK
 * callbacks, click handlers and delayed runnables.
 */
class QuizManager {

    companion object {
        private const val TAG = "QuizMsg"

        // 自动切到下一页的延迟
        private const val INTERVAL = 10000L

        /**
         * The lazy SYNCHRONIZED delegate constructs QuizManager at most once, on first access,
         * even when several threads reach it together.
         */
        val instance: QuizManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            QuizManager()
        }
    }

    // 短视频控件
    private var drawWidget: IDPWidget? = null

    /**
     * Taken from the draw widget in initQuiz, and stays null until the SDK reports a successful
     * init.
     */
    private var fragment: Fragment? = null

    // 初始化状态
    private var initStatus = false

    // 当前页的位置，以此做最大页的控制
    private var currentPos = 0

    // 为 false 时表示已安排延迟切到下一页
    private var canToNext = true

    // 答题结果回调
    private var rightListener: QuizRightListener? = null

    // 青少年模式
    @JvmField
    var teenagerMode = false

    // 刷新完成后，首次绑定数据时更新激励图标
    private var pendingRefresh = false

    // 最大刷新标志
    private var maxRefresh = false

    // 视频的总页数，最后一页后需刷新
    private var maxPage = 100

    // 切到下一页
    private val toNextRunnable = Runnable {
        // Clears the pending flag before moving, so the next answer can schedule its own advance;
        // with currentPos 4 it asks the widget for page 5.
        canToNext = true
        drawWidget?.setCurrentPage(currentPos + 1)
    }

    // 答案指引的补充显示
    private val showRightAnswerRunnable = Runnable {
        // Runs 3000 ms after delayToShowRightAnswer schedules it, unless an answer or a page
        // change cancels it first.
        Logger.logd(TAG, "showRightAnswerRunnable mPos=$currentPos")
        showRightAnswerFinger(true)
    }

    // 所有答题组件的绑定数据，按页位置存放，见 onQuizBindData
    private val bindDataMap = HashMap<Int, QuizBindData>()
    /**
     * Hashes of option lists already stored, so a second bind of the same quiz is treated as a
     * view change and not as a new page; cleared when a refresh finishes.
     */
    private val answeredOptionHashes = HashSet<Int>()
    /**
     * Group id of the video on the current page, copied from onDPPageChange extraData and sent
     * with every answer report; empty before the first page change.
     */
    private var groupId = ""

    // 新用户分组直接显示手指，否则 3 秒后显示
    private fun delayToShowRightAnswer() {
        // Users in the new-user group see the finger at once; everyone else has it hidden now and
        // shown after 3000 ms, with any earlier pending run removed first so two runs never stack
        // up.
        if (UserManager.INSTANCE.bGroupNewUserFirstAnswer()) {
            showRightAnswerFinger(true)
        } else {
            showRightAnswerFinger(false)
            HandlerUtils.cleanDelayAndRemoveWork(this, showRightAnswerRunnable)
            HandlerUtils.delayAndRemoveWork(
                this,
                3000L,
                showRightAnswerRunnable
            )
        }
    }

    /**
     * Builds the widget through QuizHoldManager with ad offset 0, content type 1, channel type 2,
     * follow, channel name and close hidden, and both listeners of this class attached.
     */
    private fun initDrawWidget() {
        drawWidget = QuizHoldManager.instance.buildDrawWidget(
            DPWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(2)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(drawListener)
                .adListener(adListener)
        )
    }

    /**
     * Returns early once an init has succeeded; while the SDK is not yet initialized nothing is
     * set, so a later call can still build the widget.
     */
    private fun initQuiz() {
        if (initStatus) {
            return
        }

        if (DPSdk.isInitSuccess()) {
            initDrawWidget()
            // The fragment comes from the freshly built widget and is what obtainQuizFragment
            // hands out.
            fragment = drawWidget?.fragment
            initStatus = true
        }
    }

    // 定义一个组件的绑定数据，包括：
    // 组件的 view 与选项
    // Quiz的答案
    // 用户是否回答过，以及上次的回答
    class QuizBindData {
        /**
         * Replaced when the SDK binds the same options to another view, so UI helpers always touch
         * the latest view for a page.
         */
        var view: View? = null

        // 在第一次的回调中赋值
        var options: List<String>? = null

        /**
         * Set to true on the first tap of an option; this flag, not lastAnswer, gates the click
         * handling and the finger and reward-icon display.
         */
        var hasAnswer: Boolean = false

        /**
         * Index of the correct option; the layout has two options, so only 0 and 1 produce finger
         * or icon changes.
         */
        var answer: Int? = -1

        var lastAnswer: Int? = -1

        /**
         * Used only in log lines; a missing view prints its hash as 0.
         */
        override fun toString(): String {
            return "QuizBindData(view.hashCode=${view?.hashCode() ?: 0} options=$options, answer=$answer, hasAnswer=$hasAnswer, lastAnswer=$lastAnswer)"
        }
    }

    // 激励视频回调后延迟切到下一页
    private val rewardVideoListener = object : RewardVideoListener() {
        // Acts only for index 0 while an advance is pending (canToNext false), and then restarts
        // the full 10 s timer; this is how an advance cancelled after a right answer gets
        // re-armed.
        override fun onReward(index: Int) {
            if (index == 0 && !canToNext) {
                canToNext = false
                HandlerUtils.delayAndRemoveWork(
                    this,
                    INTERVAL,
                    toNextRunnable
                )
            }
        }
    }

    /**
     * Exposes the reward-video listener so the reward flow can report back and trigger the delayed
     * advance.
     */
    val quizRightRewardVideoListener: RewardVideoListener
        get() = rewardVideoListener

    private val leaveQuizListener = object : LeaveQuizListener() {
        // Cancels any pending auto-advance so the feed does not change page while the user is away
        // from the quiz.
        override fun onLeave() {
            HandlerUtils.cleanDelayAndRemoveWork(this, toNextRunnable)
        }

        // Re-arms the full 10 s delay if an advance was pending when the user left; time that had
        // passed before leaving is not counted.
        override fun onResume() {
            if (!canToNext) {
                canToNext = false
                HandlerUtils.delayAndRemoveWork(
                    this,
                    INTERVAL,
                    toNextRunnable
                )
            }
        }
    }

    private val drawListener = object : IDPDrawListener() {

        // Called for each quiz view the SDK binds: records or updates the page entry, fills in the
        // texts, wires both option clicks and restores the state of an earlier answer.
        override fun onQuizBindData(
            view: View,
            options: List<String>,
            answer: Int,
            lastAnswer: Int,
            quizHandler: IDPQuizHandler,
            feedParamsForCallback: Map<String, Any>?
        ) {
            // The base implementation runs first, before any view is changed here.
            super.onQuizBindData(
                view,
                options,
                answer,
                lastAnswer,
                quizHandler,
                feedParamsForCallback
            )
            Logger.logd(
                TAG,
                "onQuizBindData: view.hashCode:${view.hashCode()} options:$options, answer = $answer, last answer = $lastAnswer"
            )

            // Shows the view's hash in the uid text so it can be matched with the log lines.
            view.findViewById<TextView>(R.id.uid)!!.text = "${view.hashCode()}"

            // 避免重复数据，添加映射
            if (answeredOptionHashes.contains(options.hashCode())) {
                // 已绑定过，更新对应的 view
                for (entry in bindDataMap) {
                    // Rebinding path: lists are compared by equality, and the first matching entry
                    // takes the new view while keeping its stored answer state.
                    if (entry.value.options == options) {
                        entry.value.view = view
                        break
                    }
                }
            } else {
                // Records the hash before the entry is stored, so a later bind of the same list
                // takes the rebinding path.
                answeredOptionHashes.add(options.hashCode())
                // 首次绑定，放到当前页起第一个空位
                bindDataMap[run {
                    // First free key from currentPos upward: with currentPos 3 and keys 3 and 4
                    // already used, the entry goes to 5, which assumes the SDK binds pages in feed
                    // order.
                    var pos = currentPos
                    while (bindDataMap.containsKey(pos)) {
                        pos += 1
                    }
                    pos
                }] = QuizBindData().apply {
                    this.view = view
                    this.options = options
                    this.answer = answer
                    // A fresh entry takes its answer state from the lastAnswer the SDK passes.
                    // The SDK value is also used to restore the UI below.
                    this.lastAnswer = lastAnswer
                    // A lastAnswer of -1 means the SDK has no earlier answer for this quiz.
                    this.hasAnswer = lastAnswer != -1
                }
            }
            Logger.logd(TAG, "bindDataMap=$bindDataMap")

            // answer is used as an index into options, so it must be a valid position in the list.
            view.findViewById<TextView>(R.id.answer)!!.text =
                String.format(res2Str(R.string.quiz_answer_text), options[answer])

            // Both option layouts are required, and options must hold at least two entries for the
            // indexing below.
            val layoutList = ArrayList<ConstraintLayout>()
            layoutList.add(view.findViewById(R.id.quiz_option0)!!)
            layoutList.add(view.findViewById(R.id.quiz_option1)!!)

            // isRight and pressBg are computed per option and captured by that option's click
            // handler.
            for (idx in 0 until layoutList.size) {
                // 是对还是错
                val isRight = answer == idx
                // 选中的背景框
                val pressBg =
                    if (isRight) R.drawable.img_quiz_right_btn_bg else R.drawable.img_quiz_error_btn_bg

                val layout = layoutList[idx]

                // 设置选项内容
                when (idx) {
                    0 -> {
                        layout.findViewById<TextView>(R.id.quiz_option0_text)!!.text = options[idx]
                    }
                    else -> {
                        layout.findViewById<TextView>(R.id.quiz_option1_text)!!.text = options[idx]
                    }
                }

                // 初始化按钮背景
                layout.setBackgroundResource(R.drawable.img_quiz_option_bg)

                // The report and the finger hiding run on every tap, including repeat taps; the
                // answer state is then read from the entry at currentPos, not from the entry for
                // this view.
                layout.setOnClickListener {
                    // 上报回答对错
                    ReportManager.INSTANCE.reportQuiz0(isRight, options[idx], groupId)

                    // 回答后取消延迟消息
                    HandlerUtils.cleanDelayAndRemoveWork(this, showRightAnswerRunnable)

                    // 隐藏指示手指
                    showRightAnswerFinger(false)

                    // An entry with hasAnswer false takes the first-answer path; an answered page
                    // or a position with no entry falls to the toast branch.
                    if (bindDataMap[currentPos]?.hasAnswer == false) {
                        bindDataMap[currentPos]?.hasAnswer = true
                        bindDataMap[currentPos]?.lastAnswer = idx

                        // 做一个用户回答记录
                        val quizDataManager = QuizDataManager.instance
                        // Counts answered videos for QuizDataManager, which later decides about
                        // reward videos.
                        quizDataManager.userVideoNum += 1

                        var videoRight = false
                        // 点选对或者错
                        if (isRight) {
                            videoRight = true
                            // 更新UI
                            if (it != null) {
                                // it is the tapped option layout, and the right or error icon is
                                // looked up inside it by option index.
                                val clickedLayout = it as ConstraintLayout
                                when (idx) {
                                    0 -> clickedLayout.findViewById<ImageView>(R.id.quiz_option0_right)!!
                                        .visibility = View.VISIBLE
                                    1 -> clickedLayout.findViewById<ImageView>(R.id.quiz_option1_right)!!
                                        .visibility = View.VISIBLE
                                }
                            }
                            // Tells the registered listener, if any, that the answer was correct.
                            rightListener?.onRight()
                        } else {
                            // A wrong answer shows a fixed toast before the error icon is made
                            // visible.
                            Toast.makeText(view.context, "回答错误", Toast.LENGTH_SHORT).show()
                            // 更新UI
                            if (it != null) {
                                val clickedLayout = it as ConstraintLayout
                                when (idx) {
                                    0 -> clickedLayout.findViewById<ImageView>(R.id.quiz_option0_error)!!
                                        .visibility = View.VISIBLE
                                    1 -> clickedLayout.findViewById<ImageView>(R.id.quiz_option1_error)!!
                                        .visibility = View.VISIBLE
                                }
                            }
                            rightListener?.onError()
                        }

                        // 选中的UI
                        layout.setBackgroundResource(pressBg)

                        // 上报业务结果
                        quizHandler.reportResult(idx)

                        // Marks the advance as pending, so the reward and resume listeners know
                        // they may re-arm it.
                        canToNext = false

                        // 10s 后自动切到下一页
                        HandlerUtils.delayAndRemoveWork(
                            this,
                            INTERVAL,
                            toNextRunnable
                        )

                        //如果当前页面要展示激励视频并且回答正确则清除倒计时
                        if (quizDataManager.shouldShowRewardVideo() && videoRight) {
                            // A right answer on a page that shows a reward video cancels the
                            // countdown; canToNext stays false, so onReward(0) starts it again
                            // afterwards.
                            HandlerUtils.cleanDelayAndRemoveWork(this, toNextRunnable)
                        }
                    } else {
                        // Shown when the page already has an answer or no entry exists for
                        // currentPos.
                        shortToast(ApplicationHolder.app, res2Str(R.string.quiz_has_answer_toast))
                    }
                }
            }

            // 根据上次的回答恢复选项状态
            updateNextQuziUi(view, answer, lastAnswer)

            // 刷新后首次绑定时更新激励图标
            if (pendingRefresh) {
                // Only the first bind after a refresh finishes updates the reward icon; the flag
                // is then cleared.
                pendingRefresh = false
                updateNextRewardVideoIcon()
            }

        }

        // Resets position, flags and both binding records after a refresh; the immediate finger
        // show for new users finds no entry yet and changes nothing, while the 3 s delayed run can
        // find the newly bound page.
        override fun onDPRefreshFinish() {
            Logger.logd(TAG, "onDPRefreshFinish")
            pendingRefresh = true
            maxRefresh = false
            currentPos = 0
            bindDataMap.clear()
            answeredOptionHashes.clear()
            showRightAnswerFinger(false)
            delayToShowRightAnswer()
        }

        // Inflated without attaching, so the SDK places the quiz view in the container itself.
        override fun onCreateQuizView(container: ViewGroup): View {
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.module_business_media_layout_quiz, container, false)
            Logger.logd(TAG, "onCreateQuizView")
            return view
        }

        // The playback and page-state callbacks below have no effect in this class.
        override fun onDPVideoOver(extraData: Map<String, Any>) {

        }

        override fun onDPVideoPlay(extraData: Map<String, Any>) {

        }

        override fun onDPVideoPause(extraData: Map<String, Any>) {

        }

        override fun onDPVideoContinue(extraData: Map<String, Any>) {

        }

        override fun onDPVideoCompletion(extraData: Map<String, Any>) {

        }

        override fun onDPPageStateChanged(pageState: DPPageState) {
        }

        // Runs on any page change: notifies the listener's onNext, hides the finger and cancels
        // both pending runnables, so no advance or finger from the old page survives.
        override fun onDPPageChange(position: Int) {
            Logger.logd(
                TAG,
                "onDPPageChange: $position"
            )
            rightListener?.onNext()
            showRightAnswerFinger(false)
            HandlerUtils.cleanDelayAndRemoveWork(this, toNextRunnable)
            HandlerUtils.cleanDelayAndRemoveWork(this, showRightAnswerRunnable)
        }

        // Does the position bookkeeping; with null extraData currentPos is left unchanged.
        override fun onDPPageChange(position: Int, extraData: Map<String, Any>?) {
            if (extraData == null) {
                return
            }
            //切换过页面，先隐藏手指
            showRightAnswerFinger(false)
            currentPos = position
            // extraData must carry group_id as a Long, otherwise the cast throws.
            groupId = (extraData["group_id"] as Long).toString()
            Logger.logd(
                TAG,
                "onDPPageChange: $position, map = $extraData, maxRefresh=$maxRefresh"
            )
            Logger.logd(TAG, "onDPPageChange bindDataMap: $bindDataMap")
            Logger.logd(
                TAG,
                "onDPPageChange onQuizBindData: bindDataMap[mPos]: ${bindDataMap[currentPos]}"
            )
            // The reward icon is refreshed for the entry of the new page, if one is stored.
            updateNextRewardVideoIcon()
            // 到达最后一页时刷新
            if (currentPos + 1 == maxPage) {
                Logger.logd(
                    TAG,
                    "onDPPageChange onQuizBindData: refresh()"
                )
                // With maxPage 100, arriving at position 99 triggers a refresh, and maxRefresh
                // marks it so that the next visit to position 0 clears the stored entries.
                maxRefresh = true
                drawWidget?.refresh()
            }
            // 刷新后回到第一页时清空绑定数据
            if (maxRefresh && currentPos == 0) {
                Logger.logd(
                    TAG,
                    "onDPPageChange onQuizBindData: clear()"
                )
                // This path clears bindDataMap but not answeredOptionHashes; onDPRefreshFinish
                // clears both.
                maxRefresh = false
                bindDataMap.clear()
                delayToShowRightAnswer()
            }
            // 未回答时显示手势提示
            if (bindDataMap[currentPos]?.hasAnswer == false) {
                // An unanswered page shows the finger at once, then delayToShowRightAnswer either
                // keeps it shown for new users or hides it and shows it again after 3 s.
                showRightAnswerFinger(true)
                delayToShowRightAnswer()
            }
        }

        // The request, click and report callbacks below have no effect in this class.
        override fun onDPRequestStart(extraData: Map<String, Any>?) {

        }

        override fun onDPRequestSuccess(videoInfoList: List<Map<String, Any>>?) {
            if (videoInfoList == null) {
                return
            }
            for (i in 0..videoInfoList.size - 1) {

            }
        }

        override fun onDPRequestFail(
            errorCode: Int,
            errorMsg: String,
            extraData: Map<String, Any>?
        ) {

        }

        override fun onDPClose() {

        }

        override fun onDPClickLike(isLike: Boolean, extraData: Map<String, Any>) {

        }

        override fun onDPClickAvatar(extraData: Map<String, Any>) {

        }

        override fun onDPClickAuthorName(extraData: Map<String, Any>) {

        }

        override fun onDPClickShare(extraData: Map<String, Any>) {

        }

        override fun onDPClickComment(extraData: Map<String, Any>) {

        }

        override fun onDPReportResult(isSucceed: Boolean) {

        }

        override fun onDPReportResult(isSucceed: Boolean, extraData: Map<String, Any>) {

        }

    }

    /**
     * Attached in initDrawWidget; every ad callback here does nothing.
     */
    private val adListener = object : IDPAdListener() {

        override fun onDPAdRequest(extraData: Map<String, Any>) {

        }

        override fun onDPAdRequestSuccess(extraData: Map<String, Any>) {

        }

        override fun onDPAdRequestFail(
            errorCode: Int,
            errorMsg: String?,
            extraData: Map<String, Any>
        ) {

        }

        override fun onDPAdShow(extraData: Map<String, Any>) {

        }

        override fun onDPAdPlayStart(extraData: Map<String, Any>) {

        }

        override fun onDPAdPlayPause(extraData: Map<String, Any>) {

        }

        override fun onDPAdPlayContinue(extraData: Map<String, Any>) {

        }

        override fun onDPAdPlayComplete(extraData: Map<String, Any>) {

        }

        override fun onDPAdClicked(extraData: Map<String, Any>) {

        }

        override fun onDPAdFillFail(extraData: Map<String, Any>) {

        }

    }

    /**
     * Only one listener is kept, so a new registration replaces the previous one.
     */
    fun registerQuizRightListener(l: QuizRightListener) {
        rightListener = l
    }

    fun removeQuizRightListener() {
        rightListener = null
    }

    // 显示或隐藏当前页正确答案上的指示手指
    fun showRightAnswerFinger(show: Boolean) {
        // Shows the finger only on the correct option of the current entry; when there is no entry
        // or the answer is neither 0 nor 1, nothing changes, and hiding always sets both fingers
        // to GONE.
        if (show) {
            when (bindDataMap[currentPos]?.answer) {
                0 -> {
                    bindDataMap[currentPos]?.view?.findViewById<LottieAnimationView>(R.id.quiz_option0_finger)
                        ?.visibility =
                        View.VISIBLE
                    bindDataMap[currentPos]?.view?.findViewById<LottieAnimationView>(R.id.quiz_option1_finger)
                        ?.visibility =
                        View.GONE
                }
                1 -> {
                    bindDataMap[currentPos]?.view?.findViewById<LottieAnimationView>(R.id.quiz_option0_finger)
                        ?.visibility =
                        View.GONE
                    bindDataMap[currentPos]?.view?.findViewById<LottieAnimationView>(R.id.quiz_option1_finger)
                        ?.visibility =
                        View.VISIBLE
                }
            }
        } else {
            bindDataMap[currentPos]?.view?.findViewById<LottieAnimationView>(R.id.quiz_option0_finger)
                ?.visibility =
                View.GONE
            bindDataMap[currentPos]?.view?.findViewById<LottieAnimationView>(R.id.quiz_option1_finger)
                ?.visibility =
                View.GONE
        }
    }

    // 立即切到下一页
    fun toNextQuiz() {
        // Schedules the advance with zero delay and does not touch canToNext; toNextRunnable
        // resets it when it runs.
        HandlerUtils.delayAndRemoveWork(
            this,
            0,
            toNextRunnable
        )
    }

    // 10s 后切到下一页
    fun toNextQuizByDelay() {
        // Marks the advance as pending first, so onResume and onReward can restart the timer if it
        // gets cancelled.
        canToNext = false
        HandlerUtils.delayAndRemoveWork(
            this,
            INTERVAL,
            toNextRunnable
        )
    }

    // 按上次的回答更新选项的背景与对错图标
    fun updateNextQuziUi(view: View, answer: Int, lastAnswer: Int) {
        // With no earlier answer, all four icons are hidden, and the option backgrounds stay as
        // the caller set them.
        if (lastAnswer == -1) {
            view.findViewById<ImageView>(R.id.quiz_option0_right)?.visibility = View.GONE
            view.findViewById<ImageView>(R.id.quiz_option1_right)?.visibility = View.GONE
            view.findViewById<ImageView>(R.id.quiz_option0_error)?.visibility = View.GONE
            view.findViewById<ImageView>(R.id.quiz_option1_error)?.visibility = View.GONE
        } else {
            // result compares the earlier answer with the correct one: answer 1 and lastAnswer 0
            // give option 0 the error background and error icon, and leave option 1 plain.
            val result = answer == lastAnswer
            when (lastAnswer) {
                0 -> {
                    if (result) {
                        view.findViewById<ConstraintLayout>(R.id.quiz_option0)
                            ?.setBackgroundResource(R.drawable.img_quiz_right_btn_bg)
                        view.findViewById<ConstraintLayout>(R.id.quiz_option1)
                            ?.setBackgroundResource(R.drawable.img_quiz_option_bg)
                        view.findViewById<ImageView>(R.id.quiz_option0_right)
                            ?.visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.quiz_option1_right)
                            ?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.quiz_option0_error)
                            ?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.quiz_option1_error)
                            ?.visibility = View.GONE
                    } else {
                        view.findViewById<ConstraintLayout>(R.id.quiz_option0)
                            ?.setBackgroundResource(R.drawable.img_quiz_error_btn_bg)
                        view.findViewById<ConstraintLayout>(R.id.quiz_option1)
                            ?.setBackgroundResource(R.drawable.img_quiz_option_bg)
                        view.findViewById<ImageView>(R.id.quiz_option0_right)
                            ?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.quiz_option1_right)
                            ?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.quiz_option0_error)
                            ?.visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.quiz_option1_error)
                            ?.visibility = View.GONE
                    }
                }
                // Mirrors the branch for option 0, with the right or error marks on option 1.
                1 -> {
                    if (result) {
                        view.findViewById<ConstraintLayout>(R.id.quiz_option0)
                            ?.setBackgroundResource(R.drawable.img_quiz_option_bg)
                        view.findViewById<ConstraintLayout>(R.id.quiz_option1)
                            ?.setBackgroundResource(R.drawable.img_quiz_right_btn_bg)
                        view.findViewById<ImageView>(R.id.quiz_option0_right)
                            ?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.quiz_option1_right)
                            ?.visibility = View.VISIBLE
                        view.findViewById<ImageView>(R.id.quiz_option0_error)
                            ?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.quiz_option1_error)
                            ?.visibility = View.GONE
                    } else {
                        view.findViewById<ConstraintLayout>(R.id.quiz_option0)
                            ?.setBackgroundResource(R.drawable.img_quiz_option_bg)
                        view.findViewById<ConstraintLayout>(R.id.quiz_option1)
                            ?.setBackgroundResource(R.drawable.img_quiz_error_btn_bg)
                        view.findViewById<ImageView>(R.id.quiz_option0_right)
                            ?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.quiz_option1_right)
                            ?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.quiz_option0_error)
                            ?.visibility = View.GONE
                        view.findViewById<ImageView>(R.id.quiz_option1_error)
                            ?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Shows the reward icon only on the correct option of an unanswered page, and only when
     * QuizDataManager allows it; otherwise both icons are hidden, and a missing entry makes every
     * call a no-op.
     */
    fun updateNextRewardVideoIcon() {
        if (bindDataMap[currentPos]?.hasAnswer == false) {
            // 未回答过题时，按配置在正确答案上显示激励图标
            if (QuizDataManager.instance.shouldShowRewardVideoIcon()) {
                when (bindDataMap[currentPos]?.answer) {
                    0 -> {
                        bindDataMap[currentPos]?.view?.findViewById<ImageView>(R.id.quiz_option0_reward_icon)
                            ?.visibility = View.VISIBLE
                        bindDataMap[currentPos]?.view?.findViewById<ImageView>(R.id.quiz_option1_reward_icon)
                            ?.visibility = View.GONE
                    }
                    1 -> {
                        bindDataMap[currentPos]?.view?.findViewById<ImageView>(R.id.quiz_option0_reward_icon)
                            ?.visibility = View.GONE
                        bindDataMap[currentPos]?.view?.findViewById<ImageView>(R.id.quiz_option1_reward_icon)
                            ?.visibility = View.VISIBLE

                    }
                }
            } else {
                bindDataMap[currentPos]?.view?.findViewById<ImageView>(R.id.quiz_option0_reward_icon)
                    ?.visibility = View.GONE
                bindDataMap[currentPos]?.view?.findViewById<ImageView>(R.id.quiz_option1_reward_icon)
                    ?.visibility = View.GONE
            }
        } else {
            bindDataMap[currentPos]?.view?.findViewById<ImageView>(R.id.quiz_option0_reward_icon)
                ?.visibility = View.GONE
            bindDataMap[currentPos]?.view?.findViewById<ImageView>(R.id.quiz_option1_reward_icon)
                ?.visibility = View.GONE
        }
    }

    /**
     * True once initQuiz has built the widget after a successful SDK init.
     */
    fun getInitStatu(): Boolean {
        return initStatus
    }

    /**
     * The init listener calls initQuiz on the shared instance only on success, but posts
     * DPInitEvent with the result in both cases so subscribers learn of failures too.
     */
    fun initDP(application: Application) {
        val builder = DPSdkConfig.Builder()
            .debug(false)
            .disableABTest(false)
            .newUser(false)
            .aliveSeconds(0)
            .needInitAppLog(false)
            .initListener { result, msg ->
                Logger.logd(
                    TAG,
                    "穿山甲内容SDK初始化 result=$result, msg=$msg"
                )

                if (result) {
                    QuizManager.instance.initQuiz()
                }
                EventBus.getDefault().post(DPInitEvent(result))
            }
        // Configures the luck feature with the application and turns it off.
        builder.luckConfig(
            DPSdkConfig.LuckConfig()
                .application(application)
                .enableLuck(false)
        )
        val config = builder.build()
        // The SDK asks this controller for the teenager mode, and it reads the teenagerMode field
        // at the time of each query.
        config.setPrivacyController(object : IDPPrivacyController() {
            override fun isTeenagerMode(): Boolean {
                return teenagerMode
            }
        })
        // Passes the SDK settings value from BuildConfigInfo together with the built config.
        DPSdk.init(
            application,
            BuildConfigInfo.INSTANCE.CSJ_CONTENT_DP_SDK_SETTING,
            config
        )
    }

    /**
     * Returns null until the SDK has initialized and the widget has been built.
     */
    fun obtainQuizFragment(): Fragment? {
        Logger.logd(
            TAG,
            "获取答题视频组件是否成功=${fragment != null}"
        )
        return fragment
    }

    fun getLeaveQuizFragmentListener(): LeaveQuizListener {
        return leaveQuizListener
    }

    /**
     * Every callback defaults to doing nothing, so a subclass overrides only the events it needs.
     */
    open class QuizRightListener {

        open fun onRight() {
        }

        open fun onError() {
        }

        open fun onNext() {
        }
    }

    /**
     * Index 0 is the only value onReward reacts to in this class.
     */
    open class RewardVideoListener {
        open fun onReward(index: Int) {
        }
    }

    /**
     * onLeave cancels the pending advance and onResume re-arms it, so the two are expected in
     * pairs.
     */
    open class LeaveQuizListener {
        open fun onLeave() {
        }

        open fun onResume() {
        }
    }
}
