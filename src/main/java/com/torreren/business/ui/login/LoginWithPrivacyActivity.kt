/*
 * Privacy consent screen shown before WeChat login. Tapping the login area proceeds only when the
 * view model's privacy check flag is set and shows a toast otherwise. On success it passes the
 * after-event flag to the view model's jump to WeChat login and closes itself. The title shows a
 * formatted tip with two clickable links that open the agreement and policy pages.
 */
package com.torreren.business.ui.login

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.telmeno.core.support.functions.SupportPageLauncher
import com.torreren.business.R
import com.torreren.business.base.BaseActivity
import com.torreren.business.databinding.ModuleBusinessActivityLoginWithPrivacyLayoutBinding
import com.torreren.common.databindingdelegate.LayoutBindingDelegate
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.res2Str
import com.torreren.common.utils.shortToast
import kotlin.jvm.JvmField
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/login/wx_login_with_privacy")
class LoginWithPrivacyActivity: BaseActivity()  {

    val viewModel: LoginViewModel by viewModel()

    private val bindingDelegate = LayoutBindingDelegate<ModuleBusinessActivityLoginWithPrivacyLayoutBinding>(
        this,
        R.layout.module_business_activity_login_with_privacy_layout
    )

    val binding by bindingDelegate

    @JvmField
    @Autowired(name = "HAS_LOGIN_AFTER_EVENT")
    var hasLoginAfterEvent = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initListener()
        binding.vm = viewModel
        // Runs after the binding exists, because it writes the title text.
        initView()
    }

    private fun initListener() {
        binding.loginLayout.setOnClickListener {
            if (!viewModel.privacyCheckStatu.get()) {
                shortToast(ApplicationHolder.app, res2Str(R.string.toast_login_please_check_privacy))
            } else {
                viewModel.jumpToWechatLoginActivity(hasAfterEvent = hasLoginAfterEvent)
                // Finishing keeps this consent screen out of the back stack once the next login
                // page opens.
                finish()
            }
        }


    }



    private fun initView() {

        // A transparent highlight stops a coloured block flashing behind a tapped link.
        binding.title.setHighlightColor(this.resources.getColor(android.R.color.transparent))

        val AppName = R.string.appName
        // Only the lengths of these strings are used, to size the clickable spans.
        val userProtocol = res2Str(AppName) + "用户协议"
        val privacyProtocol = res2Str(AppName) + "隐私政策"

        val str = String.format(res2Str(R.string.privacy_tips), res2Str(AppName), res2Str(AppName))
        // The first span starts at a fixed offset of 13 and covers userProtocol's length. The
        // second starts three characters later and stops one character before the end. With a
        // four-character app name, userProtocol is 8 long, so the spans cover 13 to 21 and 24 to
        // length minus one.
        val spannableString: SpannableStringBuilder = SpannableStringBuilder(str)
        // 用户协议的可点击区域
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                SupportPageLauncher.launchAgreementPage(this@LoginWithPrivacyActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Link colour with no underline or shadow, matching the other span.
                ds.color = Color.parseColor("#227FCD")
                ds?.isUnderlineText = false
                ds?.clearShadowLayer()
            }
        }, 13, 13 + userProtocol.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // 隐私政策的可点击区域
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                SupportPageLauncher.launchPolicyPage(this@LoginWithPrivacyActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#227FCD")
                ds?.isUnderlineText = false
                ds?.clearShadowLayer()
            }
        }, 13 + userProtocol.length + 3, spannableString.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.title.text = spannableString
        // Without this movement method the TextView would not send taps to the spans' onClick.
        binding.title.movementMethod = LinkMovementMethod.getInstance()
    }

}
