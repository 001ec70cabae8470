/*
 * Mutable holder for one int, 0 by default; withValue sets it and returns the same box, so calls
 * can chain.
 */
package unnamed;

public class IntBox {

    private int value;

    public IntBox() {

    }

    public static IntBox of(int value) {
        return new IntBox().withValue(value);
    }

    public IntBox withValue(int value) {
        this.value = value;
        return this;
    }

    public int getValue() {
        return value;
    }
}
