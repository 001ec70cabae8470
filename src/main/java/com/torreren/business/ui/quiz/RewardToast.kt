/*
 * Shows a cancelable dialog with a full-screen light style that displays a reward amount and binds
 * the activity-scoped MainPageViewModel to its layout. Callers set text before the view is
 * created, and onViewCreated copies it into tvAddAmount once, so later changes to text do not
 * reach a view already shown.
 */
package com.torreren.business.ui.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.torreren.business.R
import com.torreren.business.base.BaseDialogFragment
import com.torreren.business.databinding.CustomQuizRightToastLayoutBinding
import com.torreren.business.ui.main.MainPageViewModel
import com.torreren.common.viewbindingdelegate.viewBinding

class RewardToast : BaseDialogFragment() {
  /**
   * Empty by default, so the amount view stays blank unless text is set first.
   */
  var text = ""
  val viewModel by activityViewModels<MainPageViewModel>()
  val binding by viewBinding(CustomQuizRightToastLayoutBinding::bind)
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.FullLightScreenDialogStyle)
    setCancelable(true)
    // Safe calls skip the flag change when dialog or its window is null. Otherwise the assignment
    // replaces all existing flags with FLAG_NOT_FOCUSABLE alone, so the window does not take input
    // focus.
    val window = dialog?.window
    val params = window?.attributes
    params?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
    window?.attributes = params
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.custom_quiz_right_toast_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.vm = viewModel
    binding.tvAddAmount.text = text
  }
}
