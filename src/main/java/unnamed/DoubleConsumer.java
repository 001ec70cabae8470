package unnamed;

/**
 * 双精度浮点型数据参数的消费者
 */
public interface DoubleConsumer {

    /**
     * 消费指定的{@code double}数据
     *
     * @param value 消费的双精度浮点型数值
     */
    void accept(double value);

    /**
     * 实用工具类，便于进行{@link DoubleConsumer}的操作
     */
    class DoubleConsumers {
        private DoubleConsumers() {

        }

        /**
         * 返回一个操作，依次对输入参数执行两个操作
         *
         * @param before 首先执行的操作
         * @param after 然后执行的操作
         * @return 组合后的操作
         */
        public static DoubleConsumer andThen(DoubleConsumer before, DoubleConsumer after) {
            return new DoubleConsumer() {
                @Override
                public void accept(double value) {
                    before.accept(value);
                    after.accept(value);
                }
            };
        }

        /**
         * 返回一个操作，尝试执行该操作，但当操作中抛出任何异常时，异常会被静默捕获
         *
         * @param consumer 目标操作
         * @return 对应的捕获异常的操作
         */
        public static DoubleConsumer safe(ThrowingDoubleConsumer<Throwable> consumer) {
            return safe(consumer, null);
        }

        /**
         * 返回一个操作，尝试执行该操作，但当操作中抛出任何异常时，异常会被静默捕获
         * <p>
         * 在尝试执行操作的过程中抛出异常时，可以设定一个备用操作，在除捕获异常外，执行
         * 特定的行为
         *
         * @param consumer 尝试执行的操作
         * @param fallback 在尝试执行的操作{@code consumer}抛出异常时执行的备用操作
         * @return 对应的捕获异常的操作
         */
        public static DoubleConsumer safe(ThrowingDoubleConsumer<Throwable> consumer, DoubleConsumer fallback) {
            return new DoubleConsumer() {
                @Override
                public void accept(double value) {
                    try {
                        consumer.accept(value);
                    } catch (Throwable t) {
                        if (fallback != null) {
                            fallback.accept(value);
                        }
                    }
                }
            };
        }
    }
}
