/*
 * Robolectric tests of content routing and of some content pieces. setUp starts the platform and
 * ad core, waits for the ad config to be cached, clears the store and initialises the Pangle
 * content SDK. It then fills ModuleRegistry by reflection, initialises it with Xiaoman keys and
 * builds a FragmentActivity. Each routing test parses a ContentConfig for a content id and hands
 * it to a ContentLoader with one target set. It captures what that target's listener receives,
 * shows any fragment in the activity and records callbacks in heard. tearDown empties the registry
 * again.
 */
package com.telmeno.core.contentsdk

import adplatform.AdPlatformServer
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.fastjson.JSON
import com.bx.xmsdk.CampaignFragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.contentsdk.base.ContentSdkConfig
import com.telmeno.core.contentsdk.base.ContentType
import com.telmeno.core.contentsdk.base.SdkConfig
import com.telmeno.core.contentsdk.base.info.ContentCallback
import com.telmeno.core.contentsdk.base.info.ContentInfo
import com.telmeno.core.contentsdk.base.info.ContentLoadCallback
import com.telmeno.core.contentsdk.base.info.ContentLoader as InfoLoader
import com.telmeno.core.contentsdk.base.info.InfoConfig
import com.telmeno.core.contentsdk.base.info.LoadedContentInfo
import com.telmeno.core.contentsdk.base.model.ContentConfig
import com.telmeno.core.contentsdk.base.module.ContentLoaderModule
import com.telmeno.core.contentsdk.base.module.ModuleRegistry
import com.telmeno.core.contentsdk.csj.NewsTabContent
import com.telmeno.core.contentsdk.xiaoman.novel.XiaomanFragment
import com.telmeno.core.contentsdk.xiaoman.scene.RewardVideoScene
import com.telmeno.core.settle
import com.telmeno.core.startPlatform
import com.torreren.app.CryptoUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AdLoadListener
import unnamed.AdLoadParams
import unnamed.ContentDisplayConfig
import unnamed.ContentHolder
import unnamed.ContentLoadListener
import unnamed.ContentPage
import unnamed.VideoExpandListener

/**
 * The SDK's routing of a configuration (ContentLoader.dispatchConfig) to the module of its platform, with the
 * content platform's configurations from its stand-in, and what each module hands back.
 */
