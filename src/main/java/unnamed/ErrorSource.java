/*
 * Abstract base whose subclasses each supply a Throwable through getThrowable.
 */
package unnamed;

public abstract class ErrorSource {
    protected ErrorSource() {
    }

    protected abstract Throwable getThrowable();
}
