/*
 * Declares a long-argument function plus a helper that wraps a throwing variant, so any Throwable
 * is swallowed and a default value is returned instead.
 */
package unnamed;

public interface LongFunction<R> {
    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    R apply(long value);

    class SafeFunctions {

        private SafeFunctions() {
        }

        public static <R> LongFunction<R> safe(final ThrowingLongFunction<? extends R, Throwable> function) {
            // Uses null as the default result.
            return safe(function, null);
        }

        public static <R> LongFunction<R> safe(final ThrowingLongFunction<? extends R, Throwable> function, final R defaultValue) {
            return new LongFunction<R>() {
                @Override
                public R apply(long value) {
                    // Catching Throwable covers Errors as well as exceptions; a null returned by
                    // function itself passes through unchanged.
                    try {
                        return function.apply(value);
                    } catch (Throwable ignored) {
                    }
                    return defaultValue;
                }
            };
        }
    }
}
