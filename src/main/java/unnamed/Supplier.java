/*
 * Suppliers.safe turns a ThrowingSupplier into a plain Supplier that returns its result, or a
 * fallback value when anything is thrown.
 */
package unnamed;

/**
 * 用于获取某个操作结果。
 *
 */
public interface Supplier<T> {

    /**
     * 获取某个操作结果。
     *
     * @return 该操作结果
     */
    T get();

    class Suppliers {

        private Suppliers() {
        }

        public static <T> Supplier<T> safe(final ThrowingSupplier<? extends T, Throwable> supplier) {
            return safe(supplier, null);
        }

        public static <T> Supplier<T> safe(final ThrowingSupplier<? extends T, Throwable> supplier, final T defVal) {
            return new Supplier<T>() {
                @Override
                public T get() {
                    try {
                        return supplier.get();
                    } catch (Throwable ignored) {

                    }
                    // Any Throwable, Errors included, ends here, so with a null defVal a failure
                    // looks the same as a null result.
                    return defVal;
                }
            };
        }
    }
}
