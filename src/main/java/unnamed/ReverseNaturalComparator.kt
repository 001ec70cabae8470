/*
 * Orders comparables descending by calling b.compareTo(a); reversed() returns
 * NaturalOrderComparator rather than wrapping this one.
 */
package unnamed

import java.util.Comparator

private object ReverseNaturalComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
