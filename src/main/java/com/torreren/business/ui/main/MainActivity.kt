/*
 * Hosts the main page screen behind the /main/main_page route, wiring six Koin view models, a
 * data-bound layout and a ViewPager2 adapter together in onCreate. Startup runs in a fixed order:
 * network receiver, per-tab view model init, tab and quiz setup, listener registration, then
 * binding, the new-user guide decision and balance fetches. New-user guidance lays a GuideView
 * over an entrance control, adds a Lottie finger to the window's decor view and hands off to
 * NewUserViewModel when the highlight is tapped. Award callbacks become PlayFlyAnimEvent posts,
 * which the EventBus handler turns into coin or cash animations. Listeners registered at startup
 * are removed in onDestroy, and two back presses within two seconds exit the app.
 */
package com.torreren.business.ui.main

import android.animation.Animator
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.torreren.business.R
import com.torreren.business.base.BaseActivity
import com.torreren.business.customize.BGroupGuideView
import com.torreren.business.customize.GuideView
import com.torreren.business.databinding.ModuleBusinessMainPageLayoutBinding
import com.torreren.business.manager.AwardManager
import com.torreren.business.manager.TabManager
import com.torreren.business.manager.UserManager
import com.torreren.business.manager.quiz.QuizDataManager
import com.torreren.business.manager.quiz.QuizManager
import com.torreren.business.report.ReportManager
import com.torreren.business.ui.fake.FakeViewModel
import com.torreren.business.ui.login.LoginViewModel
import com.torreren.business.ui.newuser.NewUserViewModel
import com.torreren.business.ui.redpack.RedPackViewModel
import com.torreren.business.ui.withdraw.WithdrawViewModel
import com.torreren.business.utils.NetworkConnectChangedReceiver
import com.torreren.business.utils.SoundPoolPlayer
import com.torreren.common.bindingadapter.BindingCallback
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.databindingdelegate.LayoutBindingDelegate
import com.torreren.common.utils.DensityUtils
import com.torreren.common.utils.HandlerUtils
import com.torreren.common.utils.SpUtils
import com.torreren.common.utils.res2Str
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.BGroupChangeEvent
import unnamed.DpInitFinishEvent
import unnamed.NetworkConnectedEvent
import unnamed.NewUserDialogDismissEvent
import unnamed.PlayFlyAnimEvent
import unnamed.StatusFlag

@Route(path = "/main/main_page")
class MainActivity : BaseActivity() {

