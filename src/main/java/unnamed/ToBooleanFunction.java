/*
 * Functional interface mapping a T to a primitive boolean without boxing.
 */
package unnamed;

public interface ToBooleanFunction<T> {

	boolean applyAsBoolean(T t);
}