@RunWith(RobolectricTestRunner::class)
class ContentLoaderTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var activity: FragmentActivity
    /**
     * Records callback events in order; the asserts compare the whole list, so any extra or error
     * event fails the test.
     */
    private val heard = mutableListOf<String>()

    @Before
    fun setUp() {
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
        // The content keys' store and the ad core's config cache go by hidden names, which coincide here:
        // once the ad core has cached its config, the content SDK starts on an empty store, as it does where
        // the names differ.
        val store = app.getSharedPreferences("mmkv_" + CryptoUtil.decrypt(""), 0)
        // Waits until the cached value starts with "[", a JSON array; clearing earlier would let
        // that write land after the clear.
        settle { store.getString(CryptoUtil.decrypt(""), "")!!.startsWith("[") }
        // Runs main-looper tasks still queued from init before the clear.
        shadowOf(Looper.getMainLooper()).idle()
        // commit, not apply, so the clear is finished before the content SDK reads the store.
        store.edit().clear().commit()
        DPSdk.init(app, "dp_settings.json", DPSdkConfig.Builder().build())
        // Writes into the static map that tearDown clears; it runs before ModuleRegistry.init in
        // this order.
        fillRegistry()
        val keys = ContentSdkConfig.newBuilder().xiaomanAppKey("xm-key").xiaomanSecretKey("xm-secret").build()
        ModuleRegistry.init(app, SdkConfig.newBuilder().keyConfig(keys).build())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Waits for DPSdk.isInitSuccess so every test starts with the Pangle SDK ready.
        settle { DPSdk.isInitSuccess() }
    }

    @After
    fun tearDown() {
        // Removes every module fillRegistry put in, leaving the static map empty for later tests.
        registryModules().clear()
    }

    /**
     * Parses the JSON that AdPlatformServer returns for a content id, e.g. "20004", into the
     * ContentConfig that dispatchConfig routes.
     */
    private fun config(contentId: String): ContentConfig =
        JSON.parseObject(AdPlatformServer.contentConfig(contentId), ContentConfig::class.java)

    private fun show(fragment: Fragment) {
        // commitNow attaches the fragment synchronously under android.R.id.content; idling then
        // runs what its views posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun videoConfigGivesThePangleDrawFeedWhoseVideosThePageHears() {
        var page: ContentPage? = null
        // page is read right after dispatchConfig returns, so onLoaded has to be called during the
        // dispatch.
        val display = ContentDisplayConfig.newBuilder("20004")
            .listener(object : ContentLoadListener {
                override fun onLoaded(loaded: ContentPage) {
                    page = loaded
                }

                override fun onLoadedError(message: String?) {
                    heard += "error $message"
                }
            })
            .videoExpandListener(object : VideoExpandListener {
                override fun onPlay() {
                    heard += "play"
                }

                override fun onPause() {}
                override fun onContinue() {}
                override fun onCompletion() {}
                override fun onError(code: Int, message: String?) {}
                override fun onPageClose() {}
            })
            .build()

        ContentLoader(activity).setActivity(activity).setVideoTarget(display).dispatchConfig(config("20004"))
        assertEquals(ContentType.VIDEO_CSJ, page!!.type)
        show(page!!.loadFragment())
        // Waits for the first event; the assert then requires exactly one play and no error.
        settle { heard.isNotEmpty() }

        assertEquals(listOf("play"), heard)
    }

    @Test
    fun infoConfigGivesThePangleNewsFeedWhoseTapsReachTheCaller() {
        var loader: InfoLoader? = null
        var channels: List<String>? = null
        val info = InfoConfig.newBuilder("20003")
            .listener(object : LoadedContentInfo {
                override fun onLoaded(loaded: InfoLoader, channelIds: List<String>?) {
                    loader = loaded
                    channels = channelIds
                }

                override fun onLoadedError(message: String?) {
                    heard += "error $message"
                }
            })
            .infoExpandListener(object : ContentCallback {
                override fun loadDataError(message: String?) {}
                override fun onContentImpression(contentInfo: String?) {}
                override fun onContentClick() {
                    heard += "click"
                }

                override fun onAdImpression(adVendorId: String?) {}
                override fun onAdClick() {}
            })
            .build()

        // Unlike the video and novel cases, no setActivity is called here, only the constructor's
        // activity.
        ContentLoader(activity).setInfoTarget(info).dispatchConfig(config("20003"))
        assertTrue(loader is NewsTabContent)
        // The 20003 config yields one channel, news_hot, whose fragment is loaded next.
        assertEquals(listOf("news_hot"), channels)
        val fragment = loader!!.loadFragment(channels!![0])
        show(fragment)
        // Clicks the first TextView found depth first in the fragment's views; that click must
        // reach onContentClick.
        firstText(fragment.requireView())!!.performClick()

        assertEquals(listOf("click"), heard)
    }

    @Test
    fun novelConfigGivesTheXiaomanShelfCarryingItsConfig() {
        var holder: ContentHolder? = null
        val params = AdLoadParams.newBuilder("20009").listener(object : AdLoadListener {
            override fun onLoaded(loaded: ContentHolder) {
                holder = loaded
            }

            override fun onLoadedError(message: String?) {
                heard += "error $message"
            }
        }).build()

        ContentLoader(activity).setActivity(activity).setNovelTarget(params).dispatchConfig(config("20009"))
        val fragment = holder!!.loadFragment()
        show(fragment)

        assertEquals(ContentType.NOVEL_XIAOMAN, holder!!.type)
        // The fragment's arguments carry the ContentConfig it was built from; its sourceId
        // xm-novel-1 comes from the 20009 config.
        val carried = fragment.requireArguments().getSerializable(CryptoUtil.decrypt("")) as ContentConfig
        assertEquals("xm-novel-1", carried.sourceId)
        // Showing the shelf must also have added a child fragment inside XiaomanFragment.
        assertTrue(fragment is XiaomanFragment && fragment.childFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun baiduFeedSendsItsFirstLoadEventOnlyWithTheFirstPage() {
        // Built straight from the registry's ContentLoaderModule entry, which fillRegistry maps to
        // BaiduModule, without dispatchConfig.
        val loader = ModuleRegistry.get(ContentLoaderModule::class.java)
            .createLoader(app, InfoConfig.newBuilder("20002").pageSize(4).build(), config("20002"))
        val pages = mutableListOf<List<ContentInfo>>()
        val callback = object : ContentLoadCallback {
            override fun onLoadedContent(contentId: String?, article: List<ContentInfo>) {
                pages += article
            }

            override fun onLoadedContentError(msg: String?) {}
        }

        // sent[i] counts the platform events page i adds, taken as the settled count after the
        // load minus the count before. With pageSize 4, each page holds 4 items, and the pages add
        // 2 then 1 events.
        val sent = IntArray(2)
        for (page in 0..1) {
            val before = settledEventCount()
            loader.loadData("1090", callback)
            // Waits until page number page + 1 has arrived before counting again.
            settle { pages.size > page }
            sent[page] = settledEventCount() - before
        }

        assertEquals(listOf(4, 4), pages.map { it.size })
        assertEquals(listOf(2, 1), sent.toList())
    }

    @Test
    fun unknownPlatformEndsInOnLoadedErrorForEveryTarget() {
        // The video config with a platform no module matches; all three targets get it.
        val unknown = config("20004").apply { platform = "NONE" }
        // One object acts as all three listener types, so every error lands in heard in dispatch
        // order.
        val errors = object : ContentLoadListener, LoadedContentInfo, AdLoadListener {
            override fun onLoaded(page: ContentPage) {}
            override fun onLoaded(loader: InfoLoader, channelIds: List<String>?) {}
            override fun onLoaded(holder: ContentHolder) {}
            override fun onLoadedError(message: String?) {
                heard += "error $message"
            }
        }

        ContentLoader(activity).setActivity(activity)
            .setVideoTarget(ContentDisplayConfig.newBuilder("x").listener(errors).build()).dispatchConfig(unknown)
        ContentLoader(activity).setInfoTarget(InfoConfig.newBuilder("x").listener(errors).build()).dispatchConfig(unknown)
        ContentLoader(activity).setActivity(activity)
            .setNovelTarget(AdLoadParams.newBuilder("x").listener(errors).build()).dispatchConfig(unknown)

        // Each dispatch reports the unmatched platform name, giving three equal entries.
        assertEquals(List(3) { "error NONE" }, heard)
    }

    /** The platform's event count once the statistics threads have sent what they had. */
    /** A Xiaoman reward slot keeps a request id that is plain text, and a slot that failed loads again when shown. */
    @Test
    fun aXiaomanRewardSlotKeepsAPlainRequestIdAndLoadsAgainAfterAFailure() {
        // Records the requestId of each setVideoError call.
        val errors = mutableListOf<String?>()
        val campaign = object : CampaignFragment() {
            override fun setVideoError(requestId: String?, code: Int, message: String?) {
                errors += requestId
            }
        }
        val slot = RewardVideoScene("10009", campaign)
        // The first error comes before any request id is set, so it is null; check fails the test
        // if settle returns false.
        check(settle { errors.size == 1 }) { "timed out" }
        slot.parseRequestId("req-1")
        slot.show(activity)
        // Showing the failed slot leads to two more errors, both carrying req-1.
        settle { errors.size == 3 }
        assertEquals(listOf(null, "req-1", "req-1"), errors)
    }

    /** An ad placement in a list outside an activity gets no banner and asks for none. */
    @Test
    fun aListPlacementOutsideAnActivityLoadsNoBanner() {
        val list = ContentListView(app)
        // ContentListView is given the application rather than an activity, so the placement must
        // add no child view.
        list.setItemData(ContentPlacement("10009"))
        assertEquals(0, list.childCount)
    }

    /**
     * Re-reads the event list size every 100 ms until two readings agree and returns that size.
     * Starting at -1 guarantees at least one sleep, e.g. readings 5, 5 return 5 after one pause.
     */
    private fun settledEventCount(): Int {
        var count = -1
        while (count != AdPlatformServer.receivedEvents().size) {
            count = AdPlatformServer.receivedEvents().size
            Thread.sleep(100)
        }
        return count
    }

    /**
     * Depth-first search that also checks the view itself; it returns null when the tree holds no
     * TextView.
     */
    private fun firstText(view: View): TextView? = when (view) {
        is TextView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }
}
