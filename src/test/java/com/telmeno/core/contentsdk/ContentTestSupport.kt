/*
 * Test helpers that reach ModuleRegistry's private static modules map by reflection; get(null)
 * reads it as a static field. Keys are the canonical class names of module types, and each key
 * maps to one implementation instance. fillRegistry adds eight entries, and ContentLoaderTest's
 * tearDown empties the map through registryModules.
 */
package com.telmeno.core.contentsdk

import com.telmeno.core.contentsdk.base.ContentBaseModule
import com.telmeno.core.contentsdk.base.module.BaseModule
import com.telmeno.core.contentsdk.base.module.ContentLoaderModule
import com.telmeno.core.contentsdk.base.module.ContentParams
import com.telmeno.core.contentsdk.base.module.IJuXiangWanSceneModule
import com.telmeno.core.contentsdk.base.module.IXiaomanSceneModule
import com.telmeno.core.contentsdk.base.module.ModuleRegistry
import com.telmeno.core.contentsdk.base.module.NovelLogModule
import com.telmeno.core.contentsdk.base.module.NovelModule
import com.telmeno.core.contentsdk.base.module.PlaceholderModule
import com.telmeno.core.contentsdk.base.module.VideoModule
import com.telmeno.core.contentsdk.baidu.BaiduModule
import com.telmeno.core.contentsdk.csj.CsjModule
import com.telmeno.core.contentsdk.csjnovel.CsjNovelModule
import com.telmeno.core.contentsdk.juxiangwan.JuXiangWanModule
import com.telmeno.core.contentsdk.kuaishou.KsModule

/**
 * The registry's modules as its hidden class names would name them: each slot's one implementation. This build
 * cannot read those names, so the app's registry stays empty; the routing tests fill it here, and empty it after.
 */
@Suppress("UNCHECKED_CAST")
internal fun registryModules(): MutableMap<String, BaseModule> =
    ModuleRegistry::class.java.getDeclaredField("modules").apply { isAccessible = true }.get(null)
        as MutableMap<String, BaseModule>

/**
 * putAll replaces any entry under an existing key, so a second call leaves the same eight keys.
 * Some pairs join unrelated names, e.g. ContentLoaderModule to BaiduModule and VideoModule to
 * KsModule; the routing tests depend on these pairs as written.
 */
internal fun fillRegistry() {
    registryModules().putAll(
        mapOf(
            PlaceholderModule::class.java.canonicalName!! to ContentBaseModule(),
            NovelModule::class.java.canonicalName!! to com.telmeno.core.contentsdk.xiaoman.novel.XiaomanModule(),
            IXiaomanSceneModule::class.java.canonicalName!! to com.telmeno.core.contentsdk.xiaoman.scene.XiaomanModule(),
            ContentLoaderModule::class.java.canonicalName!! to BaiduModule(),
            ContentParams::class.java.canonicalName!! to CsjModule(),
            NovelLogModule::class.java.canonicalName!! to CsjNovelModule(),
            VideoModule::class.java.canonicalName!! to KsModule(),
            IJuXiangWanSceneModule::class.java.canonicalName!! to JuXiangWanModule()
        )
    )
}
