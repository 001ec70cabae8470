/*
 * Callback reporting whether a coordinator update succeeded and whether it was a retry.
 */
package unnamed;

public interface CoordinatorUpdateListener {
    void onCoordinatorUpdate(boolean isSuccess, boolean isRetry);
}
