package unnamed;

/**
 * Functional interface represents predicate to check boolean
 */
public interface BooleanPredicate {
    /**
     * Returns {@code true} if boolean argument satisfies some condition.
     *
     * @param value boolean to evaluate
     * @return {@code true} if boolean argument satisfies some condition, {@code false} otherwise
     */
    boolean test(boolean value);

    /**
     * Utility class to generate various predicate objects using static methods.
     */
    class BooleanPredicates {
        /**
         * Privatize this class
         */
        private BooleanPredicates() {
        }

        /**
         * Returns composition of two predicates.
         * If both of them return TRUE, this predicate would return TRUE.
         * If either of them returns FALSE, this predicate would return FALSE.
         *
         * @param predicate1 first predicate to apply
         * @param predicate2 second predicate to apply
         * @return returns composition of two predicates
         */
        public static BooleanPredicate and(final BooleanPredicate predicate1, final BooleanPredicate predicate2) {
            return new BooleanPredicate() {
                @Override
                public boolean test(final boolean value) {
                    return predicate1.test(value) && predicate2.test(value);
                }
            };
        }

        /**
         * Returns a predicate that returns the boolean value itself.
         * In other words, this predicate will return TRUE if value is TRUE, otherwise it will return FALSE
         *
         * @return returns a predicate that returns the boolean value itself
         */
        public static BooleanPredicate identity() {
            return new BooleanPredicate() {
                @Override
                public boolean test(final boolean value) {
                    return value;
                }
            };
        }

        /**
         * Returns a negate predicate
         *
         * @param predicate predicate to negate
         * @return returns a negate predicate
         */
        public static BooleanPredicate negate(final BooleanPredicate predicate) {
            return new BooleanPredicate() {
                @Override
                public boolean test(final boolean value) {
                    return !predicate.test(value);
                }
            };
        }

        /**
         * Returns composition of two predicates.
         * If either of them returns TRUE, this predicate would return TRUE.
         * If both of them returns FALSE, this predicate would return FALSE.
         *
         * @param predicate1 first predicate to apply
         * @param predicate2 second predicate to apply
         * @return returns composition of two predicates
         */
        public static BooleanPredicate or(final BooleanPredicate predicate1, final BooleanPredicate predicate2) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    return predicate1.test(value) || predicate2.test(value);
                }
            };
        }

        /**
         * Returns the first predicate XOR the second predicate.
         *
         * @param predicate1 first predicate
         * @param predicate2 second predicate
         * @return returns the first predicate XOR the second predicate.
         */
        public static BooleanPredicate xor(final BooleanPredicate predicate1, final BooleanPredicate predicate2) {
            return new BooleanPredicate() {
                @Override
                public boolean test(boolean value) {
                    boolean result1 = predicate1.test(value);
                    boolean result2 = predicate2.test(value);
                    return result1 ^ result2;
                }
            };
        }
    }

}
