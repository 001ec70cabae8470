/*
 * Defines a function of an int index and an int element, with a helper that adapts a one-argument
 * mapper by ignoring the index.
 */
package unnamed;

public interface IntBiFunction<R> {

    R apply(int index, int element);

    class IntBiFunctionWrapper {

        private IntBiFunctionWrapper() {
        }

        public static <R> IntBiFunction<R> wrap(IntMapper2<? extends R> function) {
            Objects2.requireNonNull(function);
            return new IntBiFunction<R>() {
                @Override
                public R apply(int index, int element) {
                    return function.apply(element);
                }
            };
        }

    }

}
