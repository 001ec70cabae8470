package unnamed

import kotlin.reflect.KProperty

/**
 * Represents a function which adds behaviour to a property delegate.
 *
 * Applied to a property declaration, this method transforms the declared delegate to the one returned by [provideDelegate].
 *
 * @param T the type of the object, which owns the delegated property.
 * @param D the type of the delegated property to be provided.
 */
@SinceKotlin("1.4")
public fun interface PropertyDelegateProvider<in T, out D> {

    /**
     * Applied to a property declaration, this method transforms the declared delegate to the one returned by [provideDelegate].
     *
     * @param thisRef the instance to which the property is related.
     * @param property the meta-data of the property to be delegated.
     * @return the actual delegate to be set for this property.
     */
    public operator fun provideDelegate(@Suppress("UNUSED_PARAMETER") thisRef: T, property: KProperty<*>): D
}
