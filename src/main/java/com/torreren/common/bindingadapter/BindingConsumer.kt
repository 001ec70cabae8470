package com.torreren.common.bindingadapter

/**
 * A callback that takes the executed value and returns nothing; a [BindingCallback] under the name
 * some view models use.
 */
interface BindingConsumer<T> : BindingCallback<T>
