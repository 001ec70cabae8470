/*
 * Calls each registered bridge method once, as a web page would, and prints every call with its
 * answer. It runs as a Robolectric test method but makes no assertions. Setup comes first: the
 * fake calendar provider, a local HTTP server on a free port that answers any path with the same
 * JSON, and a registry. The registry holds the web params transformer, the listed methods, and
 * context instances for Context, HostDepends, JsEventSender and NovelReaderClient. The calls run
 * in list order, so getStorageItem reads what setStorageItem stored and publishEvent finds the
 * subscription made just before it.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.provider.CalendarContract
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XBridgeRegistry
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.mars.runtime.depend.AppContextDepend
import com.bytedance.ies.xbridge.mars.runtime.depend.OkHttpNetworkDepend
import com.bytedance.ies.xbridge.mars.runtime.depend.QrCodeOpenDepend
import com.bytedance.novel.proguard.NovelReaderClient
import com.bytedance.novel.service.impl.js.ClickReaderAtPointMethod
import com.bytedance.novel.service.impl.js.GetCurrentNovelInfoMethod
import com.bytedance.novel.service.impl.js.GetCurrentReaderConfigMethod
import com.bytedance.novel.service.impl.js.UpdateReaderMethod
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The README's example, not part of the suite: registers the bridge methods and sends
 * each a call as a page would, printing the answers. mvn -B -o test -Dtest=XBridgeExample
 */
@RunWith(RobolectricTestRunner::class)
class XBridgeExample {
    @Test
    fun main() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The calendar methods go through the content resolver, so the fake provider answers under
        // the real calendar authority.
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
        // Port 0 takes a free port, which the x.request call below reads back from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            // A length of 0 in sendResponseHeaders means a chunked body of unknown length, which
            // closing the body stream ends.
            createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { b -> b.write("""{"coins": 120}""".toByteArray()) } }
            start()
        }
        val registry = XBridgeRegistry().apply {
            // The web params transformer is registered before any method, and the calls below are
            // all made with the WEB platform type.
            registerTransformer(WebPlatformParamsTransformer())
            listOf(
                NetworkRequestMethod(), EnqueueEventHandler(), EventSubscribeMethod(), EventUnsubscribeMethod(),
                StorageGetItemMethod(), StorageItemSetMethod(), StorageInfoGetMethod(), CalendarEventSetMethod(),
                CalendarEventRemoveMethod(), CodeScanMethod(), SmsSendMethod(), PhoneCallMethod(), PermissionCheckMethod(),
                ApiParamsGetMethod(), SettingsGetMethod(), ClickReaderAtPointMethod(), GetCurrentNovelInfoMethod(),
                GetCurrentReaderConfigMethod(), UpdateReaderMethod()
            ).forEach { registerMethod(it) }
            // These instances are what the methods find in the registry's context provider
            // factory.
            contextProviderFactory.registerInstance(Context::class.java, app)
            // This HostDepends gets network, context and open depends but no
            // threadPoolExecutorDepend.
            contextProviderFactory.registerInstance(HostDepends::class.java, HostDepends().apply {
                networkDepend = OkHttpNetworkDepend()
                contextDepend = AppContextDepend()
                openDepend = QrCodeOpenDepend()
            })
            // Events sent to the page are printed, so publishEvent's delivery shows up in the
            // output.
            contextProviderFactory.registerInstance(XBridgeMethod.JsEventSender::class.java,
                XBridgeMethod.JsEventSender { name, params -> println("  (page gets event $name $params)") })
            // The novel.* and getCurrentNovelInfo calls below use this NovelReaderClient, built on
            // the application context.
            contextProviderFactory.registerInstance(NovelReaderClient::class.java, NovelReaderClient(app))
        }
        listOf(
            "x.setStorageItem" to """{"key": "name", "data": "tom"}""",
            "x.getStorageItem" to """{"key": "name"}""",
            "x.getStorageInfo" to "{}",
            "x.subscribeEvent" to """{"eventName": "coins", "timestamp": 1}""",
            "x.publishEvent" to """{"eventName": "coins", "timestamp": 2, "params": {"added": 5}}""",
            "x.unsubscribeEvent" to """{"eventName": "coins"}""",
            "x.request" to """{"url": "http://localhost:${server.address.port}/coins", "method": "get"}""",
            "x.setCalendarEvent" to """{"title": "Quiz night", "start_date": 1700000000000, "end_date": 1700003600000, "eventID": "quiz-1"}""",
            "x.removeCalendarEvent" to """{"identifier": "quiz-1"}""",
            "x.sendSMS" to """{"phoneNumber": "10086", "content": "hello"}""",
            "x.makePhoneCall" to """{"phoneNumber": "10086"}""",
            "x.checkPermission" to """{"permission": "camera"}""",
            "x.getSettings" to """{"settings": [{"key": "theme", "type": "string"}]}""",
            "x.getAPIParams" to "{}",
            "x.scanCode" to "{}",
            "novel.clickReaderAtPoint" to """{"scaleX": 0.5, "scaleY": 0.5}""",
            "getCurrentNovelInfo" to "{}",
            "novel.getCurrentReaderConfig" to "{}",
            "novel.updateReader" to "{}"
        ).forEach { (name, params) ->
            val answer = LinkedBlockingQueue<Map<String, Any?>>()
            // Each call gets its own queue, so an answer that comes late cannot be taken by the
            // next call.
            registry.call(name, JSONObject(params), XBridgePlatformType.WEB) { answer.put(it) }
            // poll waits up to 10 seconds; if no answer came in time, null is printed.
            println("$name $params\n  -> ${answer.poll(10, TimeUnit.SECONDS)}")
        }
        // The registry is released before the server stops.
        registry.release()
        server.stop(0)
    }
}
