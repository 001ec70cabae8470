// Stand-in for the novel reader SDK (content service, not served by Maven Central): the book and chapter being read.
package com.bytedance.novel.data

object NovelDataManager {
    private var novelInfo: NovelInfo? = null
    private var chapterItemId: String? = null
    private var chapterGroupId: String? = null

    /** The reader sets what is open. */
    fun setCurrent(info: NovelInfo?, itemId: String?, groupId: String?) {
        novelInfo = info
        chapterItemId = itemId
        chapterGroupId = groupId
    }

    fun getCurrentNovelInfo(): NovelInfo? = novelInfo

    fun getCurrentChapterItemId(): String? = chapterItemId

    fun getCurrentChapterGroupId(): String? = chapterGroupId
}

/** A book as the server sent it (JSON). */
class NovelInfo(private val raw: String) {
    fun getRawString(): String = raw
}
