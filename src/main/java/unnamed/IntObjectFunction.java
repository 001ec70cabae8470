package unnamed;

/**
 * A function of an int and an object that produces a result.
 */
public interface IntObjectFunction<T, R> {
    R apply(int left, T right);

    class IntObjectFunctionAdapter {
        private IntObjectFunctionAdapter() {}

        /** Adapts a function that only uses the object argument. */
        public static <T, R> IntObjectFunction<T, R> wrap(final Finisher<? super T, ? extends R> finisher) {
            Objects2.requireNonNull(finisher);
            return new IntObjectFunction<T, R>() {
                @Override
                public R apply(int left, T right) {
                    return finisher.apply(right);
                }
            };
        }
    }
}
