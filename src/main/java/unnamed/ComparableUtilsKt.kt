/*
 * Gives Java callers static comparison helpers, each passing its arguments unchanged to
 * ComparisonFunctions or MaxOfFunctions. The private constructor means no instance can be created.
 */
package unnamed

import kotlin.SinceKotlin

class ComparableUtilsKt private constructor() : ComparableUtilsBase() {

    companion object {

        @JvmStatic
        fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
            return ComparisonFunctions.compareValues(a, b)
        }

        @SinceKotlin("1.1")
        @JvmStatic
        fun <T : Comparable<T>> maxOf(a: T, b: T): T {
            return MaxOfFunctions.maxOf(a, b)
        }

        @JvmStatic
        fun <T : Comparable<T>> naturalOrder(): Comparator<T> {
            return ComparisonFunctions.naturalOrder()
        }

        @JvmStatic
        fun <T : Comparable<T>> reverseOrder(): Comparator<T> {
            return ComparisonFunctions.reverseOrder()
        }
    }
}
