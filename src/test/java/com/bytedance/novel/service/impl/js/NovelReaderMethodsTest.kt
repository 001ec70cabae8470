/*
 * Calls four reader bridge methods by name through an XBridgeRegistry, as a web page would, and
 * checks their effects on a NovelReaderClient. The registry applies WebPlatformParamsTransformer
 * and hands each method the client through contextProviderFactory. The data helper asserts that
 * the answer's code is 1 and returns its data map. The client is fixed at a 1080×1920 reader rect,
 * a page draw strip from y 1800 to 1890, and current chapter "c7".
 */
package com.bytedance.novel.service.impl.js

import android.app.Application
import android.graphics.PointF
import android.graphics.Rect
import androidx.test.core.app.ApplicationProvider
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XBridgeRegistry
import com.bytedance.novel.data.NovelDataManager
import com.bytedance.novel.data.NovelInfo
import com.bytedance.novel.data.storage.ChapterDetail
import com.bytedance.novel.data.storage.ChapterDetailStorage
import com.bytedance.novel.data.storage.getStorageImpl
import com.bytedance.novel.proguard.NovelPageDrawHelper
import com.bytedance.novel.proguard.NovelReaderClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.WebPlatformParamsTransformer

@RunWith(RobolectricTestRunner::class)
class NovelReaderMethodsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The draw helper's strip is 90 px high (1890 − 1800), which is the basis of safeReaderBottom
     * below. "c7" is the key the second test stores the chapter under.
     */
    private val client = NovelReaderClient(app).apply {
        rectProvider = NovelReaderClient.RectProvider(Rect(0, 0, 1080, 1920))
        pageDrawHelper = NovelPageDrawHelper(Rect(0, 1800, 1080, 1890))
        currentChapterId = "c7"
    }
    private val registry = XBridgeRegistry().apply {
        registerTransformer(WebPlatformParamsTransformer())
        listOf(ClickReaderAtPointMethod(), GetCurrentNovelInfoMethod(), GetCurrentReaderConfigMethod(), UpdateReaderMethod())
            .forEach { registerMethod(it) }
        contextProviderFactory.registerInstance(NovelReaderClient::class.java, client)
    }

    private fun data(name: String, params: String = "{}"): Map<*, *> {
        var answer: Map<String, Any?> = emptyMap()
        // The assertion just after this call needs the callback to have run before call returns.
        // If it has not, answer stays empty, answer["code"] is null, and the message prints the
        // empty map.
        registry.call(name, JSONObject(params), XBridgePlatformType.WEB) { answer = it }
        assertEquals(answer.toString(), 1, answer["code"])
        return answer["data"] as Map<*, *>
    }

    @Test
    fun pageActsOnTheReader() {
        // The fractions are scaled by the reader rect: 0.5 × 1080 = 540 and 0.25 × 1920 = 480.
        data("novel.clickReaderAtPoint", """{"scaleX": 0.5, "scaleY": 0.25}""")
        assertEquals(PointF(540f, 480f), client.readView!!.pager!!.lastClick)
        // The default "{}" params are enough; each update raises client.updates by one.
        data("novel.updateReader")
        assertEquals(1, client.updates)
    }

    @Test
    fun pageReadsBookChapterAndSafeBottom() {
        // NovelDataManager holds the book JSON and the ids "i7" and "g7". The chapter detail is
        // stored under "c7", the client's current chapter, so getCurrentNovelInfo finds its title.
        NovelDataManager.setCurrent(NovelInfo("""{"book_name": "Sea"}"""), "i7", "g7")
        getStorageImpl(ChapterDetailStorage::class.java).put("c7", ChapterDetail("""{"title": "Chapter 7"}"""))
        val info = data("getCurrentNovelInfo")
        assertEquals("i7", info["current_chapter_itemId"])
        assertEquals("g7", info["current_chapter_groupId"])
        assertEquals("Sea", (info["book_info"] as JSONObject).getString("book_name"))
        assertEquals("Chapter 7", (info["chapter_data"] as JSONObject).getString("title"))

        val density = app.resources.displayMetrics.density
        // Expected is the 90 px strip in dp, rounded: at density 1, 90 / 1 + 0.5 = 90.5 truncates
        // to 90. Here the method returns a Float.
        assertEquals((90 / density + 0.5f).toInt().toFloat(), data("novel.getCurrentReaderConfig")["safeReaderBottom"] as Float, 0.001f)
        client.readerConfig.pageMode = 4
        // With pageMode 4 the bottom is 0, and it is read as a Number because the boxed type may
        // differ from the Float above.
        assertEquals(0.0, (data("novel.getCurrentReaderConfig")["safeReaderBottom"] as Number).toDouble(), 0.0)
    }
}
