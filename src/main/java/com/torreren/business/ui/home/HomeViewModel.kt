/*
 * Home screen view model that receives the global data repository through its constructor.
 */
package com.torreren.business.ui.home

import com.torreren.business.base.BaseViewModel
import com.torreren.business.data.repo.GlobalDataRepository

class HomeViewModel(private val repository: GlobalDataRepository) : BaseViewModel() {


}
