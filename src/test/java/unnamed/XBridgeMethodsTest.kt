/*
 * Checks bridge methods through an XBridgeRegistry that each test instance builds with the web
 * params transformer, fifteen methods and its context instances. Those instances are the
 * application Context, a HostDepends that tests fill in as needed, a container ID provider and a
 * JsEventSender that records into pageEvents. call() sends JSON params as a page does and blocks
 * for the answer; data() requires code 1 and returns the data map. Failures are checked by code: 0
 * for refused calls and -3 for unreadable params. The registry is released after every test.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XBridgeRegistry
import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.model.KeyValuePair
import com.bytedance.ies.xbridge.base.runtime.model.TypedKey
import com.bytedance.ies.xbridge.mars.runtime.depend.AppContextDepend
import com.bytedance.ies.xbridge.mars.runtime.depend.OkHttpNetworkDepend
import com.bytedance.ies.xbridge.mars.runtime.depend.QrCodeOpenDepend
import com.bytedance.ies.xbridge.mars.runtime.depend.ThreadPoolExecutorDepend
import com.sun.net.httpserver.HttpServer
import com.volcengine.onekit.OneKitApp
import com.volcengine.onekit.service.ExecutorProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class XBridgeMethodsTest {
    /**
     * The same Context is registered with the registry and read back by the tests, for example by
     * the calendar queries and the activity-start shadows.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Starts empty; each test sets only the depends its calls need before making them.
     */
    private val depends = HostDepends()
    /**
     * Holds each event name with its params in the order the page would get them.
     */
    private val pageEvents = mutableListOf<Pair<String, Map<String, Any?>?>>()
    private val registry = XBridgeRegistry().apply {
        registerTransformer(WebPlatformParamsTransformer())
        listOf(
            NetworkRequestMethod(), EnqueueEventHandler(), EventSubscribeMethod(), EventUnsubscribeMethod(),
            StorageGetItemMethod(), StorageItemSetMethod(), StorageInfoGetMethod(), CalendarEventSetMethod(),
            CalendarEventRemoveMethod(), CodeScanMethod(), SmsSendMethod(), PhoneCallMethod(),
            PermissionCheckMethod(), ApiParamsGetMethod(), SettingsGetMethod()
        ).forEach { registerMethod(it) }
        contextProviderFactory.registerInstance(Context::class.java, app)
        contextProviderFactory.registerInstance(HostDepends::class.java, depends)
        // Every call sees the same container ID, page1.
        contextProviderFactory.registerInstance(ContainerIdProvider::class.java, object : ContainerIdProvider {
            override fun provideContainerID() = "page1"
        })
        contextProviderFactory.registerInstance(XBridgeMethod.JsEventSender::class.java,
            XBridgeMethod.JsEventSender { name, params -> pageEvents.add(name to params) })
    }

    /**
     * Runs after each test, so no method state carries into the next registry.
     */
    @After
    fun release() = registry.release()

    /** Calls the method as a page does and waits for its answer. */
    private fun call(name: String, params: String): Map<String, Any?> {
        // A blocking queue lets the answer come on any thread.
        val answers = LinkedBlockingQueue<Map<String, Any?>>()
        registry.call(name, JSONObject(params), XBridgePlatformType.WEB) { answers.put(it) }
        // After 10 seconds with no answer, poll gives null and the !! fails the test.
        return answers.poll(10, TimeUnit.SECONDS)!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun data(answer: Map<String, Any?>): Map<String, Any?> {
        // The whole answer is the assert message, so a failure shows its code and message.
        assertEquals(answer.toString(), 1, answer["code"])
        // An unchecked cast that throws ClassCastException if data is not a map.
        return answer["data"] as Map<String, Any?>
    }

    @Test
    fun storageGivesBackWhatWasSet() {
        data(call("x.setStorageItem", """{"key": "name", "data": "tom"}"""))
        // A nested object with an array is stored, and it comes back as maps and lists with the
        // same values.
        data(call("x.setStorageItem", """{"key": "prefs", "data": {"sound": true, "levels": [1, "two"]}}"""))
        assertEquals(mapOf("data" to "tom"), data(call("x.getStorageItem", """{"key": "name"}""")))
        assertEquals(mapOf("data" to mapOf("sound" to true, "levels" to listOf(1, "two"))),
            data(call("x.getStorageItem", """{"key": "prefs"}""")))
        // A key never set still answers code 1, with an empty data map.
        assertEquals(emptyMap<String, Any?>(), data(call("x.getStorageItem", """{"key": "other"}""")))
        // The expected list has the keys in the order they were set.
        assertEquals(mapOf("keys" to listOf("name", "prefs")), data(call("x.getStorageInfo", "{}")))
    }

    @Test
    fun calendarEventSetThenRemovedIsGone() {
        // Each test instance installs the fake provider itself, so events start empty.
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        val set = data(call("x.setCalendarEvent",
            """{"title": "Quiz night", "start_date": 1700000000000, "end_date": 1700003600000, "alarm_offsets": 600000}"""))
        // The eventID returned by the set call is the identifier that the removal below takes.
        val id = set["eventID"] as String
        // Events are looked up by their SYNC_DATA1 column, so only events stored under this id
        // count.
        fun titles() = app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events.TITLE),
            "sync_data1=?", arrayOf(id), null)!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        assertEquals(listOf("Quiz night"), titles())
        // An alarm offset of 600 000 ms becomes a reminder of 10 minutes.
        app.contentResolver.query(CalendarContract.Reminders.CONTENT_URI, arrayOf(CalendarContract.Reminders.MINUTES),
            null, null, null)!!.use { assertTrue(it.moveToFirst()); assertEquals(10, it.getInt(0)) }

        data(call("x.removeCalendarEvent", """{"identifier": "$id"}"""))
        assertEquals(emptyList<String>(), titles())
        // Removing the same id a second time answers code 0, not 1.
        assertEquals(0, call("x.removeCalendarEvent", """{"identifier": "$id"}""")["code"])
    }

    @Test
    fun publishReachesSubscriberUntilUnsubscribed() {
        data(call("x.subscribeEvent", """{"eventName": "coins", "timestamp": 1}"""))
        data(call("x.publishEvent", """{"eventName": "coins", "timestamp": 2, "params": {"added": 5}}"""))
        // A publish on a name with no subscription reaches the page with nothing.
        data(call("x.publishEvent", """{"eventName": "other", "timestamp": 3}"""))
        // Only the coins event arrives, carrying its params as a map.
        assertEquals(listOf("coins" to mapOf("added" to 5)), pageEvents)

        data(call("x.unsubscribeEvent", """{"eventName": "coins"}"""))
        data(call("x.publishEvent", """{"eventName": "coins", "timestamp": 4}"""))
        // After unsubscribing, a coins publish adds no event, so the count stays at 1.
        assertEquals(1, pageEvents.size)
    }

    @Test
    fun requestGoesThroughHostNetwork() {
        val seen = LinkedBlockingQueue<String>()
        // The handler records the method, the raw query and the body, so the asserts can see what
        // the network depend sent.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/api") { exchange ->
                seen.put("${exchange.requestMethod} ${exchange.requestURI.rawQuery} ${exchange.requestBody.readBytes().decodeToString()}")
                val body = """{"ok": true}""".toByteArray()
                // The exact length is sent, so the client reads a fixed-length body.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // A single-thread pool is handed to OneKitApp through an ExecutorProvider.
        val pool = Executors.newSingleThreadExecutor()
        try {
            OneKitApp.INSTANCE.register(ExecutorProvider::class.java, ExecutorProvider { pool })
            depends.networkDepend = OkHttpNetworkDepend()
            // Network and thread pool depends are set only in this test; the other tests run with
            // them unset.
            depends.threadPoolExecutorDepend = ThreadPoolExecutorDepend()
            val url = "http://localhost:${server.address.port}/api"

            val post = data(call("x.request", """{"url": "$url", "method": "POST", "params": {"page": 2},
                "header": {"content-type": "application/json"}, "body": {"seconds": 12, "meta": {"try": 2}}}"""))
            assertEquals(200, post["httpCode"])
            assertEquals(true, (post["response"] as Map<*, *>)["ok"])
            // Params go into the query even for a POST, and the body object is sent as compact
            // JSON.
            assertEquals("""POST page=2 {"seconds":12,"meta":{"try":2}}""", seen.poll(5, TimeUnit.SECONDS))

            data(call("x.request", """{"url": "$url", "method": "get", "params": {"q": "a b"}}"""))
            // The space in "a b" is encoded as a plus sign; the empty body leaves the trailing
            // space in the expected text.
            assertEquals("GET q=a+b ", seen.poll(5, TimeUnit.SECONDS))

            // The patch method is refused with code 0, and so is an empty URL.
            assertEquals(0, call("x.request", """{"url": "$url", "method": "patch"}""")["code"])
            assertEquals(0, call("x.request", """{"url": "", "method": "get"}""")["code"])
        } finally {
            // The pool and the server are shut down even when an assert fails.
            pool.shutdown()
            server.stop(0)
        }
    }

    @Test
    fun smsAndPhoneCallOpenTheirApps() {
        data(call("x.sendSMS", """{"phoneNumber": "10086", "content": "hello"}"""))
        // nextStartedActivity takes the intent the SMS method started from the shadowed
        // application.
        val sms = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:10086", sms.dataString)
        // The message text travels in the sms_body extra.
        assertEquals("hello", sms.getStringExtra("sms_body"))

        data(call("x.makePhoneCall", """{"phoneNumber": "10086"}"""))
        val dial = shadowOf(app).nextStartedActivity
        // The phone method starts ACTION_DIAL, which opens the dialer rather than placing the
        // call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:10086", dial.dataString)
    }

    @Test
    fun checkPermissionFollowsTheGrant() {
        // Before any grant, the camera permission answers denied.
        assertEquals(mapOf("status" to "denied"), data(call("x.checkPermission", """{"permission": "camera"}""")))
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        assertEquals(mapOf("status" to "permitted"), data(call("x.checkPermission", """{"permission": "camera"}""")))
    }

    @Test
    fun hostDependsAnswerSettingsApiParamsAndScans() {
        // Delegates to AppContextDepend and overrides only getSettings, which returns each key
        // with its type's enum name; "string" comes back as STRING.
        depends.contextDepend = object : IHostContextDepend by AppContextDepend() {
            override fun getSettings(settingKeys: List<TypedKey>) =
                settingKeys.map { KeyValuePair(it.getKey(), it.getType().name) }
        }
        assertEquals(mapOf("settings" to mapOf("theme" to "STRING")),
            data(call("x.getSettings", """{"settings": [{"key": "theme", "type": "string"}]}""")))

        depends.networkDepend = OkHttpNetworkDepend()
        // With OkHttpNetworkDepend, the API params answer is an empty map.
        assertEquals(mapOf("apiParams" to emptyMap<String, Any>()), data(call("x.getAPIParams", "{}")))

        // This scanner calls back at once with code 1 and a fixed result, which the method passes
        // on as result.
        depends.openDepend = object : IHostOpenDepend {
            override fun scanCode(serviceProvider: ServiceProvider?, scanResultCallback: IHostOpenDepend.ScanResultCallback) =
                scanResultCallback.onResult(1, "https://example.org/invite")
        }
        assertEquals(mapOf("result" to "https://example.org/invite"), data(call("x.scanCode", "{}")))

        // the mars scanner needs an Activity; its camera reads nothing here
        depends.openDepend = QrCodeOpenDepend()
        // With the application Context registered, QrCodeOpenDepend answers with this message
        // instead of scanning.
        assertEquals("context can not convert to activity", call("x.scanCode", "{}")["msg"])
        // Registering an Activity replaces the Context instance, so the scanner gets past that
        // check and answers no code read.
        registry.contextProviderFactory.registerInstance(Context::class.java, Robolectric.buildActivity(Activity::class.java).get())
        assertEquals("no code read", call("x.scanCode", "{}")["msg"])
    }

    @Test
    fun unreadableParamsFailWithMinus3() {
        // Each params object either leaves out a field the method needs or holds an unreadable
        // value. Examples are a string timestamp, an end date before the start date, an empty key
        // and an unknown setting type. Every call must answer -3, and the method name is the
        // assert message.
        mapOf(
            "x.request" to """{"url": "http://localhost/"}""",
            "x.publishEvent" to """{"eventName": "coins", "timestamp": "now"}""",
            "x.subscribeEvent" to """{"eventName": "coins"}""",
            "x.unsubscribeEvent" to "{}",
            "x.getStorageItem" to """{"key": ""}""",
            "x.setStorageItem" to """{"key": "k"}""",
            "x.setCalendarEvent" to """{"title": "t", "start_date": 2000, "end_date": 1000}""",
            "x.removeCalendarEvent" to "{}",
            "x.sendSMS" to """{"phoneNumber": "10086"}""",
            "x.makePhoneCall" to "{}",
            "x.checkPermission" to "{}",
            "x.getSettings" to """{"settings": [{"key": "theme", "type": "colour"}]}"""
        ).forEach { (name, params) -> assertEquals(name, -3, call(name, params)["code"]) }
    }
}
