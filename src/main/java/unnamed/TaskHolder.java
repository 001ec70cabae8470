package unnamed;

/**
 * {@link java.lang.Runnable} 持有者
 */
public final class TaskHolder {

    public Runnable task;
}
