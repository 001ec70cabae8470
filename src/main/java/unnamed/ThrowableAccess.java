/*
 * Static helper with no state that returns the throwable a given ErrorSource reports.
 */
package unnamed;

public final class ThrowableAccess {
    private ThrowableAccess() {
    }

    public static Throwable tryInternalFastPathGetFailure(ErrorSource repeat) {
        return repeat.getThrowable();
    }
}
