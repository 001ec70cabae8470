package unnamed;

public interface IndexedConsumer<T> {
    /**
     * Performs this operation on the given argument.
     *
     * @param t     the input argument
     * @param index the index of the element
     */
    void accept(T t, int index);
}
