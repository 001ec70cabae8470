package unnamed;

/**
 * The app's check before its launch page runs a task: it may take the task over.
 *
 * @param <T> the task
 */
public interface LaunchPageChecker<T> {

    /** Whether the check took the task; false lets the caller run it. */
    boolean interceptRun(T task);
}
