/*
 * One Robolectric test of Alipay sign-in through AdConfigHolder. With no account bound, the first
 * callAliLoginAuthorization must end in onLoginFailure. The test then saves an Alipay id through
 * IUserService and signs in with loginByAdHead. A second call must then report that id, so heard
 * reads failed, then bound 2088000000000001. The signed-in user must have a non-empty id and be
 * the very object the service holds as wxUserInfo.
 */
package com.telmeno.core.support.functions

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.base.beans.ali.AliUserInfo
import com.telmeno.core.base.beans.ali.IAliCallback
import com.telmeno.core.base.beans.wx.WxUserLoginResult
import com.telmeno.core.base.services.IUserService
import com.telmeno.core.base.services.ServiceLocator
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ad core's user service, as the Alipay sign-in asks it. */
@RunWith(RobolectricTestRunner::class)
class UserServiceTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun aliSignInHearsTheAccountBoundToTheUserThePlatformSignsIn() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val callback = object : IAliCallback {
            override fun onLoginSuccessful(userInfo: AliUserInfo) {
                heard += "bound ${userInfo.aliUserId}"
            }

            override fun onLoginFailure(message: String?) {
                heard += "failed"
            }
        }
        // no account bound: the platform's sign request, which its stand-in does not answer
        AdConfigHolder.callAliLoginAuthorization(activity, callback)
        // settle's result is asserted, so a first call that never reports fails here.
        assertTrue(settle { heard.isNotEmpty() })

        val users = ServiceLocator.getService(IUserService::class.java)
        // The id saved here is the one the second sign-in must report.
        users.saveAliInfoToAccount("2088000000000001")
        var user: WxUserLoginResult? = null
        users.loginByAdHead({ user = it }, { throw it })
        assertTrue(settle { user != null })
        // Called only after loginByAdHead has produced a user, so the saved id is in place.
        AdConfigHolder.callAliLoginAuthorization(activity, callback)

        assertEquals(listOf("failed", "bound 2088000000000001"), heard)
        assertTrue(user!!.userId.isNotEmpty() && user === users.wxUserInfo)
    }
}
