/*
 * Defines a function of an index and a double, plus a helper that adapts a one-argument operator
 * by dropping the index.
 */
package unnamed;

public interface IntDoubleFunction {
    double applyAsDouble(int index, double value);

    class IntDoubleFunctionWrapper {
        private IntDoubleFunctionWrapper() {
        }

        public static IntDoubleFunction wrap(DoubleUnaryOperator function) {
            // Rejects null here, at wrap time.
            java.util.Objects.requireNonNull(function);
            return new IntDoubleFunction() {
                @Override
                public double applyAsDouble(int index, double value) {
                    return function.applyAsDouble(value);
                }
            };
        }
    }
}
