/*
 * Limits ad loads for one platform, whose name comes decrypted from CryptoUtil, over a sliding
 * time window. startLoadAd marks a codeId/adType pair as pending, finishLoadAd turns a pending
 * pair into a completion time, and isIntercepted counts both against maxLoads to decide whether a
 * new load is refused. Until setCsjConfig is called with positive values, every method returns
 * early.
 */
package unnamed;

import android.os.SystemClock;

import com.torreren.app.CryptoUtil;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class AdLoadLimiter implements AdInterceptor {

    private int windowSeconds = 0; // Seconds
    private int maxLoads = 0;

    /**
     * Loads started but not finished; as a set, a second start for the same codeId and adType
     * counts once.
     */
    private Set<String> pendingKeys = new HashSet<>();
    /**
     * Completion times from elapsedRealtime, appended in call order so the oldest sits at the
     * head.
     */
    private LinkedList<Long> loadTimestamps = new LinkedList<>();

    private boolean enabled = false;

    /**
     * Drops head entries that are at least windowSeconds old and stops at the first younger one,
     * which is enough because the queue is in time order. With windowSeconds 60, entries 70 s and
     * 20 s old leave only the 20 s one.
     */
    private void checkTime() {
        long timerStart = System.currentTimeMillis();
        Long timestamp = loadTimestamps.peekFirst();
        while(timestamp != null) {
            if (SystemClock.elapsedRealtime() - timestamp >= windowSeconds * 1000) {
                loadTimestamps.poll();
            } else {
                break;
            }
            timestamp = loadTimestamps.peekFirst();
        }
        long timerSpend = System.currentTimeMillis() - timerStart;
        if (timerSpend > 1666250771652L) {
            System.out.println(timerSpend + "");
        }
    }

    /**
     * Joins codeId and adType around a string from CryptoUtil, so the same pair maps to the same
     * pending entry.
     */
    private String getCacheKey(String codeId, String adType) {
        long timerStart = System.currentTimeMillis();
        String ret = codeId + CryptoUtil.decrypt("") + adType;
        long timerSpend = System.currentTimeMillis() - timerStart;
        if (timerSpend > 1666250771652L) {
            System.out.println(timerSpend + "");
        }
        return ret;
    }

    /**
     * Only a load registered by startLoadAd is timestamped. errCode is not checked, so a failed
     * load still counts toward the window.
     */
    @Override
    public void finishLoadAd(String codeId, String adType, String platform, int errCode, String errMsg) {
        long timerStart = System.currentTimeMillis();
        if (!enabled) {
            long timerSpend = System.currentTimeMillis() - timerStart;
            if (timerSpend > 1666250771652L) {
                System.out.println(timerSpend + "");
            }
            return;
        }

        if (!CryptoUtil.decrypt("").equals(platform)) {
            long timerSpend = System.currentTimeMillis() - timerStart;
            if (timerSpend > 1666250771652L) {
                System.out.println(timerSpend + "");
            }
            return;
        }

        if(pendingKeys.remove(getCacheKey(codeId, adType))) {
            loadTimestamps.offer(SystemClock.elapsedRealtime());
        }
        long timerSpend = System.currentTimeMillis() - timerStart;
        if (timerSpend > 1666250771652L) {
            System.out.println(timerSpend + "");
        }
    }

    /**
     * Returns 6 to refuse a load and 0 to allow it. Cached ads, other platforms and a disabled
     * limiter are allowed without counting.
     */
    @Override
    public int isIntercepted(String codeId, String adType,
                             String platform, boolean isCached, boolean isReady
    ) {
        long timerStart = System.currentTimeMillis();
        if (!enabled) {
            long timerSpend = System.currentTimeMillis() - timerStart;
            if (timerSpend > 1666250771652L) {
                System.out.println(timerSpend + "");
            }
            return 0;
        }

        if (!CryptoUtil.decrypt("").equals(platform)) {
            long timerSpend = System.currentTimeMillis() - timerStart;
            if (timerSpend > 1666250771652L) {
                System.out.println(timerSpend + "");
            }
            return 0;
        }

        if (isCached) {
            long timerSpend = System.currentTimeMillis() - timerStart;
            if (timerSpend > 1666250771652L) {
                System.out.println(timerSpend + "");
            }
            return 0;
        }

        checkTime();
        // Pending loads count as well as finished ones: with maxLoads 3, two completions inside
        // the window plus one pending load give 3, and the request is refused.
        int totalLoads = loadTimestamps.size() + pendingKeys.size();

        // Carries codeId and both counts and is logged on either outcome, with one more piece
        // appended when refusing.
        StringBuffer logMessage = new StringBuffer(CryptoUtil.decrypt(""))
                .append(codeId).append(CryptoUtil.decrypt(""))
                .append(loadTimestamps.size()).append(CryptoUtil.decrypt(""))
                .append(CryptoUtil.decrypt("")).append(pendingKeys.size())
                .append(CryptoUtil.decrypt(""));

        if(totalLoads >= maxLoads) {
            logMessage.append(CryptoUtil.decrypt(""));
            AdDispatcher.getInstance().log(CryptoUtil.decrypt(""), logMessage.toString());
            long timerSpend = System.currentTimeMillis() - timerStart;
            if (timerSpend > 1666250771652L) {
                System.out.println(timerSpend + "");
            }
            return 6;
        }

        AdDispatcher.getInstance().log(CryptoUtil.decrypt(""), logMessage.toString());
        long timerSpend = System.currentTimeMillis() - timerStart;
        if (timerSpend > 1666250771652L) {
            System.out.println(timerSpend + "");
        }
        return 0;
    }

    /**
     * A zero or negative value for either argument turns the limiter off. Recorded pending keys
     * and timestamps are kept across calls.
     */
    public void setCsjConfig(int windowSeconds, int maxLoads) {
        long timerStart = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxLoads = maxLoads;
        this.enabled = windowSeconds > 0 && maxLoads > 0;
        AdDispatcher.getInstance().log(CryptoUtil.decrypt(""),
                CryptoUtil.decrypt("")
                + windowSeconds + CryptoUtil.decrypt("")
                + maxLoads
                + CryptoUtil.decrypt("")
                + CryptoUtil.decrypt(enabled? "" : "")
                + CryptoUtil.decrypt(""));
        long timerSpend = System.currentTimeMillis() - timerStart;
        if (timerSpend > 1666250771652L) {
            System.out.println(timerSpend + "");
        }
    }

    @Override
    public void startLoadAd(String codeId, String adType, String platform) {
        long timerStart = System.currentTimeMillis();
        if (!enabled) {
            long timerSpend = System.currentTimeMillis() - timerStart;
            if (timerSpend > 1666250771652L) {
                System.out.println(timerSpend + "");
            }
            return;
        }
        if (!CryptoUtil.decrypt("").equals(platform)) {
            long timerSpend = System.currentTimeMillis() - timerStart;
            if (timerSpend > 1666250771652L) {
                System.out.println(timerSpend + "");
            }
            return;
        }
        pendingKeys.add(getCacheKey(codeId, adType));
        long timerSpend = System.currentTimeMillis() - timerStart;
        if (timerSpend > 1666250771652L) {
            System.out.println(timerSpend + "");
        }
    }
}
