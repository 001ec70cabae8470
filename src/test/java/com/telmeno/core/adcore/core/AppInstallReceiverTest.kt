/*
 * Two Robolectric tests on installs of apps that ads downloaded. The first starts a download
 * through AdDownloadManager from a local APK server and registers the package with a launcher
 * activity in the shadow package manager. It then calls AppInstallReceiver.onReceive directly with
 * an install-style intent and waits until an explicit activity start appears, which must be the
 * package's launcher class. The second starts a Mustang download and checks that handleAppInstall
 * matches only the package that this download named.
 */
package com.telmeno.core.adcore.core

import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.LocalApkServer
import com.telmeno.core.adcore.ad.adsources.mustang.MustangDownloadManager
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import com.torreren.app.CryptoUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdDownloadManager

/** An app that an ad downloaded is opened once it is installed; the Mustang download knows the install as its own. */
@RunWith(RobolectricTestRunner::class)
class AppInstallReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Supplies download URLs through url(name); tearDown stops it after every test.
     */
    private val server = LocalApkServer(app)

    @After
    fun tearDown() = server.stop()

    /** The system installs the package, with an entry page. */
    private fun install(packageName: String) {
        // Registering both the package and a launcher ResolveInfo gives the package an entry
        // activity named after it, e.g. com.example.demo.Main, which is the class the first test
        // expects to see started.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName)
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                this.packageName = packageName
                name = "$packageName.Main"
            }
        })
    }

    @Test
    fun installOfADownloadedAppOpensIt() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
        // The download is started before the install, with the same package name that install and
        // the broadcast use.
        AdDownloadManager.getInstance(app).download(server.url("demo.apk"), "Demo", "com.example.demo")
        install("com.example.demo")

        // The action comes from CryptoUtil.decrypt, and the data is a package: URI naming the
        // installed package.
        AppInstallReceiver().onReceive(app, Intent(CryptoUtil.decrypt(""), Uri.parse("package:com.example.demo")))

        var opened: Intent? = null
        // Each pass takes the next recorded start; the wait ends only on one with an explicit
        // component, and opened keeps that intent.
        settle(20_000) {
            opened = shadowOf(app).nextStartedActivity
            opened?.component != null // the installer, handed the finished download, is started by action alone
        }
        assertEquals("com.example.demo.Main", opened!!.component!!.className)
    }

    @Test
    fun mustangDownloadIsMatchedByItsPackage() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
        val mustang = MustangDownloadManager.getInstance(app)
        mustang.download(server.url("other.apk"), "Other", "com.example.other")

        // A package no download asked for gives false; the one passed to download gives true.
        assertFalse(mustang.handleAppInstall("com.example.unknown"))
        assertTrue(mustang.handleAppInstall("com.example.other"))
    }
}
