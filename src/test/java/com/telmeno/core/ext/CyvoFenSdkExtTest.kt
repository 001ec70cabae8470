/*
 * One Robolectric test of CyvoFenSdkExt. With ADB enabled in global settings, init must report
 * success and a comma-separated list of found indicators that includes isUSBDebugSetting. Before
 * init, getUserRiskInfo returns null. Afterwards it returns JSON whose processingRuleList holds
 * one entry per indicator, e.g. three names give an array of length three.
 */
package com.telmeno.core.ext

import android.app.Application
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The risk check from init to the verdict the app reads. */
@RunWith(RobolectricTestRunner::class)
class CyvoFenSdkExtTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun initKeepsThePlatformsVerdictOnTheIndicatorsFound() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
        // Set before init so the check sees USB debugging turned on.
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        assertNull(CyvoFenSdkExt.getUserRiskInfo(app))

        var result: Triple<Boolean, Int, String>? = null
        CyvoFenSdkExt.init(app, "channel") { success, deviceType, found -> result = Triple(success, deviceType, found) }
        settle { result != null }

        assertEquals(true, result!!.first)
        assertTrue(result!!.third.split(",").contains("isUSBDebugSetting"))
        val verdict = JSONObject(CyvoFenSdkExt.getUserRiskInfo(app)!!)
        assertEquals(result!!.third.split(",").size, verdict.getJSONArray("processingRuleList").length())
    }
}
