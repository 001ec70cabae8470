/*
 * Shows the new-user guide as a dialog bound to the activity's NewUserViewModel. It reports one
 * event when its view is created and another when the user taps either of two views in the
 * step-tips layout. Those taps hand the dialog to the close callback rather than dismissing it
 * here.
 */
package com.torreren.business.ui.newuser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.torreren.business.R
import com.torreren.business.base.BaseDialogFragment
import com.torreren.business.databinding.ModuleBusinessNewUserGuideLayoutBGoupBinding
import com.torreren.business.report.ReportManager
import com.torreren.common.viewbindingdelegate.viewBinding
import unnamed.Logger

/**
 * close receives this dialog and decides how to dismiss it; if it is null, a tap only reports the
 * event.
 */
class NewUserBGroupGuideDialogFragment(
    private val newUserStep: Int? = null,
    private val close: ((NewUserBGroupGuideDialogFragment) -> Unit)? = null
) : BaseDialogFragment() {
    /**
     * Scoped to the activity, so this dialog shares its state with the activity's other users of
     * NewUserViewModel.
     */
    val viewModel: NewUserViewModel by activityViewModels()

    /**
     * Binds to the view returned by onCreateView, so it must only be read from onViewCreated
     * onward.
     */
    val binding by viewBinding(ModuleBusinessNewUserGuideLayoutBGoupBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The registered listener only logs each touch event and does not consume or change it.
        registerTouchMotionEventListener(object : BaseDialogFragment.TouchMotionListener() {
            override fun onTouchEvent(event: MotionEvent) {
                Logger.logd("Quiz", "NewUserBGroupGuideDialogFragment:${event}")
            }
        })
        val rootView = inflater.inflate(
            R.layout.module_business_new_user_guide_layout_b_goup, container, false
        )


        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ReportManager.INSTANCE.reportNewUser19()
        // Gives the layout's data-binding variable the shared view model.
        binding.vm = viewModel
        binding.includeStepTipsLayout.run {
            // The button and the tips layout below it do the same two steps: report event 20, then
            // call close.
            withdrawButton.setOnClickListener {
                ReportManager.INSTANCE.reportNewUser20()
                close?.invoke(this@NewUserBGroupGuideDialogFragment)
            }
            withdrawTipsLayout.setOnClickListener {
                ReportManager.INSTANCE.reportNewUser20()
                close?.invoke(this@NewUserBGroupGuideDialogFragment)
            }
        }
    }
}
