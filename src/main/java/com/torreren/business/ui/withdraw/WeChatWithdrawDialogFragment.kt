/*
 * Shows a WeChat withdrawal dialog whose content follows a step value in the activity-scoped
 * WithdrawViewModel, which is bound into the layout and shared with the host fragment. When the
 * view is created, it reports one event chosen by the step, by whether the user is new and, at
 * step 5, by the withdraw result. Each click handler reports its own event and then hands
 * dismissal to the optional close callback given by the creator, so with a null callback the
 * buttons only report. The withdraw button also posts StatusFlag(true) on the EventBus once the
 * close has gone through.
 */
package com.torreren.business.ui.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.torreren.business.R
import com.torreren.business.base.BaseDialogFragment
import com.torreren.business.databinding.ModuleBusinessWechatWithdrawLayoutBinding
import com.torreren.business.manager.UserManager
import com.torreren.business.report.ReportManager
import com.torreren.common.viewbindingdelegate.viewBinding

import org.greenrobot.eventbus.EventBus

import unnamed.NewUserDialogDismissEvent
import unnamed.StatusFlag

class WeChatWithdrawDialogFragment(private val close: ((WeChatWithdrawDialogFragment) -> Unit)? = null) :
    BaseDialogFragment() {
    /**
     * Resolved from the activity, so it is the same instance WithdrawFragment uses, and step and
     * result set there are visible here.
     */
    val viewModel: WithdrawViewModel by activityViewModels()
    /**
     * Binds the view returned by onCreateView, so it can only be read from onViewCreated onward.
     */
    val binding by viewBinding(ModuleBusinessWechatWithdrawLayoutBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.module_business_wechat_withdraw_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        binding.vm = viewModel
        // Steps other than 3, 4 and 5 report nothing; for example, step 5 for an existing user
        // with withdrawResult false reports reportWithdraw7.
        when (viewModel.wechatWithdrawStep.get()) {
            3 -> {
                if (UserManager.INSTANCE.isNewUser) {
                    ReportManager.INSTANCE.reportNewUser12()
                } else {
                    ReportManager.INSTANCE.reportWithdraw0()
                }
            }
            4 -> {
                ReportManager.INSTANCE.reportWithdraw3()
            }
            5 -> {
                if (UserManager.INSTANCE.isNewUser) {
                    ReportManager.INSTANCE.reportNewUser14()
                } else {
                    if (viewModel.withdrawResult.get()) {
                        ReportManager.INSTANCE.reportWithdraw4()
                    } else {
                        ReportManager.INSTANCE.reportWithdraw7()
                    }
                }
            }
            else -> {}
        }
    }

    private fun initListener() {
        binding.smallAmountInclude.apply {
            ivClose.setOnClickListener {
                ReportManager.INSTANCE.reportWithdraw2()
                close?.invoke(this@WeChatWithdrawDialogFragment)
            }
            blWithdrawBtn.setOnClickListener {
                if (UserManager.INSTANCE.isNewUser) {
                    ReportManager.INSTANCE.reportNewUser13()
                } else {
                    ReportManager.INSTANCE.reportWithdraw1()
                }
                // The close is carried out before the post, so the paying dialog the answer opens
                // no longer finds this one under its tag.
                close?.invoke(this@WeChatWithdrawDialogFragment)
                // Runs queued transactions synchronously, so a commit made by the callback is
                // finished before the event reaches subscribers.
                parentFragmentManager.executePendingTransactions()
                EventBus.getDefault().post(StatusFlag(true))
            }
        }
        binding.resultInclude.apply {
            // For an existing user whose withdrawal failed, this button reports nothing but still
            // closes.
            closeButton.setOnClickListener {
                if (UserManager.INSTANCE.isNewUser) {
                    ReportManager.INSTANCE.reportNewUser16()
                    EventBus.getDefault().post(NewUserDialogDismissEvent())
                } else {
                    if (viewModel.withdrawResult.get()) {
                        ReportManager.INSTANCE.reportWithdraw6()
                    }
                }
                close?.invoke(this@WeChatWithdrawDialogFragment)
            }
            iKnowButton.setOnClickListener {
                if (UserManager.INSTANCE.isNewUser) {
                    ReportManager.INSTANCE.reportNewUser15()
                    EventBus.getDefault().post(NewUserDialogDismissEvent())
                } else {
                    ReportManager.INSTANCE.reportWithdraw5()
                }
                close?.invoke(this@WeChatWithdrawDialogFragment)
            }
            // Reports two events for every user; only new users also get the dismiss event.
            closeIcon.setOnClickListener {
                if (UserManager.INSTANCE.isNewUser) {
                    EventBus.getDefault().post(NewUserDialogDismissEvent())
                }
                ReportManager.INSTANCE.reportWithdraw8()
                ReportManager.INSTANCE.reportWithdraw9()
                close?.invoke(this@WeChatWithdrawDialogFragment)
            }
        }
        // Outside an apply block, this already refers to the fragment, so no label is needed; this
        // button closes without reporting.
        binding.recallInclude.withdrawRecallBtn.setOnClickListener {
            close?.invoke(this)
        }
    }
}
