/*
 * Bundles a supplier of the working value A, an accumulator over A and T, and a finisher from A to
 * R.
 */
package unnamed;

/**
 * 广义归约
 */
public interface Collector<T, A, R> {

    Supplier2<A> supplier();

    Accumulator<A, T> accumulator();

    Finisher<A, R> finisher();

}
