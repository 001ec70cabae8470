package com.torreren.common.bindingadapter

/**
 * Receives the value passed to BindingCommand.execute.
 */
interface BindingCallback<T> {
    fun call(t: T)
}
