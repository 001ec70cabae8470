/*
 * Double field whose get returns 0.0 in place of null.
 */
package com.torreren.common.utils

class DoubleObservableField(value: Double? = null, set: ((Double) -> Unit)? = null) :
    ObservableFieldEx<Double>(value, set) {
    override fun get(): Double {
        return super.get() ?: 0.0
    }
}
