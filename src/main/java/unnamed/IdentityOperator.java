/*
 * A Finisher whose input and output types are the same. Identities.identity() gives an instance
 * whose apply returns its argument unchanged.
 */
package unnamed;

public interface IdentityOperator<T> extends Finisher<T, T> {
    class Identities {
        private Identities() {
        }

        /**
         * Each call builds a new anonymous instance; null input comes back as null.
         */
        public static <T> IdentityOperator<T> identity() {
            return new IdentityOperator<T>() {
                @Override
                public T apply(T t) {
                    return t;
                }
            };
        }
    }
}
