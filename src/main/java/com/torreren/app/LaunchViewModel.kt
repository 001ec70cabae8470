/*
 * Drives the launch screen's startup. After the privacy agreement, a permission request runs, and
 * however it ends, permissionOperated is set to true; its block then initialises the channel,
 * analytics, risk and manager SDKs. Separately, once channel attribution reports, a chain of
 * requests runs in a fixed order: review status, A/B group, home index data, then tab config. Each
 * request is started from the previous one's completion. The last step fills TabManager and
 * reports true through launchProcessFinishListener, which the activity sets and clears with the
 * add and remove methods.
 */
package com.torreren.app

import android.content.DialogInterface
import com.telmeno.core.ext.CyvoFenSdkExt
import com.torreren.business.base.BaseViewModel
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.business.manager.EntranceUIManager
import com.torreren.business.manager.FakePageManager
import com.torreren.business.manager.ReviewStatuManager
import com.torreren.business.manager.RiskManager
import com.torreren.business.manager.TabManager
import com.torreren.business.manager.UserManager
import com.torreren.business.manager.quiz.QuizDataManager
import com.torreren.business.report.ReportManager
import com.torreren.common.activity.ActivityStackManager
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.BooleanObservableField
import com.torreren.common.utils.HandlerUtils
import com.torreren.common.utils.SpUtils
import kotlinx.coroutines.async
import unnamed.ChannelUtils
import unnamed.Logger
import unnamed.PermissionRequester
import unnamed.SensorsAnalytics
import unnamed.ThirdPartySdk

class LaunchViewModel(repository: GlobalDataRepository) : BaseViewModel() {

    private val globalRepository = repository

    //授权操作标识
    private val permissionOperated = BooleanObservableField(false) {
        Logger.logd("Quiz", "授权结束")
        initSdkAfterPermission()
    }
    private var permissionRequest = PermissionRequester()

    // 归因预判事件 监听器
    private val prejudgeNatureChannelListener = object : ChannelUtils.PrejudgeNatureChannelListener {
        // The result argument is ignored, and the stored channel values are read back only for
        // logging. The review-status chain starts 2000 ms later on the shared handler.
        override fun onResult(result: Boolean) {
            Logger.logd("Quiz", "归因预判结果 自然量=${SpUtils.getBoolean("NatureChannel", true)} activityChannel=${SpUtils.getString("activityChannel", "8278340")} currentChannel=${ChannelUtils.currentChannel}")
            HandlerUtils.sHandler.postDelayed({
                fetchGetReviewStatus()
            }, 2000)
        }
    }
    /**
     * This is set by addLaunchProcessFinishListener and cleared by
     * removLaunchProcessFinishListener. While it is null, the chain still fills TabManager but
     * nothing is told that launch finished.
     */
    var launchProcessFinishListener: BindingCommand<Boolean>? = null
    /**
     * Granted, denied and negative-dialog outcomes all set permissionOperated to true, so a
     * refusal moves on to SDK initialisation the same way a grant does.
     */
    private val onPermissionGranted: (List<String>) -> Unit = { granted ->
        Logger.logd("Quiz", "已授权granted=$granted")
        permissionOperated.set(true)
    }
    private val onPermissionDenied: ((List<String>) -> Unit) = { denied ->
        Logger.logd("Quiz", "不授权denied=$denied")
        permissionOperated.set(true)
    }
    private val onPermissionNegative: ((DialogInterface, Int) -> Unit) = { dialog, index ->
        permissionOperated.set(true)
    }

    private fun fetGetTabConfig() {
        launch({
            // The async block is awaited at once, so each request runs one after another inside
            // its launch and nothing here runs in parallel.
            val result = async {
                globalRepository.fetGetTabConfig()
            }.await()
            // A null result ends the chain here, and launchProcessFinishListener is then never
            // executed.
            result?.let {
                TabManager.INSTANCE.tabConfigInfoList.addAll(result)
                launchProcessFinishListener?.execute(true)
            }
        })
    }

    private fun fetchGetABInfo() {
        launch({
            val result = async {
                globalRepository.fetchGetABInfo()
            }.await()
            // Only a non-null result goes on to fetchVideoIndexInfo. isBGroup is stored first
            // because that next step reads it.
            result?.let {
                UserManager.INSTANCE.isBGroup = result.isBGroup()
                fetchVideoIndexInfo()
            }
        })
    }

    private fun fetchRiskInfo() {
        launch({
            val result = async {
                globalRepository.fetchVideoIndexInfo()
            }.await()
            result?.let {
                Logger.logd("Quiz", "fetchRiskInfo=${it.newUser == 1} ")
            }
        })
    }

