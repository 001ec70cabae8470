package unnamed

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Standard property delegates.
 */
public object Delegates {

    /**
     * Returns a property delegate for a read/write property with a non-null value that is initialized not during
     * object construction time but at a later time.
     */
    public fun <T : Any> notNull(): ReadWriteProperty<Any?, T> = kotlin.properties.Delegates.notNull()

    /**
     * Returns a property delegate for a read/write property that calls a specified callback function when changed.
     * @param initialValue the initial value of the property.
     * @param onChange the callback which is called on a change of the property.
     */
    public fun <T> observable(initialValue: T, onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit): ReadWriteProperty<Any?, T> =
        object : ObservableProperty<T>(initialValue) {
            // onChange runs as afterChange and returns Unit, so it sees the old and new values but
            // cannot stop the change.
            override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = onChange(property, oldValue, newValue)
        }

    /**
     * Returns a property delegate for a read/write property that calls a specified callback function when changed,
     * allowing the callback to veto the modification.
     * @param initialValue the initial value of the property.
     * @param onChange the callback which is called before a change to the property value is attempted.
     */
    public fun <T> vetoable(initialValue: T, onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean): ReadWriteProperty<Any?, T> =
        object : ObservableProperty<T>(initialValue) {
            // onChange's Boolean becomes beforeChange's answer, so the callback alone decides
            // whether the new value is taken.
            override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = onChange(property, oldValue, newValue)
        }
}
