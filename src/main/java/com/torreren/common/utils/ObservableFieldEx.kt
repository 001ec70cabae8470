/*
 * ObservableField that, after each change notification, passes the current non-null value to the
 * optional set callback.
 */
package com.torreren.common.utils

import androidx.databinding.ObservableField

/**
 * 值变化时回调 [set]（仅当值不为 null）
 */
open class ObservableFieldEx<T>(value: T? = null, private val set: ((T) -> Unit)? = null) :
    ObservableField<T>(value) {
    override fun notifyChange() {
        // get is overridable, so the typed subclasses pass their default here even when null was
        // stored.
        super.notifyChange()
        get()?.let { value ->
            set?.invoke(value)
        }
    }
}
