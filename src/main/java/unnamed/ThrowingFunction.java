/*
 * Single-method function type whose apply may throw E, so lambdas that throw checked exceptions
 * fit it.
 */
package unnamed;

public interface ThrowingFunction<I, R, E extends Throwable> {
    R apply(I i) throws E;
}
