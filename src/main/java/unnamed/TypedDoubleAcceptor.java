package unnamed;

/**
 * 接收一个对象和一个 double 值的回调
 *
 * @param <T> the type of the input to the operation
 */
public interface TypedDoubleAcceptor<T> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t the input argument
     */
    void accept(T t, double bt);
}
