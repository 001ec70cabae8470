/*
 * Answers the JS bridge request for the current reading state and gathers it into one JSONObject.
 * It holds the current chapter item and group ids from NovelDataManager, the current novel's raw
 * JSON and the cached detail of the client's current chapter. The book and chapter entries are
 * optional: a null value, or a raw string that fails to parse, is logged and left out. The
 * object's top-level keys are then copied into the map sent to the success callback.
 */
package com.bytedance.novel.service.impl.js

import com.bytedance.ies.xbridge.XBridgeMethod
import com.bytedance.ies.xbridge.XBridgePlatformType
import com.bytedance.ies.xbridge.XReadableMap
import com.bytedance.novel.data.NovelDataManager
import com.bytedance.novel.data.storage.ChapterDetailStorage
import com.bytedance.novel.data.storage.getStorageImpl
import com.bytedance.novel.proguard.NovelLog
import com.bytedance.novel.proguard.NovelReaderClient
import org.json.JSONObject
import unnamed.BaseBridgeMethod
import java.util.LinkedHashMap

class GetCurrentNovelInfoMethod : BaseBridgeMethod() {

    override val name = "getCurrentNovelInfo"

    override val access = XBridgeMethod.Access.PRIVATE

    override fun handle(
            params: XReadableMap,
            callback: XBridgeMethod.Callback,
            type: XBridgePlatformType
    ) {
        // This lookup is not inside a try, so a missing factory or client throws out of handle and
        // no callback is sent.
        val client = contextProviderFactory?.provideInstance(NovelReaderClient::class.java)!!

        NovelLog.info("NovelSdk.ReaderJSBridge", "getCurrentNovelInfo")
        val novelInfo = NovelDataManager.getCurrentNovelInfo()
        val chapterStorage = getStorageImpl(ChapterDetailStorage::class.java)

        val res = JSONObject()
        val curItemId = NovelDataManager.getCurrentChapterItemId()
        res.put("current_chapter_itemId", curItemId)
        val curGroupId = NovelDataManager.getCurrentChapterGroupId()
        res.put("current_chapter_groupId", curGroupId)

        val curChapterGroupId = client.currentChapterId
        // The cache is keyed by the client's own current chapter id, not by the ids read from
        // NovelDataManager above.
        val cachedChapter = chapterStorage.getCache(curChapterGroupId)

        //增加返回小说信息
        novelInfo?.let {
            try {
                val info = JSONObject(novelInfo.getRawString())
                res.put("book_info", info)
            } catch (e: Exception) {
                NovelLog.error("NovelSdk.ReaderJSBridge", "getCurrentInfo " + e.message)
            }
        }

        //新增返回章节信息
        cachedChapter?.let {
            try {
                val data = JSONObject(cachedChapter.getRawString())
                res.put("chapter_data", data)
            } catch (e: Exception) {
                NovelLog.error("NovelSdk.ReaderJSBridge", "getCurrentInfo " + e)
            }
        }

        val resultMap = LinkedHashMap<String, Any>()
        // Values are copied as JSONObject stores them, so book_info and chapter_data reach the
        // callback as nested JSONObject instances, not maps.
        res.keys().forEach {
            resultMap[it] = res.get(it)
        }
        onSuccess(callback, resultMap, "success")
    }
}
