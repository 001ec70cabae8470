// Stand-in for the novel reader SDK (content service, not served by Maven Central): the open reader a reader page's calls act on.
package com.bytedance.novel.proguard

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect

class NovelReaderClient(val context: Context) {
    var rectProvider = RectProvider(Rect())
    var readerConfig = ReaderConfig()
    var pageDrawHelper: Any? = NovelPageDrawHelper()
    var currentChapterId: String = ""
    var readView: ReadView? = ReadView()

    /** Lays the pages out again; counted here. */
    var updates = 0
        private set

    fun updateReader() {
        updates++
    }

    class RectProvider(val rect: Rect)

    class ReaderConfig(var pageMode: Int = 0)

    class ReadView(val pager: Pager? = Pager())

    /** Takes a tap on the page; keeps the last one. */
    class Pager {
        var lastClick: PointF? = null
            private set

        fun click(point: PointF) {
            lastClick = point
        }
    }
}

class NovelPageDrawHelper(val bottomRect: Rect = Rect())

object ReadViewUtils {
    @JvmStatic
    fun getReadView(client: NovelReaderClient): NovelReaderClient.ReadView? = client.readView
}
