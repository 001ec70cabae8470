/*
 * Float field whose get returns 0F in place of null.
 */
package com.torreren.common.utils

class FloatObservableField(value: Float? = null, set: ((Float) -> Unit)? = null) :
    ObservableFieldEx<Float>(value, set) {
    override fun get(): Float {
        return super.get() ?: 0F
    }
}
