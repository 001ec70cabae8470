/*
 * Two Robolectric tests of the content SDK. The first checks that after ContentSdk.init, api() is
 * a ContentManager and launchXiaoman returns a holder whose fragment is a SceneXiaomanFragment.
 * The second checks that ContentActivity and SceneXiaomanActivity each finish when the first child
 * of their CommonActionBar is clicked. setUp starts the platform and ad core before each test.
 */
package com.telmeno.core.contentsdk

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.contentsdk.base.SdkConfig
import com.telmeno.core.contentsdk.content.ContentActivity
import com.telmeno.core.contentsdk.content.ContentSdk
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanActivity
import com.telmeno.core.contentsdk.scene.xiaoman.SceneXiaomanFragment
import com.telmeno.core.startPlatform
import com.telmeno.core.widget.CommonActionBar
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The SDK's start and launchers, and its two screens. */
@RunWith(RobolectricTestRunner::class)
class ContentSdkTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
    }

    @Test
    fun startedSdkLaunchesAXiaomanSceneAsItsPage() {
        // Initialised with an empty builder config before api() is called.
        ContentSdk.init(app, SdkConfig.newBuilder().build())

        val page = ContentSdk.api().launchXiaoman("30001").fragment

        assertTrue(ContentSdk.api() is ContentManager)
        assertTrue(page is SceneXiaomanFragment)
    }

    @Test
    fun screensOpenAndTheirTitleBarGoesBack() {
        val content = Robolectric.buildActivity(ContentActivity::class.java).setup().get()
        val scene = Robolectric.buildActivity(SceneXiaomanActivity::class.java).setup().get()

        // Child 0 of each action bar is clicked as the back control; both activities must then be
        // finishing.
        content.findViewById<CommonActionBar>(R.id.content_sdk_content_layout_actionbar)!!.getChildAt(0).performClick()
        scene.findViewById<CommonActionBar>(R.id.content_sdk_xiaoman_layout_actionbar)!!.getChildAt(0).performClick()

        assertTrue(content.isFinishing && scene.isFinishing)
    }
}
