/*
 * Shows a cash red pack dialog whose layout is bound to an activity-scoped RedPackViewModel, and
 * reports an event when it opens, chosen by the current step. Taps on the close controls of three
 * included layouts send reports and call the caller's close callback.
 */
package com.torreren.business.ui.redpack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torreren.business.R
import com.torreren.business.base.BaseDialogFragment
import com.torreren.business.databinding.ModuleBusinessCashRedPackLayoutBinding
import com.torreren.business.manager.AwardManager
import com.torreren.business.report.ReportManager
import com.torreren.common.viewbindingdelegate.viewBindingFragment

/**
 * The callback gets this fragment itself. If it is null, taps still report but never close the
 * dialog from here.
 */
class RedPackDialogFragment(private val close: ((RedPackDialogFragment) -> Unit)? = null) :
    BaseDialogFragment() {

    val binding by viewBindingFragment(ModuleBusinessCashRedPackLayoutBinding::bind)
    /**
     * Scoped to the host activity, so the step read below is shared with other holders of this
     * view model.
     */
    val viewModel: RedPackViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.module_business_cash_red_pack_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        binding.vm = viewModel
        // Only steps 1 and 3 send an open report; any other value sends none.
        when (viewModel.cashRedPackStep.get()) {
            1 -> ReportManager.INSTANCE.reportCashRed0()
            3 -> ReportManager.INSTANCE.reportCashRed3()
        }
    }

    private fun initListener() {
        binding.includeRedPack.ivClose.setOnClickListener {
            ReportManager.INSTANCE.reportCashRed2()
            close?.invoke(this)
        }
        binding.includeRedPackDouble.ivClose.setOnClickListener {
            close?.invoke(this)
        }
        // Tapping the result body or its close button both notify the cash award; only the report
        // differs.
        binding.includeRedPackDoubleResult.redPackLayout.setOnClickListener {
            ReportManager.INSTANCE.reportCashRed5()
            AwardManager.INSTANCE.notifyCashAward()
            close?.invoke(this)
        }
        binding.includeRedPackDoubleResult.ivClose.setOnClickListener {
            ReportManager.INSTANCE.reportCashRed4()
            AwardManager.INSTANCE.notifyCashAward()
            close?.invoke(this)
        }
    }

}
