/*
 * Shows the settings screen, reachable through the ARouter path on the class: onCreate gives the
 * Koin-provided view model to the data-bound layout and makes the title bar's back view close the
 * activity.
 */
package com.torreren.business.ui.setting

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torreren.business.R
import com.torreren.business.base.BaseActivity
import com.torreren.business.databinding.ModuleBusinessActivitySettingsLayoutBinding
import com.torreren.business.ui.fake.FakeViewModel
import com.torreren.common.databindingdelegate.LayoutBindingDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/setting/setting")
class SettingActivity : BaseActivity() {

    val viewModel: FakeViewModel by viewModel()
    val binding: ModuleBusinessActivitySettingsLayoutBinding by LayoutBindingDelegate<ModuleBusinessActivitySettingsLayoutBinding>(
        this,
        R.layout.module_business_activity_settings_layout
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting vm lets the layout's binding expressions read the view model; the binding
        // property is first read here, after super.onCreate has run.
        binding.vm = viewModel
        binding.titleBar.backView.setOnClickListener {
            finish()
        }
    }
}
