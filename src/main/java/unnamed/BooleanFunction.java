package unnamed;

/**
 * Represents a function that accepts one boolean argument and produces a result.
 *
 * <p>This is a functional interface whose functional method is {@link #apply(boolean)}.
 */
public interface BooleanFunction<R> {

    R apply(boolean value);
}
