/*
 * Withdraw tab screen that binds the shared activity-scoped WithdrawViewModel, fills it with the
 * WeChat nickname and avatar from UserManager, and pulses the coin image. It reacts to EventStatus
 * posted on the EventBus: status 3 refreshes the avatar, fetches withdraw data and shows a loading
 * dialog, while -1 and 2 show a failure dialog. The coin-cash listener is registered from
 * onViewCreated and removed in onDestroy.
 */
package com.torreren.business.ui.withdraw

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.fragment.app.activityViewModels

import com.bumptech.glide.Glide
import com.torreren.business.R
import com.torreren.business.base.BaseFragment
import com.torreren.business.databinding.ModuleBusinessFragmentWithdrawLayoutBinding
import com.torreren.business.manager.UserManager
import com.torreren.business.report.ReportManager
import com.torreren.common.databindingdelegate.DataBindingProperty

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventStatus
import unnamed.Logger

class WithdrawFragment :
    BaseFragment(R.layout.module_business_fragment_withdraw_layout) {
    companion object {
        fun newInstance(): WithdrawFragment {
            return WithdrawFragment()
        }
    }

    val withdrawViewModel: WithdrawViewModel by activityViewModels()
    val binding by DataBindingProperty(ModuleBusinessFragmentWithdrawLayoutBinding::class.java, this)


    /**
     * Shrinks to 90% and back, 500 ms each way, so one full pulse takes 1 s and it repeats without
     * end.
     */
    private fun startBtnAnimation(view: View) {
        val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.9f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.9f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY)
        animator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 500
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
    }

    /**
     * Re-inits UserManager first so the name and URL reflect the latest login; a null URL or a
     * failed load both show the default avatar.
     */
    private fun updateAvatar() {
        UserManager.INSTANCE.init()
        withdrawViewModel.userName.set(UserManager.INSTANCE.wxNickName)
        withdrawViewModel.userAvatarUrl.set(UserManager.INSTANCE.wxAvatarUrl)
        Glide.with(this)
            .load(withdrawViewModel.userAvatarUrl.get())
            .error(R.drawable.icon_drop_avatar)
            .fallback(R.drawable.icon_drop_avatar)
            .into(binding.roundAvatar)
    }


    override fun isEventBusEnabled() = true

    /**
     * Delivered on the main thread, which the Glide load and the bound observables in the handler
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: EventStatus) {
        Logger.logd(
            "Quiz",
            "WithdrawFragment onLoginEvent event.status=${event.status}" +
                    " event.hasEventSholdExe=${event.hasEventSholdExe}"
        )

        // Events whose flag is false are ignored, as are statuses other than 3, -1 and 2.
        if (event.hasEventSholdExe) {
            when (event.status) {
                3 -> {
                    updateAvatar()
                    withdrawViewModel.fetchUserWithdraw()
                    withdrawViewModel.showWithdrawLoadingDialog()
                }

                -1,
                2 -> {
                    withdrawViewModel.showWithdrawFailDialog()
                }
            }
        } else {
            event.status
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports on every resume, not only on first display.
        ReportManager.INSTANCE.reportTab4()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        updateAvatar()
        binding.vm = withdrawViewModel
        startBtnAnimation(binding.imageCoin)
    }

    /**
     * Registration here pairs with removeCoinCashListener in onDestroy.
     */
    fun initListener() {
        withdrawViewModel.registerCoinCashListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        withdrawViewModel.removeCoinCashListener()
    }
}
