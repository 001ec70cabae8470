// Stand-in for the novel reader SDK (content service, not served by Maven Central): the chapters it keeps.
package com.bytedance.novel.data.storage

import java.util.concurrent.ConcurrentHashMap

class ChapterDetailStorage {
    private val cache = ConcurrentHashMap<String, ChapterDetail>()

    fun put(chapterId: String, chapter: ChapterDetail) {
        cache[chapterId] = chapter
    }

    fun getCache(chapterId: String): ChapterDetail? = cache[chapterId]
}

/** A chapter as the server sent it (JSON). */
class ChapterDetail(private val raw: String) {
    fun getRawString(): String = raw
}

private val storages = ConcurrentHashMap<Class<*>, Any>()

/** One storage of each kind. */
fun <T : Any> getStorageImpl(clazz: Class<T>): T =
    clazz.cast(storages.getOrPut(clazz) { clazz.getDeclaredConstructor().newInstance() })
