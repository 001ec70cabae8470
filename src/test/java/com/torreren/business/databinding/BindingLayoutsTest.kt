/*
 * Checks the module's layouts under Robolectric with an AppCompat-themed inflater. The first test
 * gathers every business layout id plus six tab layouts from the thirdparty module and inflates
 * each one. It sorts each layout as data binding, view binding or plain, from the root's tag and
 * from whether a binding class of the derived name loads. For each binding it asserts that every
 * public View or ViewBinding field is set, then checks the count of each kind. The second test
 * binds a WithdrawViewModel to the WeChat withdraw layout and checks which include a step change
 * makes visible.
 */
package com.torreren.business.databinding

import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.telmeno.core.adcore.core.AdConfigHolder
import com.telmeno.core.adcore.core.AdCoreParams
import com.telmeno.core.startPlatform
import com.torreren.business.R
import com.torreren.business.data.repo.GlobalDataRepository
import com.torreren.business.ui.withdraw.WithdrawViewModel
import com.torreren.common.utils.ApplicationHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TorreRenRemote

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    /**
     * Layouts with AppCompat widgets need an AppCompat theme to inflate, so the inflater below is
     * built from this themed context rather than the bare application.
     */
    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light
    )
    private val inflater = LayoutInflater.from(context)

    /**
     * Every layout inflates. A data-binding layout's root carries the tag its mapper checks, and once
     * its binding class is built, DataBindingUtil gives a binding with every view found; a view
     * binding finds its views through its own inflate.
     */
    @Test
    fun everyLayoutInflatesAndItsBindingFindsItsViews() {
        // Reads each static int field of the generated R.layout class by reflection, paired with
        // the package its binding class would live in. For example, layout_tab from thirdparty
        // leads to com.torreren.thirdparty.databinding.LayoutTabBinding.
        val layouts = R.layout::class.java.fields.map { Triple(it.name, it.getInt(null), "com.torreren.business") } +
            listOf("layout_tab", "layout_tab_top", "layout_tab_bottom", "layout_tab_left", "layout_tab_right", "layout_tab_segment")
                .map { Triple(it, com.torreren.thirdparty.R.layout::class.java.getField(it).getInt(null), "com.torreren.thirdparty") }
        val kinds = mutableMapOf<String, Int>()
        for ((name, id, pkg) in layouts) {
            // its SceneSdkWebView belongs to the ad core
            if (name == "sceneadsdk_sign_fuli_fragment") continue
            // Inflates against a FrameLayout parent without attaching, so the root gets layout
            // params from that parent but stays detached.
            val root = inflater.inflate(id, FrameLayout(context), false)
            val bindingClass = classOrNull("$pkg.databinding.${camel(name)}Binding")
            val kind = when {
                // A data-binding root carries the tag layout/<name>_0. The binding is built
                // through DataBindingUtil only when both its class and the module's mapper load;
                // otherwise the layout still counts as data binding with only inflation checked.
                root.tag == "layout/${name}_0" -> {
                    if (bindingClass != null && classOrNull("com.torreren.business.DataBinderMapperImpl") != null) {
                        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, id, null, false)
                        assertNotNull(name, binding)
                        assertViewsFound(name, binding)
                        binding.executePendingBindings()
                    }
                    "data binding"
                }
                bindingClass != null -> {
                    // A view binding's generated class has a static inflate(LayoutInflater), so
                    // invoking it with a null receiver calls that static method and yields the
                    // binding.
                    assertViewsFound(name, bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater))
                    "view binding"
                }
                else -> "plain"
            }
            kinds[kind] = (kinds[kind] ?: 0) + 1
        }
        // Adding, removing or converting any layout changes these counts (28 + 10 + 2 = 40
        // layouts, the skipped one excluded) and fails the test.
        assertEquals(mapOf("data binding" to 28, "view binding" to 10, "plain" to 2), kinds)
    }

    /** The view model's step shows its include of the WeChat withdraw dialog and hides the others. */
    @Test
    fun aViewModelChangeUpdatesTheBoundViews() {
        // The platform, the app holder and AdConfigHolder are set up before the view model is
        // built, since the view model and its repository are created directly here and not through
        // the app.
        val app = ApplicationProvider.getApplicationContext<Application>()
        ApplicationHolder.init(app)
        startPlatform()
        AdConfigHolder.init(app, AdCoreParams())
        val vm = WithdrawViewModel(GlobalDataRepository(TorreRenRemote()))
        val binding = DataBindingUtil.inflate<ModuleBusinessWechatWithdrawLayoutBinding>(
            inflater, R.layout.module_business_wechat_withdraw_layout, null, false)
        binding.setVm(vm)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.payingInclude.root.visibility)

        // Step 4 must show the paying include while recall stays hidden; the id checks confirm
        // that the include's bound fields point at the views with those ids.
        vm.wechatWithdrawStep.set(4)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.payingInclude.root.visibility)
        assertEquals(View.GONE, binding.recallInclude.root.visibility)
        assertEquals(R.id.iv_close, binding.recallInclude.ivCloseBtn.id)
        assertEquals(R.id.iv_tips_icon, binding.recallInclude.ivIcon.id)
    }

    /**
     * Class.fields lists public fields only, so the generated view fields are what gets checked; a
     * null one fails with a message naming the layout and the field.
     */
    private fun assertViewsFound(name: String, binding: Any) {
        for (f in binding.javaClass.fields) {
            if (View::class.java.isAssignableFrom(f.type) || ViewBinding::class.java.isAssignableFrom(f.type)) {
                assertNotNull("$name.${f.name}", f.get(binding))
            }
        }
    }

    private fun classOrNull(name: String) = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    }

    /**
     * Turns a layout name into its binding class prefix, e.g.
     * module_business_wechat_withdraw_layout becomes ModuleBusinessWechatWithdrawLayout.
     */
    private fun camel(name: String) = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
}
