package unnamed;

/** A predicate on two int values. */
public interface IntIntPredicate {
    boolean test(int left, int right);

    class IntPredicateAdapter {
        private IntPredicateAdapter() {}

        /** Adapts a tester that only checks the second argument. */
        public static IntIntPredicate wrap(final IntTester tester) {
            Objects2.requireNonNull(tester);
            return new IntIntPredicate() {
                @Override
                public boolean test(int left, int right) {
                    return tester.test(right);
                }
            };
        }
    }
}
