/*
 * Int field whose get returns 0 in place of null.
 */
package com.torreren.common.utils

class IntObservableField(value: Int? = null, set: ((Int) -> Unit)? = null) :
    ObservableFieldEx<Int>(value, set) {
    override fun get(): Int {
        return super.get() ?: 0
    }
}
