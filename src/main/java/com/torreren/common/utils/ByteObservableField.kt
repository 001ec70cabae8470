/*
 * Byte field whose get returns 0 in place of null.
 */
package com.torreren.common.utils

class ByteObservableField(value: Byte? = null, set: ((Byte) -> Unit)? = null) :
    ObservableFieldEx<Byte>(value, set) {
    override fun get(): Byte {
        return super.get() ?: 0
    }
}
