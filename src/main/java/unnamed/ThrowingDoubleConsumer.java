package unnamed;

/**
 * Represents a function that accepts a {@code double} value and
 * possibly throws.
 *
 * @param <E> the type of error thrown
 *
 */
public interface ThrowingDoubleConsumer<E extends Throwable> {
    /**
     * Performs this operation on the given argument.
     *
     * @param t the value to consume
     *
     * @throws E an error, if raised
     */
    void accept(double t) throws E;
}
