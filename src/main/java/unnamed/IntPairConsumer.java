package unnamed;

public interface IntPairConsumer {
    class Consumers {
        private Consumers() {
        }

        /**
         * 合并两个{@link IntConsumer}
         *
         * @param c1 {@link IntConsumer}
         * @param c2 {@link IntConsumer}
         * @return 一个新的{@link IntPairConsumer}
         */
        public static IntPairConsumer accept(final IntConsumer c1, final IntConsumer c2) {
            // x goes only to c1 and y only to c2; a null callback is skipped.
            return new IntPairConsumer() {
                @Override
                public void accept(int x, int y) {
                    if (c1 != null) {
                        c1.accept(x);
                    }
                    if (c2 != null) {
                        c2.accept(y);
                    }
                }
            };
        }

        /**
         * 将{@link IntPairConsumer} before andThen after
         *
         * @param before {@link IntPairConsumer}
         * @param after  {@link IntPairConsumer}
         * @return 合并之后的{@link IntPairConsumer}
         */
        public static IntPairConsumer andThen(final IntPairConsumer before, final IntPairConsumer after) {
            // Neither argument is checked, so a null one throws when accept runs; after runs only
            // if before returns normally.
            return new IntPairConsumer() {
                @Override
                public void accept(int x, int y) {
                    before.accept(x, y);
                    after.accept(x, y);
                }
            };
        }
    }

    void accept(final int x, final int y);
}
