/*
 * Single-method callback that receives the value a BindingCommand executes with.
 */
package com.torreren.common.bindingadapter

fun interface BindingCallback<T> {
    fun call(t: T)
}
