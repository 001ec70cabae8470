/*
 * Opens ConfirmDownloadActivity on a CommonAdDownloadInfo whose URL points at a LocalApkServer,
 * then presses OK or cancel. OK must close the activity and lead AppDownloadManager to download
 * the exact served bytes. A second OK on the finished file must start an activity whose data names
 * that file. Cancel must close the activity and leave the URL neither downloading nor finished.
 * Download state is looked up by URL, so each test uses its own file name.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.view

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.R
import com.telmeno.core.adcore.LocalApkServer
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.common.CommonAdDownloadInfo
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppDownloadManager
import unnamed.DownloadListener
import java.io.File

/** The download confirmation: OK downloads the offered app, cancel downloads nothing. */
@RunWith(RobolectricTestRunner::class)
class ConfirmDownloadActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit creates a fresh instance for each test, so every test gets its own server on a free
     * port, and tearDown stops it.
     */
    private val server = LocalApkServer(app)

    @After
    fun tearDown() = server.stop()

    private fun open(url: String): ConfirmDownloadActivity {
        // The platform and AdConfigHolder are set up before the activity is built, because setup()
        // runs the activity through create, start and resume at once.
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
        val info = CommonAdDownloadInfo().apply {
            downloadUrl = url
            appName = "Demo"
            packageName = "com.example.demo"
            isNeedNotify = true
        }
        val intent = Intent(app, ConfirmDownloadActivity::class.java)
            .putExtra(ConfirmDownloadActivity.EXTRA_DOWNLOAD_INFO, info)
        return Robolectric.buildActivity(ConfirmDownloadActivity::class.java, intent).setup().get()
    }

    @Test
    fun okDownloadsTheApp() {
        // The name "ok.apk" differs from "cancel.apk", so download state kept per URL cannot carry
        // from one test to the other.
        val url = server.url("ok.apk")
        val activity = open(url)
        val done = mutableListOf<String>()
        // The listener is registered before the click so no callback is missed. A failure is
        // stored as "failed <url>", so the list assertion below shows it instead of waiting for a
        // success.
        AppDownloadManager.getIns(app).registerDownloadListener(object : DownloadListener {
            override fun onDownloadStart(url: String) {}
            override fun onDownloadProgressUpdate(url: String, progress: Int, total: Long) {}
            override fun onPause(url: String) {}
            override fun onDownloadSuccess(url: String) { done += url }
            override fun onDownloadFailed(url: String) { done += "failed $url" }
        })
        activity.findViewById<View>(R.id.ok_btn)!!.performClick()
        assertTrue(activity.isFinishing)

        // The result of settle is not checked here; on a timeout done is empty and the equality on
        // the next line fails.
        settle(20_000) { done.isNotEmpty() }
        assertEquals(listOf(url), done)
        // The file at the download path must match the 300 000 served bytes exactly.
        assertArrayEquals(server.apk, File(AppDownloadManager.getDownloadPath(url)).readBytes())
        // OK again, for the file downloaded: the installer gets it through the app's provider
        open(url).findViewById<View>(R.id.ok_btn)!!.performClick()
        // A new activity opened on the same URL, with the download finished, starts an activity;
        // the last segment of its data URI must be the downloaded file's name.
        assertEquals(File(AppDownloadManager.getDownloadPath(url)).name, shadowOf(app).nextStartedActivity.data!!.lastPathSegment)
    }

    @Test
    fun cancelClosesWithoutDownloading() {
        val url = server.url("cancel.apk")
        val activity = open(url)
        activity.findViewById<View>(R.id.cancel_btn)!!.performClick()
        assertTrue(activity.isFinishing)
        // Both states are checked, so a download that finished very fast after a wrong click would
        // still fail the test.
        assertFalse(AppDownloadManager.isDownloadIng(url) || AppDownloadManager.isDownloadFinish(url))
    }
}
