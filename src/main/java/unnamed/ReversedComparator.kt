/*
 * Reverses a wrapped comparator by swapping its arguments; reversing it again returns the wrapped
 * comparator.
 */
package unnamed

import java.util.Comparator

private class ReversedComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int = comparator.compare(b, a)
    override fun reversed(): Comparator<T> = comparator
}
