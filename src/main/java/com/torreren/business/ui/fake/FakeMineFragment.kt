/*
 * Shows a settings-style page that is bound to a FakeViewModel shared with its host activity, and
 * keeps that model's logout-button flag in step with the login state. When the view is created,
 * the binding receives the model. Later, EventStatus posts arriving through EventBus re-read the
 * login state into showLogoutBtn, and in the view model that also refreshes the nickname text.
 */
package com.torreren.business.ui.fake

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.torreren.business.R
import com.torreren.business.base.BaseFragment
import com.torreren.business.databinding.ModuleBusinessFragmentFakeMineLayoutBinding
import com.torreren.business.manager.WechatLoginInfo
import com.torreren.common.databindingdelegate.DataBindingProperty
import org.greenrobot.eventbus.Subscribe
import unnamed.EventStatus
import unnamed.Logger

class FakeMineFragment : BaseFragment(R.layout.module_business_fragment_fake_mine_layout) {

    private val bindingProperty = DataBindingProperty(ModuleBusinessFragmentFakeMineLayoutBinding::class.java, this)
    val binding: ModuleBusinessFragmentFakeMineLayoutBinding by bindingProperty

    /**
     * Scoped to the activity, so every fragment of that activity that uses activityViewModels gets
     * this same instance.
     */
    private val viewModel: FakeViewModel by activityViewModels()

    companion object {
        fun newInstance() = FakeMineFragment()
    }

    override fun isEventBusEnabled() = true

    @Subscribe
    fun onLoginEvent(event: EventStatus) {
        Logger.logd("Quiz", "FakeMineFragment onLoginEvent event.status=${event.status}")
        // Statuses -1, 2 and 3 all do the same thing; any other status is only logged.
        when (event.status) {
            -1, 2 -> {
                viewModel.showLogoutBtn.set(WechatLoginInfo.getLogin())
            }
            3 -> {
                viewModel.showLogoutBtn.set(WechatLoginInfo.getLogin())
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        initView()
    }

    private fun initView() {
    }

    fun getFakeViewModel() = viewModel
}
