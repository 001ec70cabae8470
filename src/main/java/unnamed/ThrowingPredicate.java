/*
 * Predicate whose test may throw an exception of type E, chosen by the implementer.
 */
package unnamed;

public interface ThrowingPredicate<T, E extends Throwable> {

    boolean test(T t) throws E;
}
