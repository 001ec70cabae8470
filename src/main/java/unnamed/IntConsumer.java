/*
 * A callback taking an int, with IntCallbacks helpers. andThen runs two consumers in order with
 * the same value. safe wraps an ErrorConsumer so that any Throwable it throws is caught, and the
 * optional error callback then receives the same int.
 */
package unnamed;

public interface IntConsumer {

    void accept(int t) ;

    class IntCallbacks {
        private IntCallbacks() {

        }

        public static IntConsumer andThen(IntConsumer first, IntConsumer second) {
            return new IntConsumer() {
                @Override
                public void accept(int t) {
                    // If first throws, second does not run.
                    first.accept(t);
                    second.accept(t);
                }
            };
        }

        public static IntConsumer safe(ErrorConsumer<Throwable> c) {
            return safe(c, null);
        }
        public static IntConsumer safe(ErrorConsumer<Throwable> c, IntConsumer errorCallback) {
            return new IntConsumer() {
                @Override
                public void accept(int param) {
                    try {
                        c.accept(param);
                    } catch (Throwable throwable) {
                        // With no error callback, the Throwable is swallowed.
                        if (errorCallback != null) {
                            errorCallback.accept(param);
                        }
                    }
                }
            };
        }

    }
}
