package com.torreren.common.viewbindingdelegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import com.torreren.common.viewbindingdelegate.internal.emptyVbCallback
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object FragmentViewBindings {
    /**
     * A binding of the fragment's view, made by [viewBinder] on the first read after the view is
     * created and dropped, after [onViewDestroyed], when that view is destroyed.
     */
    fun <F : Fragment, T : ViewBinding> viewBindingFragmentWithCallbacks(
        fragment: F,
        viewBinder: (F) -> T,
        onViewDestroyed: (T) -> Unit
    ): ReadOnlyProperty<F, T> = FragmentViewBindingProperty(fragment, viewBinder, onViewDestroyed)
}

/** A binding of this fragment's view made by [vbFactory] from its view. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<F, T> =
    FragmentViewBindings.viewBindingFragmentWithCallbacks(this, { vbFactory(it.requireView()) }, emptyVbCallback())

/** Same as [viewBinding]. */
fun <F : Fragment, T : ViewBinding> F.viewBindingFragment(vbFactory: (View) -> T): ReadOnlyProperty<F, T> =
    viewBinding(vbFactory)

private class FragmentViewBindingProperty<F : Fragment, T : ViewBinding>(
    private val fragment: F,
    private val viewBinder: (F) -> T,
    private val onViewDestroyed: (T) -> Unit
) : ReadOnlyProperty<F, T> {
    private var binding: T? = null

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        binding?.let { if (it.root === fragment.view) return it }
        val created = viewBinder(fragment)
        binding = created
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    onViewDestroyed(created)
                    if (binding === created) {
                        binding = null
                    }
                }
            }
        })
        return created
    }
}
