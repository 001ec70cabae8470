/*
 * Tests IndicatorUploader against AdPlatformServer, which startPlatform starts, and checks three
 * things: the full indicator map sent on the first call, the single key sent when only a change is
 * reported, and that CyvoFenSdkExt.init registers NetworkChangeReceiver. Each upload travels from
 * uploadSceneExt to the server as a JSON object; the tests read it back from
 * receivedIndicatorUploads(). The answer to the upload comes back through Volley listeners, and
 * settle waits for it.
 */
package app.cyvofen.ext

import adplatform.AdPlatformServer
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import com.android.volley.Response
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.ext.CyvoFenSdkExt
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SharedPrefs

/** The device indicators' upload to the ad platform, and its receiver started with the risk SDK. */
@RunWith(RobolectricTestRunner::class)
class IndicatorUploaderTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val phone = "13800000000"

    /**
     * startPlatform sets the host property before AdConfigHolder.init, so the ad core's request
     * queue is pointed at the local server when it starts.
     */
    @Before
    fun setUp() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
    }

    @After
    fun tearDown() {
        // Clears the host that startPlatform set, so a later test cannot reach the port of the
        // stopped server.
        System.clearProperty("adplatform.server.host")
        AdPlatformServer.stop()
    }

    @Test
    fun forcedUploadReachesThePlatformWithEveryIndicator() {
        // The listener fills answer; settle keeps idling the main looper until it is non-null. The
        // error listener rethrows the VolleyError, so a failed request fails the test instead of
        // simply timing out.
        var answer: JSONObject? = null
        IndicatorUploader(app).uploadSceneExt(true, phone, true, false, true, false,
            Response.Listener { answer = it }, Response.ErrorListener { throw it })
        assertTrue(settle(10_000) { answer != null })

        val upload = AdPlatformServer.receivedIndicatorUploads().last()
        // These are the 14 keys expected in one upload: "00000", eight from "11001" to "11008",
        // then "11019", "11020", "11023", "11024" and "11010".
        val codes = listOf("00000", "11001", "11002", "11003", "11004", "11005", "11006", "11007", "11008", "11019",
            "11020", "11023", "11024", "11010")
        // The keys are compared as sets, so the order of keys in the JSON does not matter.
        assertEquals(codes.toSet(), upload.keys().asSequence().toSet())
        assertEquals(listOf("1", phone, "0", "1"), listOf("00000", "11001", "11002", "11023").map { upload.getString(it) })
        // The server answers with how many keys it got, which is 14 here.
        assertEquals(codes.size, answer!!.getInt("received"))
    }

    @Test
    fun uploadWithoutNumberSendsOnlyWhatChangedAndKeepsTheStoredNumber() {
        // The upload list may still hold entries from earlier tests, so each wait below counts
        // from this size.
        val before = AdPlatformServer.receivedIndicatorUploads().size
        val uploader = IndicatorUploader(app)
        uploader.uploadSceneExt(true, phone, false, null, false, false, null, null)
        assertTrue(settle(10_000) { AdPlatformServer.receivedIndicatorUploads().size == before + 1 })
        // as NetworkChangeReceiver uploads on a new IP address
        uploader.uploadSceneExt(false, null, true, null, false, false, null, null)
        assertTrue(settle(10_000) { AdPlatformServer.receivedIndicatorUploads().size == before + 2 })

        // toList rather than toSet, so the second upload must carry exactly one key.
        assertEquals(listOf("00000"), AdPlatformServer.receivedIndicatorUploads().last().keys().asSequence().toList())
        // The second call passed null, yet the number from the first call is still stored under
        // this key.
        assertEquals(phone, SharedPrefs(app, "CyvoFenExt_SP").getString("ext_shumeng_json"))
    }

    @Test
    fun riskSdkInitRegistersTheNetworkChangeReceiver() {
        CyvoFenSdkExt.init(app, "channel") { _, _, _ -> }

        // Robolectric's shadow lists every receiver registered for CONNECTIVITY_ACTION, and the
        // test asserts that one of them is a NetworkChangeReceiver.
        val receivers = shadowOf(app).getReceiversForIntent(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(receivers.any { it is NetworkChangeReceiver })
    }
}
