/*
 * Boolean field whose get returns false in place of null, so the set callback then also receives
 * false.
 */
package com.torreren.common.utils

class BooleanObservableField(value: Boolean? = null, set: ((Boolean) -> Unit)? = null) :
    ObservableFieldEx<Boolean>(value, set) {
    override fun get(): Boolean {
        return super.get() ?: false
    }
}
