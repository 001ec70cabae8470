package com.torreren.common.databindingdelegate

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view with the static bind(View) of [bindingClass] on the first read after
 * the view is created, and again when the fragment has a new view. A data binding follows the
 * view's lifecycle.
 */
class DataBindingProperty<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val view = fragment.requireView()
        binding?.let { if (it.root === view) return it }
        val created = bindingClass.cast(bindingClass.getMethod("bind", View::class.java).invoke(null, view))!!
        if (created is ViewDataBinding) {
            created.lifecycleOwner = fragment.viewLifecycleOwner
        }
        binding = created
        return created
    }
}
