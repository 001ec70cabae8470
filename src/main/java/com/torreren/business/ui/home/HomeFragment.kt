/*
 * Home screen fragment whose fixed layout is passed to the base fragment constructor.
 */
package com.torreren.business.ui.home

import com.torreren.business.R
import com.torreren.business.base.BaseFragment

class HomeFragment : BaseFragment(R.layout.module_business_fragment_home_layout) {

    companion object HomeFragmentFactory {
        fun newInstance() = HomeFragment()
    }
}