    // viewModels
    private val mainPageViewModelLazy: Lazy<MainPageViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            getViewModel(owner = { ViewModelOwner.from(this, this) })
        }
    private val newUserViewModelLazy: Lazy<NewUserViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            getViewModel(owner = { ViewModelOwner.from(this, this) })
        }
    private val redPackViewModelLazy: Lazy<RedPackViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            getViewModel(owner = { ViewModelOwner.from(this, this) })
        }
    private val withdrawViewModelLazy: Lazy<WithdrawViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            getViewModel(owner = { ViewModelOwner.from(this, this) })
        }
    private val fakeViewModelLazy: Lazy<FakeViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            getViewModel(owner = { ViewModelOwner.from(this, this) })
        }
    private val loginViewModelLazy: Lazy<LoginViewModel> =
        lazy(LazyThreadSafetyMode.NONE) {
            getViewModel(owner = { ViewModelOwner.from(this, this) })
        }


    private val bindingDelegate: LayoutBindingDelegate<ModuleBusinessMainPageLayoutBinding> =
    LayoutBindingDelegate(this, R.layout.module_business_main_page_layout)
    /**
     * onCreate sets vm and adapter on this binding only after initListener has run, so the layout
     * sees the view model once its listeners are in place.
     */
    val binding: ModuleBusinessMainPageLayoutBinding by bindingDelegate

    val fakeViewModel: FakeViewModel by fakeViewModelLazy
    val loginViewModel: LoginViewModel by loginViewModelLazy
    val newUserViewModel: NewUserViewModel by newUserViewModelLazy
    val redPackViewModel: RedPackViewModel by redPackViewModelLazy
    val withdrawViewModel: WithdrawViewModel by withdrawViewModelLazy
    val viewModel: MainPageViewModel by mainPageViewModelLazy
    /**
     * Built eagerly with this activity; onDPInitFinishEvent later calls replaceVideoFragment on
     * it.
     */
    val mainVp2Adapter: MainVp2Adapter = MainVp2Adapter(this)
    /**
     * Assigned at the very end of onCreate, after the award listener is registered; onCoinAward
     * reads it, so coin awards are expected only once onCreate has finished.
     */
    lateinit var soundPoolPlayer: SoundPoolPlayer

    /**
     * Filled from the route extra named NEW_USER; only the value 1 makes onCreate start new-user
     * guidance, and the default 2 skips it.
     */
    @JvmField
    @Autowired(name = "NEW_USER")
    var newUserFlag = 2

    /**
     * B组新用户首次答对后显示引导
     */
    private val bGroupNewUserQuizRightObserver: BindingCommand<Boolean> =
        BindingCommand(
            object : BindingCallback<Boolean> {
                // The Boolean is ignored, so any notification from
                // registerNewUserBGroupFistQuizRightListener shows the B group overlay.
                override fun call(t: Boolean) {
                    initBGroupGuideView()
                }
            }
        )

    /**
     * 监听提现按钮引导框
     */
    private val cashWithdrawGuideObserver: BindingCommand<Boolean> =
        BindingCommand(
            object : BindingCallback<Boolean> {
                override fun call(t: Boolean) {
                    // Only true shows guide type 1, anchored on the bottom layout; false is
                    // dropped.
                    if (t) {
                        initGuideView(1)
                    }
                }
            })

    /**
     * 监听提现按钮弹框
     */
    private val cashWithdrawClickObserver: BindingCommand<Boolean> =
        BindingCommand(
            object : BindingCallback<Boolean> {
                override fun call(t: Boolean) {
                    // The value is ignored; every notification opens the small withdraw dialog.
                    withdrawViewModel.showSmallWithdrawDialog()
                }
            })

    /**
     * 监听wxEntrance控件是否可以弹框
     */
    private val cashRedPackWxEntranceObserver: BindingCommand<Boolean> = BindingCommand(
        object: BindingCallback<Boolean> {
            override fun call(t: Boolean) {
                // Whatever value arrives, the entrance is marked not clickable; the flag lives on
                // MainPageViewModel while the notification comes from RedPackViewModel.
                viewModel.clickableCashRedPackWxEntrance.set(false)
            }
        }
    )

    /**
     * Turns AwardManager callbacks into PlayFlyAnimEvent posts, type 1 for cash and type 0 for
     * coins, which onStartPlayAwardFlyAnimEvent switches on; a coin award plays the coin sound
     * before posting.
     */
    private val awardListener: AwardManager.AwardListener =
        object : AwardManager.AwardListener() {
            override fun onCashAward() {
                EventBus.getDefault().post(PlayFlyAnimEvent(1))
            }

            override fun onCoinAward() {
                soundPoolPlayer.play()
                EventBus.getDefault().post(PlayFlyAnimEvent(0))
            }
        }


    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The receiver is registered before any view model work, and a new receiver instance is
        // created on each onCreate.
        initNetWorkReceiver()
        // 初始化mainPage 每个子tab的viewModel
        initMainVp2AdapterViewModel()
        // 初始化tab
        viewModel.initTab()
        // 初始化答题数量
        viewModel.initQuizCount()
        // 开始转动红包入口倒计时
        viewModel.startCashRedPackWxEntranceCountDown()
        // 初始化监听
        initListener()
        binding.apply {
            vm = viewModel
            adapter = mainVp2Adapter
        }
        //新用户需要引导,老用户不用
        if (newUserFlag == 1) { //新用户JUMP跳转
            if (!UserManager.INSTANCE.isBGroup) {
                initGuideView(0)
            } else { //B组
                if (QuizDataManager.instance.quizRightCount >= UserManager.INSTANCE.newUserNeedNum) {
                    initGuideView(0)
                } else if (TabManager.INSTANCE.quizFragmentIndex != -1) { //有答题页时
                    newUserViewModel.goToNewUserProcessBGroup()
                }
            }
        }
        // Both balances are requested on every creation, whatever the new-user branch decided.
        viewModel.fetchGetUserBalanceCoin()
        viewModel.fetchGetUserBalanceCash()
        soundPoolPlayer = SoundPoolPlayer.create(this, R.raw.coins_music)
            .load()
    }

    /**
     * Listens for Wi-Fi state, network state and connectivity broadcasts through one receiver
     * instance per call.
     */
    private fun initNetWorkReceiver() {
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        registerReceiver(NetworkConnectChangedReceiver(), intentFilter)
    }

    private fun initMainVp2AdapterViewModel() {
        // These view models are prepared before viewModel.initTab runs in onCreate.
        fakeViewModel.init()
        withdrawViewModel.init()
    }


    /**
     * 初始化一些监听
     */
    private fun initListener() {
        viewModel.apply {
            // initQuizSdk runs before the quiz listeners are registered; the quiz-right, coin-cash
            // and refresh listeners registered here are removed again in onDestroy.
            initQuizSdk()
            registerQuizRightListeners()
            registerCoinCashListener()
            registerRefreshCountDownListener()
            registerCashWithdrawClickedListener(cashWithdrawClickObserver)
            registerNewUserBGroupFistQuizRightListener(bGroupNewUserQuizRightObserver)
        }
        // 预加载视频广告
        redPackViewModel.loadRewardVideo()
        registerAddAwardListener()
        // Tapping the entrance title reports tab 3 and opens the cash red pack dialog; guide type
        // 0 highlights this same view.
        binding.entranceLayout.titleText.setOnClickListener {
            ReportManager.INSTANCE.reportTab3()
            redPackViewModel.showCashRedPackDialog()
        }

        // Both observers are registered on other view models but act on this activity: one shows
        // guide type 1, the other clears the entrance's clickable flag.
        newUserViewModel.registerNewUserShouldTipCashWithdrawGuideViewListener(cashWithdrawGuideObserver)
        redPackViewModel.registerClickableCashRedPackWxEntranceListener(cashRedPackWxEntranceObserver)
    }

    /**
     * new user guide view
     */
    private fun initGuideView(guideViewType: Int) {
        // Both guide types need a quiz tab and a new user; otherwise nothing is shown and
        // goToNewUserProcess is not called from here.
        if (TabManager.INSTANCE.quizFragmentIndex == -1) { // 没有答题页时，不添加引导view
            return
        }
        if (!UserManager.INSTANCE.isNewUser) return
        when (guideViewType) {
            0 -> {
                // StartStep defaults to 1 when unset. Step 1 shows the entrance guide if the
                // entrance is visible and otherwise goes straight to the new-user process; step 6
                // skips the guide; any other step does nothing here.
                val startStep = SpUtils.getInt("StartStep", 1)

                when (startStep) {
                    1 -> {
                        if (viewModel.showCashRedPackWxEntrance.get()) {
                            val guideView = GuideView(this)
                            guideView.guideViewType = guideViewType
                            guideView.setStatuBarHigh(viewModel.topPx)
                            val guideImageBmp = BitmapFactory.decodeResource(
                                resources,
                                R.drawable.img_new_user_withdraw_wechat_entrance_tips
                            )
                            guideView.addGuidImage(guideImageBmp)
                            // For type 0 the finger is not added yet; the animator listener below
                            // adds and plays it once the guide's animation finishes.
                            guideView.addGuideParent(binding.entranceLayout.titleText)
                            guideView.show()

                            ReportManager.INSTANCE.reportNewUser0()

                            guideView.setHighLightOnClickListener(object : GuideView.GuideClickListener {
                                override fun onHighLightClick() {
                                    ReportManager.INSTANCE.reportNewUser1()
                                    removeFingerLottie()
                                    // Clearing the listener keeps a second highlight tap from
                                    // starting the new-user process twice.
                                    guideView.setHighLightOnClickListener(null)
                                    newUserViewModel.goToNewUserProcess()
                                }
                                override fun onCoverClick() {
                                    ReportManager.INSTANCE.reportNewUser2()
                                    // A tap outside the highlight removes the finger and shows the
                                    // guide again, leaving the highlight listener in place.
                                    removeFingerLottie()
                                    guideView.show()
                                }
                            })
                            guideView.setAnimatorListener(object : GuideView.AnimatorFinishListener {
                                override fun onAnimatorFinish() {
                                    addFingerLottie(guideViewType)
                                    playFingerLottie()
                                }
                            })
                        } else {
                            newUserViewModel.goToNewUserProcess()
                        }
                    }
                    6 -> {
                        newUserViewModel.goToNewUserProcess()
                    }
                }
            }
            1 -> {
                val guideView = GuideView(this)
                guideView.guideViewType = guideViewType
                guideView.setStatuBarHigh(viewModel.topPx)
                val guideImageBmp = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.img_new_user_withdraw_cash_tips
                )
                guideView.addGuidImage(guideImageBmp)
                // Type 1 anchors on bottomLayout and adds the finger at once instead of waiting
                // for an animation; a highlight tap continues the process with argument 3.
                guideView.addGuideParent(binding.entranceLayout.bottomLayout)
                guideView.show()

                ReportManager.INSTANCE.reportNewUser9()
                addFingerLottie(guideViewType)
                playFingerLottie()

                guideView.setHighLightOnClickListener(object : GuideView.GuideClickListener {
                    override fun onHighLightClick() {
                        ReportManager.INSTANCE.reportNewUser10()
                        removeFingerLottie()
                        guideView.setHighLightOnClickListener(null)
                        newUserViewModel.goToNewUserProcess(3)
                    }
                    override fun onCoverClick() {
                        // Taps outside are only reported, so the finger stays in place.
                        ReportManager.INSTANCE.reportNewUser11()
                    }
                })
            }
        }
    }

    // 显示b组的任务引导蒙层
    private fun initBGroupGuideView() {
        // The overlay's next action advances the quiz through QuizManager.
        val guideView = BGroupGuideView(this)
        guideView.registerToNextQuizListener(object  : BGroupGuideView.OnNextListener(){
            override fun onNext() {
                QuizManager.instance.toNextQuiz()
            }
        })
        guideView.show()
    }

    /**
     * 在decorView上添加手指动画, 位置由引导类型决定
     */
    private fun addFingerLottie(guideViewType: Int) {
        val fingerView = LottieAnimationView(this)
        // The fixed id R.id.finger lets playFingerLottie and removeFingerLottie find this view on
        // the decor view.
        fingerView.id = R.id.finger
        when (guideViewType) {
            0 -> {
                val rootLocation = IntArray(2)
                binding.entranceLayout.titleText.getLocationOnScreen(rootLocation)

                val lp = FrameLayout.LayoutParams(
                    DensityUtils.dp2px(this, 70F),
                    DensityUtils.dp2px(this, 70F)
                )
                lp.gravity = Gravity.END
                // The title's screen y is converted with px2dp, 5 is added and the sum is
                // converted back, measured from the decor view's top. Example: if px2dp gives 100
                // for the title's y, the top margin is dp2px(105).
                lp.topMargin = DensityUtils.dp2px(this,5f + DensityUtils.px2dp(this, rootLocation[1]))
                lp.rightMargin = DensityUtils.dp2px(this, 10f)
                fingerView.layoutParams = lp

                fingerView.repeatMode = LottieDrawable.RESTART
                fingerView.repeatCount = LottieDrawable.INFINITE
            }
            1 -> {
                val lp = FrameLayout.LayoutParams(
                    DensityUtils.dp2px(this, 70F),
                    DensityUtils.dp2px(this, 70F)
                )
                lp.gravity = Gravity.END
                // Type 1 uses a fixed top margin of 50 and never looks up bottomLayout's position.
                lp.topMargin = DensityUtils.dp2px(this, 50F)
                fingerView.layoutParams = lp

                fingerView.repeatMode = LottieDrawable.RESTART
                fingerView.repeatCount = LottieDrawable.INFINITE
            }
        }

        // Images and animation both come from the lottie/finger assets; adding the view to the
        // decor view draws it above the activity layout.
        fingerView.setImageAssetsFolder("lottie/finger/images")
        fingerView.setAnimation("lottie/finger/finger.json")
        (window.decorView as ViewGroup).addView(fingerView)
    }

    /**
     * Plays the finger found by id, or does nothing if none is attached.
     */
    private fun playFingerLottie() {
        (window.decorView as ViewGroup).findViewById<LottieAnimationView?>(R.id.finger)?.let {
            it.playAnimation()
        }
    }

    /**
     * Removes the finger found by id; with none attached it is a no-op.
     */
    private fun removeFingerLottie() {
        (window.decorView as ViewGroup).findViewById<LottieAnimationView?>(R.id.finger)?.let {
            (window.decorView as ViewGroup).removeView(it)
        }
    }

    private fun registerAddAwardListener() {
        // Registered from initListener and paired with removeAwardListener in onDestroy.
        AwardManager.INSTANCE.addAwardListener(awardListener)
    }

    private fun removeAwardListener() {
        AwardManager.INSTANCE.removeAwardListener(awardListener)
    }

    override fun onDestroy() {
        // Undoes the countdown and the listeners that onCreate and initListener set up on the view
        // model and AwardManager.
        super.onDestroy()
        viewModel.releaseCashRedPackWxEntranceCountDown()
        viewModel.removeRefreshCountDownListener()
        viewModel.removeCoinCashListener()
        viewModel.removeQuizRightListener()
        removeAwardListener()
    }

    /**
     * 监听back键, 2次back退出应用
     */
    private var lastBackPressTime: Long = 0

    /**
     * Example: a first press at 10,000 ms is more than 2000 past 0, so a toast shows and 10,000 is
     * stored; a press at 11,500 (1,500 apart) exits, while one at 12,500 would toast again. A gap
     * of exactly 2000 exits.
     */
    private fun exitWithDouble() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(applicationContext, res2Str(R.string.app_exit), Toast.LENGTH_SHORT).show()
            lastBackPressTime = System.currentTimeMillis()
        } else {
            AppUtils.exitApp()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled entirely here; all other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitWithDouble()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkConnectEvent(networkConnectedEvent: NetworkConnectedEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCheckHasWxLoginInfoEvent(statusFlag: StatusFlag) {
        // The event's status is passed straight to loginViewModel's user info query.
        loginViewModel.fetcQueryhWxUserInfo(statusFlag.status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDPInitFinishEvent(dpInitFinishEvent: DpInitFinishEvent) {
        // The video fragment is replaced only when a quiz tab exists.
        if (TabManager.INSTANCE.quizFragmentIndex != -1) {
            mainVp2Adapter.replaceVideoFragment()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewUserGoToSlideGuideEvent(newUserDialogDismissEvent: NewUserDialogDismissEvent) {
        // Dismissing the new-user dialog continues the process with argument 6.
        newUserViewModel.goToNewUserProcess(6)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayAwardFlyAnimEvent(event: PlayFlyAnimEvent) {
        // Type 1 (cash) clears playflyCashAnimFinish and sets it true when the cash animation
        // ends, or after 2000 ms when showRedPackEmtyAnim is on. Type 0 (coin) plays only when
        // showCoinEmtyAnim is off and never touches the flag.
        when (event.type) {
            1 -> {
                newUserViewModel.playflyCashAnimFinish.set(false)
                if (!AwardManager.INSTANCE.showRedPackEmtyAnim) {
                    binding.entranceLayout.awardAnimation.animationCashReward.run {
                        addAnimatorListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {

                            }
                            override fun onAnimationEnd(animation: Animator) {
                                newUserViewModel.playflyCashAnimFinish.set(true)
                            }
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        playAnimation()
                    }
                } else {
                    HandlerUtils.sHandler.postDelayed({
                        newUserViewModel.playflyCashAnimFinish.set(true)
                    }, 2000)
                }
            }
            0 -> {
                if (!AwardManager.INSTANCE.showCoinEmtyAnim) {
                    binding.entranceLayout.awardAnimation.animationCoinReward.playAnimation()
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewUserProcessAGroupEvent(newUserProcessAGroupEvent: BGroupChangeEvent) {
        // Re-enters guide type 0, which repeats the quiz-tab and new-user checks.
        initGuideView(0)
    }

    override fun onPause() {
        super.onPause()
        // Leaving is reported to the quiz listener only while tab position 0 is selected.
        if (viewModel.tabSelectPosition.get() == 0) {
            QuizManager.instance.getLeaveQuizFragmentListener().onLeave()
        }
    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause and also reports tab 0 on each resume while position 0 is selected.
        if (viewModel.tabSelectPosition.get() == 0) {
            QuizManager.instance.getLeaveQuizFragmentListener().onResume()
            ReportManager.INSTANCE.reportTab0()
        }
    }
}
