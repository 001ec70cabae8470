/*
 * Adds a settable int count to AbstractCounter; isEmpty also requires that count be zero.
 */
package unnamed;

public class RequestCounter extends AbstractCounter<CounterResult> {
    private int count;

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean isEmpty() {
        return super.isEmpty() && count ==0L;
    }

    public int getCount() {
        return count;
    }
}
