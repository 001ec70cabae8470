package unnamed;

/**
 * 操作double类型参数，返回操作后的double值。
 *
 */
public interface DoubleUnaryOperator {

    /**
     * Applies this operator to the given operand.
     *
     * @param operand the operand
     * @return 操作后的double值
     */
    double applyAsDouble(double operand);

    class DoubleOperators {

        private DoubleOperators() {
        }

        public static DoubleUnaryOperator identity() {
            return new DoubleUnaryOperator() {
                @Override
                public double applyAsDouble(double operand) {
                    return operand;
                }
            };
        }
    }
}
