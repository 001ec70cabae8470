/*
 * Consumer that declares no checked exceptions. Its ConsumerUtils helper builds two kinds of
 * wrapper. andThen runs two consumers in order on the same value. safe wraps a ThrowingConsumer,
 * catches any Throwable it raises, and passes the original input to an optional error callback.
 */
package unnamed;

public interface SafeConsumer<T> {

    void accept(T data);

    class ConsumerUtils {

        private ConsumerUtils() {}

        public static <T> SafeConsumer<T> andThen(SafeConsumer<? super T> first, SafeConsumer<? super T> second) {
            return new SafeConsumer<T>() {
                @Override
                public void accept(T data) {
                    // If first throws, second is skipped, because the exception leaves accept
                    // before it runs.
                    first.accept(data);
                    second.accept(data);
                }
            };
        }

        public static <T> SafeConsumer<T> safe(ThrowingConsumer<? super T, Throwable> consumer) {
            return safe(consumer, null);
        }

        public static <T> SafeConsumer<T> safe(
                ThrowingConsumer<? super T, Throwable> consumer, SafeConsumer<? super T> onErrorCallback
        ) {
            return new SafeConsumer<T>() {
                @Override
                public void accept(T data) {
                    // The check runs on every accept call rather than once when safe builds the
                    // wrapper.
                    Objects2.requireNonNull(consumer);

                    try {
                        consumer.accept(data);
                    } catch (Throwable throwable) {
                        // Catches Throwable, Errors included, and the callback gets the input
                        // rather than the exception. With no callback the failure is silently
                        // dropped, and an exception from the callback itself propagates.
                        if (onErrorCallback != null) onErrorCallback.accept(data);
                    }
                }
            };
        }
    }
}
