/*
 * Property-change callback that casts the sender to ObservableField<T> and forwards it to
 * onPropertyChangedEx, which does nothing unless overridden.
 */
package com.torreren.common.utils

import androidx.databinding.Observable
import androidx.databinding.ObservableField

open class OnPropertyChangedCallbackEx<T> : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // A null sender, or one that is not an ObservableField, throws on this cast.
        onPropertyChangedEx(sender as ObservableField<T>, propertyId)
    }

    open fun onPropertyChangedEx(sender: ObservableField<T>, propertyId: Int) {

    }
}
