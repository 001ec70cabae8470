/*
 * Each get builds a new instance through create and caches nothing, so isCreated is always false.
 * drop only runs the definition's onClose callback with null.
 */
package unnamed

import org.koin.core.Koin
import org.koin.core.definition.BeanDefinition

class FactoryInstance<T>(
    koin: Koin,
    beanDefinition: BeanDefinition<T>
) : BeanFactoryBase<T>(koin, beanDefinition) {

    override fun get(context: InstanceContext): T {
        return create(context)
    }

    override fun isCreated(): Boolean {
        return false
    }

    override fun drop() {
        val onClose = beanDefinition.callbacks.onClose
        onClose?.invoke(null)
    }
}
