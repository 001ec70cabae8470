/*
 * Koin bean factory that keeps a single lazily created instance, made on the first get and cleared
 * by drop.
 */
package unnamed

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition

class SingletonBean<T>(koin: Koin, beanDefinition: BeanDefinition<T>) : BeanFactoryBase<T>(koin, beanDefinition) {

    private var instance: T? = null

    override fun drop() {
        beanDefinition.callbacks.onClose?.invoke(instance)
        instance = null
    }

    override fun isCreated(): Boolean {
        return instance != null
    }

    override fun create(context: InstanceContext): T {
        return instance ?: super.create(context)
    }

    override fun get(context: InstanceContext): T {
        // Locking on the factory keeps concurrent first calls from creating two instances; the
        // final read of instance happens outside the lock.
        synchronized(this) {
            if (!isCreated()) {
                instance = create(context)
            }
        }
        return instance ?: error("Single instance created couldn't return value")
    }
}
