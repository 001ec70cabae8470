/*
 * Maps a double to a result. SafeMappers wraps a throwing function so that any Throwable it raises
 * yields a default value, which is null in the one-argument form.
 */
package unnamed;

public interface DoubleMapper<R> {

    R apply(double value);

    class SafeMappers {

        private SafeMappers() {

        }

        public static <R> DoubleMapper<R> safe(
                final ThrowingDoubleFunction<? extends R, Throwable> mapper) {
            return safe(mapper, null);
        }

        /**
         * A null mapper makes every call return defaultValue, because the NullPointerException is
         * caught as well.
         */
        public static <R> DoubleMapper<R> safe(
                final ThrowingDoubleFunction<? extends R, Throwable> mapper,
                final R defaultValue) {
            return new DoubleMapper<R>() {
                @Override
                public R apply(double value) {
                    try {
                        return mapper.apply(value);
                    } catch (Throwable t) {
                        return defaultValue;
                    }
                }
            };
        }
    }
}
