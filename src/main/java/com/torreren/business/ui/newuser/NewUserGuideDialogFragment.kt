/*
 * Shows the guide dialog for a new user's current step and shares the activity-scoped
 * NewUserViewModel with the rest of that flow. The step defaults to the stored "StartStep" value,
 * or 1 when none is stored. It is written into the view model when the view is created and decides
 * which report call fires. Closing is handed to the optional close callback, from two sources: the
 * view model's close command or a tap on the slide guide. The coin-cash listener is registered in
 * onViewCreated and removed in onDestroy.
 */
package com.torreren.business.ui.newuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torreren.business.R
import com.torreren.business.base.BaseDialogFragment
import com.torreren.business.databinding.ModuleBusinessNewUserGuideLayoutBinding
import com.torreren.business.manager.UserManager
import com.torreren.business.report.ReportManager
import com.torreren.common.bindingadapter.BindingCallback
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.utils.SpUtils
import com.torreren.common.viewbindingdelegate.viewBinding

class NewUserGuideDialogFragment constructor(
  private val newUserStep: Int? = SpUtils.getInt("StartStep", 1),
  private val close: ((NewUserGuideDialogFragment) -> Unit)? = null
) : BaseDialogFragment() {
  val viewModel by activityViewModels<NewUserViewModel>()
  val binding by viewBinding(ModuleBusinessNewUserGuideLayoutBinding::bind)

  /**
   * Only a true value forwards to close; false is ignored, and nothing happens when close is null.
   */
  private val closeListener = BindingCommand(object : BindingCallback<Boolean> {
    override fun call(t: Boolean) {
      if (t) {
        close?.invoke(this@NewUserGuideDialogFragment)
      }
    }
  })

  private fun initListener() {
    viewModel.registerCoinCashListener()
    viewModel.registerNewUserDialogCloseListener(closeListener)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.module_business_new_user_guide_layout, container, false)
  }

  override fun onDestroy() {
    super.onDestroy()
    viewModel.removeCoinCashListener()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The step is stored before the view model is bound to the layout below.
    viewModel.newUserStep.set(newUserStep)
    initListener()
    binding.vm = viewModel
    binding.includeSlideGuideLayout.slideGuideLayout.setOnClickListener {
      // A tap on the slide guide clears the new-user flag, then reports and closes, in that order.
      UserManager.INSTANCE.isNewUser = false
      ReportManager.INSTANCE.reportNewUser18()
      close?.invoke(this@NewUserGuideDialogFragment)
    }
    // Steps other than 1, 2 and 6, including a null step, send no report.
    when(newUserStep){
      1 -> ReportManager.INSTANCE.reportNewUser3()
      2 -> ReportManager.INSTANCE.reportNewUser5()
      6 -> ReportManager.INSTANCE.reportNewUser17()
    }
  }
}
