/*
 * Wraps an optional BindingCallback. execute forwards its parameter and does nothing when no
 * callback was given.
 */
package com.torreren.common.bindingadapter

/**
 * 封装一下绑定命令，执行时把参数交给回调。
 */
class BindingCommand<T>(private var callback: BindingCallback<T>? = null) {


    fun execute(parameter: T) {
        if (callback != null) {
            callback!!.call(parameter)
        }
    }
}
