package unnamed;

public interface DoubleMapper2<T> {
    double applyAsDouble(T t);
}
