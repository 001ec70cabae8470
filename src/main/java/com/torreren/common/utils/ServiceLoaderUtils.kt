/*
 * Looks up implementations of a service type through java.util.ServiceLoader, using that type's
 * own class loader. loadFirst returns the first provider or null, and loadList returns the loader
 * itself.
 */
package com.torreren.common.utils

import java.util.ServiceLoader

@Suppress("UNCHECKED_CAST")
inline fun <reified T> loadFirst(): T? {
    // Clears the calling thread's context class loader while loading and restores it afterwards.
    val previousLoader = Thread.currentThread().contextClassLoader
    Thread.currentThread().contextClassLoader = null
    try {
        val services: ServiceLoader<T> = ServiceLoader.load(T::class.java, T::class.java.classLoader)
        val iterator: MutableIterator<T> = services.iterator()
        // Only the first provider is instantiated; a ServiceConfigurationError from a bad provider
        // entry propagates to the caller.
        return if (iterator.hasNext()) {
            iterator.next()
        } else null
    } finally {
        Thread.currentThread().contextClassLoader = previousLoader
    }
}

@Suppress("UNCHECKED_CAST")
inline fun <reified T> loadList(): ServiceLoader<T> {
    // Providers are instantiated lazily as the returned loader is iterated.
    return ServiceLoader.load(T::class.java, T::class.java.classLoader)
}
