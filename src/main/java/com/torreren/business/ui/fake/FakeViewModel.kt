/*
 * Holds the observable fields and click commands for the about-us and settings pages, built from
 * global state when the model is created. The title, version line, device id and nickname are read
 * once at construction. Clicks either flip observable flags or find an activity on the stack and
 * open a page from it. showLogoutBtn drives wxNickName, and the push switch value is read from and
 * passed back to FakePageManager.
 */
package com.torreren.business.ui.fake

import android.view.View
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.support.functions.SupportPageLauncher
import com.torreren.business.R
import com.torreren.business.base.BaseViewModel
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.business.launch.BuildConfigInfo
import com.torreren.business.manager.FakePageManager
import com.torreren.business.manager.TabManager
import com.torreren.business.manager.WechatLoginInfo
import com.torreren.business.ui.about.AboutusActivity
import com.torreren.business.ui.main.MainActivity
import com.torreren.common.activity.ActivityStackManager
import com.torreren.common.bindingadapter.BindingCommand
import com.torreren.common.bindingadapter.BindingConsumer
import com.torreren.common.utils.ApplicationHolder
import com.torreren.common.utils.BooleanObservableField
import com.torreren.common.utils.StringObservableField
import com.torreren.common.utils.res2Str
import com.torreren.common.utils.string2Id
import java.util.Locale

class FakeViewModel(private val repository: GlobalDataRepository) : BaseViewModel() {
    /**
     * An index of -1 picks the about-us title; any other index picks the settings title.
     */
    val titleText: StringObservableField =
        StringObservableField(res2Str(if (TabManager.INSTANCE.quizFragmentIndex == -1) R.string.title_text_about_us else R.string.title_text_settings))
    val aboutUsBackClicked: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(t: View) {
            (ActivityStackManager.getSpecifyActivity(AboutusActivity::class.java) as? AboutusActivity)?.finish()
        }
    })
    /**
     * The app name resource is joined with V%s before formatting, so a name N and a versionName of
     * 2.1 give NV2.1.
     */
    val activityAboutusVersionString =
        StringObservableField(
            String.format(
                Locale.CHINA,
                ApplicationHolder.app.resources.getString(
                    string2Id("appName")
                ) + "V%s", ApplicationHolder.app.packageManager.getPackageInfo(
                    ApplicationHolder.app.packageName, 0
                ).versionName
            )
        )
    val showActivityAboutusDeviceId = BooleanObservableField(BuildConfigInfo.INSTANCE.IS_TEST_MODE)
    val activityAboutusDeviceIdString = StringObservableField(FakePageManager.INSTANCE.androidDeviceId)
    /**
     * Starts from the same login check as showLogoutBtn, so both agree before anything is set.
     */
    val wxNickName = StringObservableField(if (WechatLoginInfo.getLogin()) WechatLoginInfo.getNickName() else res2Str(
        R.string.btn_text_click_to_login))

    /**
     * The block passes the value to FakePageManager.setPushBtnStatu, which is also where the
     * initial value comes from.
     */
    val pushBtnStatu = BooleanObservableField(FakePageManager.INSTANCE.pushBtnStatuValue) {
        FakePageManager.INSTANCE.setPushBtnStatu(it)
    }

    val pushBtnClicked: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(t: View) {
            // Toggles the flag through set, so true becomes false and false becomes true.
            pushBtnStatu.set(!pushBtnStatu.get())
        }
    })

    val userFeedBackClicked: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(t: View) {
            (ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity)?.let {
                SupportPageLauncher.launchUserFeedBackActivity(it)
            }
        }
    })

    val policyClicked: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(t: View) {
            (ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity)?.let {
                SupportPageLauncher.launchPolicyPage(it)
            }
        }
    })

    val agreementClicked: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(t: View) {
            (ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity)?.let {
                SupportPageLauncher.launchAgreementPage(it)
            }
        }
    })

    val aboutUsClicked: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(t: View) {
            jumpToAboutActivity()
        }
    })

    val openLogoutClicked: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(t: View) {
            // showLogoutBtn is declared further down; reaching it here works because this code
            // runs on click, after construction has set it.
            showLogoutBtn.set(false)
            (ActivityStackManager.getSpecifyActivity(MainActivity::class.java) as? MainActivity)?.let {
                AdConfigHolder.openLogoutPage(it)
            }
        }
    })

    /**
     * A true value shows the stored WeChat nickname and false shows the click-to-login text;
     * FakeMineFragment sets this field on login events.
     */
    val showLogoutBtn: BooleanObservableField = BooleanObservableField(WechatLoginInfo.getLogin()) {
        if (it) {
            wxNickName.set(WechatLoginInfo.getNickName())
        } else {
            wxNickName.set(res2Str(R.string.btn_text_click_to_login))
        }
    }

    val logoutClicked: BindingCommand<View> = BindingCommand(object : BindingConsumer<View> {
        override fun call(t: View) {
            // Only the flag changes here; nothing in this command clears WechatLoginInfo.
            showLogoutBtn.set(false)
        }
    })
}
