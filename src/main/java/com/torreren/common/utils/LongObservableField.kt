/*
 * Long field whose get returns 0L in place of null.
 */
package com.torreren.common.utils

class LongObservableField(value: Long? = null, set: ((Long) -> Unit)? = null) :
    ObservableFieldEx<Long>(value, set) {
    override fun get(): Long {
        return super.get() ?: 0L
    }
}
