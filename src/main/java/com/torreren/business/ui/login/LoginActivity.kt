/*
 * Account login screen reached by route path: its style, user type, source and after-event flag
 * are declared as route parameters. onCreate copies the style and flag into the login view model,
 * calls its re-login setup and WeChat login with the source, then hands the view model to the
 * layout binding. Activity results go to the share SDK, and pressing back posts a status event.
 */
package com.torreren.business.ui.login

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.umeng.socialize.UMShareAPI
import com.torreren.business.R
import com.torreren.business.base.BaseActivity
import com.torreren.business.databinding.ModuleBusinessAccountLoginLayoutBinding
import com.torreren.common.databindingdelegate.LayoutBindingDelegate
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EventStatus

/**
 * 账户登录页面
 */
@Route(path = "/login/account_login")
class LoginActivity : BaseActivity() {


    val viewModel: LoginViewModel by viewModel()

    private val bindingDelegate = LayoutBindingDelegate<ModuleBusinessAccountLoginLayoutBinding>(this, R.layout.module_business_account_login_layout)

    val binding by bindingDelegate

    /**
     * 登录页样式类型
     */
    @JvmField
    @Autowired(name = "LOGIN_STYPE")
    var loginStyle: Int = 1



    // 用户类型
    @JvmField
    @Autowired(name = "NEW_USER")
    var newUser: Int = 2

    // 跳转来源
    @JvmField
    @Autowired(name = "FROM")
    var from: String = ""

    @JvmField
    @Autowired(name = "HAS_LOGIN_AFTER_EVENT")
    var hasLoginAfterEvent = false




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding lets the share SDK finish a third-party authorization that returns through an
        // activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()

                // Posted after the back press has been handled, carrying whether an event should
                // follow login.
                EventBus.getDefault().post(EventStatus(2, hasLoginAfterEvent))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loginUIStyle.set(loginStyle)

        viewModel.hasAfterEvent.set(hasLoginAfterEvent)

        viewModel.reLoginRunnable()


        viewModel.weChatLogin(from)
        binding.vm = viewModel


    }

    override fun onResume() {
        super.onResume()

    }

}
