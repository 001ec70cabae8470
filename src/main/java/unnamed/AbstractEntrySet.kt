/*
 * Mutable set of map entries whose membership test is final and always routed to containsEntry,
 * which subclasses implement.
 */
package unnamed

abstract class AbstractEntrySet<E: Map.Entry<K,V>, K, V> : AbstractMutableSet<E>() {

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(element: Map.Entry<K,V>): Boolean

    override fun remove(element: E): Boolean {
        return super.remove(element)
    }

}
