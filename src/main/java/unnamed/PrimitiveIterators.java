/*
 * Abstract iterator bases for double, long and int values. A subclass supplies hasNext and the
 * primitive nextDouble, nextLong or nextInt. The boxed next() in each base only delegates to that
 * method, and remove throws UnsupportedOperationException in all three.
 */
package unnamed;

import java.util.Iterator;

public final class PrimitiveIterators {
    /**
     * The private constructor leaves the class as a holder for its nested types only.
     */
    private PrimitiveIterators() {
    }

    /**
     * double 类型的迭代器
     */
    public abstract static class DoubleIterator implements Iterator<Double> {

        /**
         * 返回下一个浮点数
         *
         * @return next value
         */
        @Override
        public Double next() {
            // Each call boxes the primitive result, so callers that want to avoid boxing should
            // call nextDouble directly; the same applies to nextLong and nextInt below.
            return nextDouble();
        }

        /**
         * 返回此迭代器中的下一个浮点数
         *
         * @return next value
         */
        public abstract double nextDouble();

        /**
         * 不支持操作
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    /**
     * long 类型的迭代器
     */
    public abstract static class LongIterator implements Iterator<Long> {

        /**
         * 返回下一个数值迭代器中的下一个号码
         *
         * @return next value
         */
        @Override
        public Long next() {
            return nextLong();
        }

        /**
         * 返回此数字迭代器中的下一个数字。
         *
         * @return next value
         */
        public abstract long nextLong();

        /**
         * 不支持的操作
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    /**
     * int 类型的迭代器
     */
    public abstract static class IntIterator implements Iterator<Integer> {

        /**
         * 返回此迭代器中的下一个整数
         *
         * @return next value
         */
        @Override
        public Integer next() {
            return nextInt();
        }

        /**
         * 返回此迭代器中的下一个整数
         *
         * @return next value
         */
        public abstract int nextInt();

        /**
         * 不支持的操作
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

}
