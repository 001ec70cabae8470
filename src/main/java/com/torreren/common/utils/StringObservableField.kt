/*
 * String field whose get returns an empty string in place of null.
 */
package com.torreren.common.utils

class StringObservableField(value: String? = null, set: ((String) -> Unit)? = null) :
    ObservableFieldEx<String>(value, set) {
    override fun get(): String {
        return super.get() ?: ""
    }
}
