package com.torreren.common.databindingdelegate

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Sets [layoutId] as the activity's content on the first read and keeps its binding, bound to the
 * activity's lifecycle. Read it in onCreate or later.
 */
class LayoutBindingDelegate<T : ViewDataBinding>(
    private val activity: Activity,
    @LayoutRes private val layoutId: Int
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        binding?.let { return it }
        val created: T = DataBindingUtil.setContentView(activity, layoutId)
        if (activity is LifecycleOwner) {
            created.lifecycleOwner = activity
        }
        binding = created
        return created
    }
}