    // 获取首页配置信息
    private fun fetchVideoIndexInfo() {
        launch({
            val result = async {
                globalRepository.fetchVideoIndexInfo()
            }.await()
            result?.let {
                Logger.logd("Quiz", "启动页预加载视频首页数据信息=${it}")
                Logger.logd("Quiz", "是否为新人=${it.isNewUser()} ")
                UserManager.INSTANCE.isNewUser = it.isNewUser()
                // The mapping is inverted: a server value of 0 gives showRedpacket true, and any
                // other value, such as 1, gives false.
                EntranceUIManager.INSTANCE.showRedpacket = it.showRedpacket == 0
                EntranceUIManager.INSTANCE.countDownTime = it.countDownTime
                QuizDataManager.instance.quizTotalCount = it.particNum
                QuizDataManager.instance.quizRightCount = it.correctNum
                QuizDataManager.instance.needVideoNum = it.needVideoNum

                // Only B-group users copy the right-answer count into newUserRightCount, using the
                // value stored just above.
                if(UserManager.INSTANCE.isBGroup){
                    UserManager.INSTANCE.newUserRightCount = QuizDataManager.instance.quizRightCount
                }

                Logger.logd("Quiz", "启动页预加载答题数据配置=${QuizDataManager.instance}")

                // Tab config is fetched only after the index data arrives, which makes it the last
                // step and the one that signals completion.
                fetGetTabConfig()
            }

        })
    }

    //获取是否过审状态
    fun fetchGetReviewStatus() {
        launch({
            val result = async {
                globalRepository.fetchGetReviewStatus()
            }.await()
            result?.let {
                // Codes other than 0 and 1 leave isInReview unchanged, and that earlier value is
                // what gets published below.
                when (it.reviewStatus) {
                    0 -> {
                        Logger.logd("Quiz", "过审状态=非过审")
                        ReviewStatuManager.INSTANCE.isInReview = false
                    }
                    1 -> {
                        Logger.logd("Quiz", "过审状态=过审中")
                        ReviewStatuManager.INSTANCE.isInReview = true
                    }
                }
                reviewStatus.set(ReviewStatuManager.INSTANCE.isInReview)
            }
            // This call sits outside the let, so the A/B request still runs when the review-status
            // result is null.
            fetchGetABInfo()
        })
    }

    fun removLaunchProcessFinishListener() {
        launchProcessFinishListener = null
    }

    fun agreementCompleted() {
        ReportManager.INSTANCE.reportTest()
        // The agreement flag is saved before the permission prompt, so it is recorded even if no
        // prompt is shown.
        SpUtils.putBoolean("AgreePrivacy", true)
        requestPermission()
    }

    fun addLaunchProcessFinishListener(l: BindingCommand<Boolean>) {
        launchProcessFinishListener = l
    }

    fun addPrejudgeNatureChannelListener() {
        ChannelUtils.addPrejudgeNatureChannelListener(prejudgeNatureChannelListener)
    }

    fun removePrejudgeNatureChannelListener() {
        ChannelUtils.removePrejudgeNatureChannelListener(prejudgeNatureChannelListener)
    }

    private fun requestPermission() {
        // If LaunchActivity is not in the activity stack, the request is skipped. No callback
        // fires, and SDK initialisation is not reached from here.
        val lifecycleOwner = ActivityStackManager.getSpecifyActivity(LaunchActivity::class.java) as? LaunchActivity
        lifecycleOwner?.let {
            permissionRequest.activity = lifecycleOwner
            permissionRequest.granted = this.onPermissionGranted
            permissionRequest.denied = this.onPermissionDenied
            permissionRequest.negative = this.onPermissionNegative
            permissionRequest.permissions = arrayOf()
            permissionRequest.requestPermission()
        }

    }

    private fun initSdkAfterPermission() {
        // Runs before initRiskSdk, which reads ChannelUtils.cyvoFenParams.
        ChannelUtils.init()
        SensorsAnalytics.init(ApplicationHolder.app)
        ThirdPartySdk.init()

        //初始化风控sdk
        initRiskSdk()

        UserManager.INSTANCE.init()

        FakePageManager.INSTANCE.init()
    }

    fun onActivityResult(requestCode: Int) {
        // Forwards the request code so the requester can handle the return from the settings
        // screen.
        permissionRequest.onSettingBack(requestCode)
    }

    private fun initRiskSdk() {

        CyvoFenSdkExt.init(
            ApplicationHolder.app, ChannelUtils.cyvoFenParams
        ) { isSuccess: Boolean, deviceType: Int, cheatType: String ->
            Logger.logd(
                "Quiz", "风控SDK" + " 版本=" + CyvoFenSdkExt.getVersion() + " isSuccess =" + isSuccess + " deviceType = " + deviceType + " cheatType = " + cheatType
            )

            // getRiskStatu is called before hasRisk is logged, so the log shows the state after
            // that call.
            RiskManager.INSTANCE.getRiskStatu(null)
            Logger.logd("Quiz", "当前设备风险判断结果，是否有风险=${RiskManager.INSTANCE.hasRisk}")

        }
    }
}
