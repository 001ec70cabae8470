package unnamed;

public interface BiMapper<T, U, R> {

    R apply(T t, U u);

    class BiFunctions {
        /**
         * Constructors shall not be generated.
         */
        private BiFunctions() {
        }

        /**
         * get a function f(T,U):V.
         *
         * @param before the before function f1(T,U):R
         * @param after  the after function f2(R):V
         * @param <T>    the first argument
         * @param <U>    the second argument
         * @param <R>    the temp value type
         * @param <V>    the resultType
         * @return the function f(T,U):V
         */
        public static <T, U, R, V> BiMapper<T, U, V> andThen(
                BiMapper<? super T, ? super U, ? extends R> before,
                Finisher<? super R, ? extends V> after) {
            return new BiMapper<T, U, V>() {
                @Override
                public V apply(T t, U u) {
                    return after.apply(before.apply(t, u));
                }
            };
        }

        /**
         * reverse a biFunction.
         *
         * @param biFunction must not null
         * @param <T>        the first type
         * @param <U>        the second type
         * @param <R>        the return type
         * @return a new biFunction the right values to the left function
         */
        public static <T, U, R> BiMapper<U, T, R> reverse(BiMapper<? super T, ? super U, ? extends R> biFunction) {
            Objects2.requireNonNull(biFunction);
            return new BiMapper<U, T, R>() {
                @Override
                public R apply(U u, T t) {
                    return biFunction.apply(t, u);
                }
            };
        }
    }
}
