/*
 * Tests a double. DoublePredicates builds predicates from others: and, or, xor, negation, and safe
 * wrappers that turn any Throwable into a fixed result.
 */
package unnamed;

public interface DoublePredicate {

    boolean test(double value);

    class DoublePredicates {

        private DoublePredicates() {
        }

        /**
         * Short-circuits: operand1 is not evaluated when operand0 returns false, so its side
         * effects and exceptions are skipped.
         */
        public static DoublePredicate and(
                final DoublePredicate operand0, final DoublePredicate operand1) {
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    return operand0.test(value) && operand1.test(value);
                }
            };
        }

        public static DoublePredicate negate(final DoublePredicate predicate) {
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    return !predicate.test(value);
                }
            };
        }

        /**
         * operand1 runs only when operand0 returns false.
         */
        public static DoublePredicate or(
                final DoublePredicate operand0, final DoublePredicate operand1) {
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    return operand0.test(value) || operand1.test(value);
                }
            };
        }

        /**
         * Any Throwable from predicate yields false.
         */
        public static DoublePredicate safe(
                final ThrowingDoublePredicate<Throwable> predicate) {
            return safe(predicate, false);
        }

        /**
         * Both operands are always evaluated; the result is true when exactly one is true, e.g.
         * true and false give true, and true and true give false.
         */
        public static DoublePredicate xor(
                final DoublePredicate operand0, final DoublePredicate operand1) {
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    return operand0.test(value) ^ operand1.test(value);
                }
            };
        }

        /**
         * Exceptions, including the NullPointerException from a null predicate, return
         * defaultValue instead of propagating.
         */
        public static DoublePredicate safe(
                final ThrowingDoublePredicate<Throwable> predicate,
                final boolean defaultValue) {
            return new DoublePredicate() {
                @Override
                public boolean test(double value) {
                    try {
                        return predicate.test(value);
                    } catch (Throwable t) {
                        return defaultValue;
                    }
                }
            };
        }
    }
}
