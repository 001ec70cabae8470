package unnamed;

/**
 * Represents an operation that accepts int-valued and double-valued arguments
 * and performs an action based on it.
 */
public interface IntDoubleConsumer {

    public static class IntDoubleConsumers {

        private IntDoubleConsumers() {
        }

        /**
         * Returns a composed {@code IntDoubleConsumer} that performs, in sequence,
         * the int consumer operation followed by the double consumer operation,
         * skipping whichever of them is null.
         */
        public static IntDoubleConsumer accept(IntConsumer intConsumer, DoubleConsumer doubleConsumer) {

            return new IntDoubleConsumer() {

                @Override
                public void accept(int arg1, double arg2) {
                    if (intConsumer != null) {
                        intConsumer.accept(arg1);
                    }

                    if (doubleConsumer != null) {
                        doubleConsumer.accept(arg2);
                    }
                }
            };
        }

        /**
         * Returns a composed {@code IntDoubleConsumer} that performs, in sequence,
         * the {@code first} operation followed by the {@code after} operation.
         */
        public static IntDoubleConsumer andThen(final IntDoubleConsumer first, final IntDoubleConsumer after) {

            return new IntDoubleConsumer() {

                @Override
                public void accept(int arg1, double arg2) {
                    first.accept(arg1, arg2);

                    after.accept(arg1, arg2);
                }
            };
        }
    }

    /**
     * Performs an action for the input values.
     */
    public void accept(int intValue, double doubleValue);

}
