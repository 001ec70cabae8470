package unnamed;

/**
 * Takes an {@code int} value and may throw.
 *
 * @param <E> the type of error thrown
 */
public interface ErrorConsumer<E extends Throwable> {

    void accept(int value) throws E;
}
