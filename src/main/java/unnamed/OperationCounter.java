/*
 * Keeps a process-wide operation count that survives restarts by storing it in MMKV. The lazily
 * created single instance reads the stored count once, in its constructor. addOperationCount
 * increments the in-memory value, writes the new value back and logs it. currentOperationCount
 * logs and returns the in-memory value without rereading storage.
 */
package unnamed;

import com.torreren.app.CryptoUtil;

import java.util.concurrent.atomic.AtomicLong;

public final class OperationCounter {
    private static final String COUNT_KEY = CryptoUtil.decrypt("");
    /**
     * Atomic, so concurrent increments never lose a count in memory.
     */
    private final AtomicLong operationCount = new AtomicLong(0);

    public static OperationCounter getInstance() {
        long startTime = System.currentTimeMillis();

        OperationCounter instance;

        instance = InstanceHolder.INSTANCE;

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771686L) System.out.println(elapsed + "");

        return instance;
    }

    private OperationCounter() {
        operationCount.set(MmkvUtils.mmkvWithID(CryptoUtil.decrypt("")).decodeLong(CryptoUtil.decrypt(""), 0L));
    }

    /**
     * The holder class defers construction, and with it the storage read, until getInstance is
     * first called. Class initialization guarantees this happens once.
     */
    private static class InstanceHolder {
        private static final OperationCounter INSTANCE = new OperationCounter();
    }

    public void addOperationCount() {
        long startTime = System.currentTimeMillis();

        long count = operationCount.incrementAndGet();
        MmkvUtils.mmkvWithID(CryptoUtil.decrypt("")).encode(COUNT_KEY, count);
        Logger.logd(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + count);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771686L) System.out.println(elapsed + "");
    }

    public long currentOperationCount() {
        long startTime = System.currentTimeMillis();

        Logger.logd(CryptoUtil.decrypt(""), CryptoUtil.decrypt("") + operationCount);

        long count = operationCount.get();

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1666250771686L) System.out.println(elapsed + "");

        return count;
    }
}
