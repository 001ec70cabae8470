package unnamed;

/** Takes an int and a long and returns a long. */
public interface IntLongToLongOperator {
    long applyAsLong(int left, long right);

    class LongOperatorAdapter {
        private LongOperatorAdapter() {}

        /** Adapts an operator that only uses the long argument. */
        public static IntLongToLongOperator wrap(final LongOperator operator) {
            Objects2.requireNonNull(operator);
            return new IntLongToLongOperator() {
                @Override
                public long applyAsLong(int left, long right) {
                    return operator.applyAsLong(right);
                }
            };
        }
    }
}
