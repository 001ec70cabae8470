/*
 * Shows the coin-to-cash withdraw dialog. onCreateView inflates the layout, and onViewCreated
 * binds it to a WithdrawViewModel shared with the host activity, then sends taps on blGetMoreMoney
 * to the optional close callback. The binding is built from requireView(), so it can only be read
 * once the view exists.
 */
package com.torreren.business.ui.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torreren.business.R
import com.torreren.business.base.BaseDialogFragment
import com.torreren.business.databinding.ModuleBusinessCoin2CashWithdrawLayoutBinding
import com.torreren.common.viewbindingdelegate.FragmentViewBindings
import com.torreren.common.viewbindingdelegate.internal.emptyVbCallback

/**
 * Every constructor parameter has a default, so a fragment the framework recreates through the
 * no-argument constructor gets a null closeCallback.
 */
class CoinCashWithdrawDialogFragment(private val closeCallback: ((CoinCashWithdrawDialogFragment) -> Unit)? = null) :
    BaseDialogFragment() {
    val viewModel: WithdrawViewModel by activityViewModels()

    val binding by FragmentViewBindings.viewBindingFragmentWithCallbacks<CoinCashWithdrawDialogFragment, ModuleBusinessCoin2CashWithdrawLayoutBinding>(
        this,
        { fragment ->
            ModuleBusinessCoin2CashWithdrawLayoutBinding.bind(fragment.requireView())
        },
        emptyVbCallback()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.module_business_coin_2_cash_withdraw_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.blGetMoreMoney.setOnClickListener {
            // The callback receives this fragment itself; when closeCallback is null, the click
            // does nothing.
            closeCallback?.invoke(this@CoinCashWithdrawDialogFragment)
        }
    }
}
