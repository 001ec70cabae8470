package unnamed;

/**
 * Represents a function that produces a long-valued result.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #applyAsLong(Object)}.
 *
 * @param <T> the type of the input to the function
 */
public interface ToLongFunction<T> {

    long applyAsLong(T value);

}
