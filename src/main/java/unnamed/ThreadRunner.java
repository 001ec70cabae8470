/*
 * Provides one process-wide ThreadRunner wrapping a cached thread pool. The holder class creates
 * the instance the first time getInstance is called, and runInThread passes a task to that shared
 * executor.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadRunner {

    /**
     * Holder
     */
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder class only when getInstance first reads the field, so
         * the instance is created lazily, once, without explicit locking.
         */
        private static final ThreadRunner instance = new ThreadRunner();
    }

    /**
     * 获取执行器实例
     *
     * @return 执行方法
     */
    public static ThreadRunner getInstance() {
        long start = System.currentTimeMillis();

        ThreadRunner instance = SingletonHolder.instance;

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250777076L;
        if (elapsed > threshold){
            System.out.println(elapsed+"ms)");
        }

        return instance;
    }

    /**
     * 新增线程执行新的任务
     *
     * @param r 任务
     */
    public static void runInThread(Runnable r) {
        long start = System.currentTimeMillis();

        ThreadRunner.getInstance().execute(r);

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250777076L;
        if (elapsed > threshold){
            System.out.println(elapsed+"ms)");
        }
    }

    private final ExecutorService executor;

    /**
     * 构造方法
     */
    private ThreadRunner() {
        // A cached pool starts a new thread whenever no idle thread is free and reuses idle ones,
        // so the number of tasks running at once is not bounded.
        executor = Executors.newCachedThreadPool();
    }

    /**
     * 执行线程
     *
     * @param command 需要执行的线程
     */
    public void execute(Runnable command) {
        long start = System.currentTimeMillis();

        executor.execute(command);

        long elapsed = System.currentTimeMillis() - start;
        long threshold = 1666250777076L;
        if (elapsed > threshold){
            System.out.println(elapsed+"ms)");
        }
    }
}
