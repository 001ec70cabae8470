package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The host objects a page's bridge methods may ask for, one a type (Context, WebView, the depends
 * ...).
 */
class ServiceProvider {
    private val instances = ConcurrentHashMap<Class<*>, Any>()

    fun <T : Any> registerInstance(clazz: Class<T>, instance: T) {
        instances[clazz] = instance
    }

    fun <T> provideInstance(clazz: Class<T>): T? = instances[clazz]?.let { clazz.cast(it) }
}
