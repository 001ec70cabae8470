/*
 * Short field whose get returns 0 in place of null.
 */
package com.torreren.common.utils

class ShortObservableField(value: Short? = null, set: ((Short) -> Unit)? = null) :
    ObservableFieldEx<Short>(value, set) {
    override fun get(): Short {
        return super.get() ?: 0
    }
}
