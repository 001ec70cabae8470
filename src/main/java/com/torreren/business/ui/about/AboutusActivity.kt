/*
 * Shows an "about us" screen routed by ARouter that displays the Android device ID. On creation it
 * copies the ID from the FakePageManager singleton into a FakeViewModel, then hands that view
 * model to the data-bound layout.
 */
package com.torreren.business.ui.about

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torreren.business.R
import com.torreren.business.base.BaseActivity
import com.torreren.business.databinding.ModuleBusinessFragmentFakeMineAboutLayoutBinding
import com.torreren.business.manager.FakePageManager
import com.torreren.business.ui.fake.FakeViewModel
import com.torreren.common.databindingdelegate.LayoutBindingDelegate
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * ARouter opens this activity when navigation targets this path string.
 */
@Route(path = "/about/about_us")
class AboutusActivity :
    BaseActivity() {
    /**
     * The view model is created on first access, not at construction. NONE mode adds no locking,
     * so first access belongs on a single thread, here onCreate.
     */
    val viewModel: FakeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Passing this activity as the owner scopes the view model to this activity.
        getViewModel(owner = { ViewModelOwner.from(this, this) })
    }

    val binding: ModuleBusinessFragmentFakeMineAboutLayoutBinding by LayoutBindingDelegate(
        this,
        R.layout.module_business_fragment_fake_mine_about_layout
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device ID is stored before the view model is attached to the binding, so the layout
        // can read it through vm.
        viewModel.activityAboutusDeviceIdString.set(FakePageManager.INSTANCE.androidDeviceId)
        binding.vm = viewModel
    }
}
