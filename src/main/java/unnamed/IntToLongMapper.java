/*
 * Single-method interface mapping an int to a primitive long.
 */
package unnamed;

public interface IntToLongMapper {
    long applyAsLong(int value);
}
