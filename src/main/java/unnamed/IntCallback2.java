package unnamed;

public interface IntCallback2 {

    void accept(int t) ;

    class IntCallbacks {
        private IntCallbacks() {

        }

        public static IntCallback2 andThen(IntCallback2 first, IntCallback2 second) {
            return new IntCallback2() {
                @Override
                public void accept(int t) {
                    first.accept(t);
                    second.accept(t);
                }
            };
        }

        public static IntCallback2 safe(ErrorConsumer<Throwable> c) {
            return safe(c, null);
        }
        public static IntCallback2 safe(ErrorConsumer<Throwable> c, IntCallback2 errorCallback) {
            return new IntCallback2() {
                @Override
                public void accept(int param) {
                    try {
                        c.accept(param);
                    } catch (Throwable throwable) {
                        if (errorCallback != null) {
                            errorCallback.accept(param);
                        }
                    }
                }
            };
        }

    }
}
