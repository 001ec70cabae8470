package com.torreren.app.di

import com.torreren.app.LaunchViewModel
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.business.ui.fake.FakeViewModel
import com.torreren.business.ui.login.LoginViewModel
import com.torreren.business.ui.main.MainPageViewModel
import com.torreren.business.ui.newuser.NewUserViewModel
import com.torreren.business.ui.redpack.RedPackViewModel
import com.torreren.business.ui.withdraw.WithdrawViewModel

import unnamed.TorreRenRemote
import org.koin.dsl.module
import org.koin.androidx.viewmodel.dsl.viewModel

val remoteModule = module {
    single { TorreRenRemote() }
}

val reposModule = module {
    // The constructor argument comes from get(); the only TorreRenRemote defined here is in
    // remoteModule, so that module has to be loaded with this one.
    single { GlobalDataRepository(get()) }
}

val viewModelsModule = module {
    viewModel { LaunchViewModel(get()) }
    viewModel { FakeViewModel(get()) }
    viewModel { MainPageViewModel(get()) }
    viewModel { NewUserViewModel(get()) }
    viewModel { RedPackViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    viewModel { WithdrawViewModel(get()) }

}

/**
 * Lists all three modules together so their definitions can resolve one another.
 */
val appModules = listOf(remoteModule, reposModule, viewModelsModule)
