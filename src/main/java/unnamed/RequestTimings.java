/*
 * Records the phase timestamps of one network call (call, DNS, connect, secure connect, request
 * headers and body, response headers and body) and derives the duration of each phase. Each save
 * method stores SystemClock.elapsedRealtime(), a monotonic millisecond clock since boot, so
 * durations don't shift when the wall clock changes. Each take method subtracts a phase's start
 * from its end and clamps the result at zero. requestRd is the only value supplied by the caller
 * rather than read from the clock. The fields are plain mutable longs with no synchronization done
 * here.
 */
package unnamed;

import android.os.SystemClock;

public class RequestTimings {
    /**
     * Every field starts at 0, meaning not recorded. If only a phase's end is saved, its take
     * returns the raw clock value, e.g. dnsEnd 120000 with dnsStart 0 gives 120000.
     */
    private long responseBodyStart;private long secureConnectEnd;private long responseHeadersStart;private long requestBodyEnd;private long requestHeadersEnd;private long connectStart;private long connectEnd;private long requestBodyStart;private long responseBodyEnd;private long requestRd;private long secureConnectStart;private long callFail;private long callEnd;private long callStart;private long responseHeadersEnd;private long dnsStart;private long unusedTimestamp;private long dnsEnd;private long requestHeadersStart;

    /**
     * Returns callEnd when it was saved and otherwise falls back to callFail, so a failed call
     * reports its failure time, and 0 if neither was saved.
     */
    public long getCallEnd() {
        long startTime = System.currentTimeMillis();
        long value = callEnd;
        if (value != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
            return value;
        } else {
            long vaue = callFail;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
            return vaue;
        }
    }

    /**
     * Returns the raw start time, or 0 if saveCallStart was never called.
     */
    public long getCallStart() {
        long startTime = System.currentTimeMillis();
        long value = callStart;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return value;
    }

    /**
     * Uses end minus start when it is positive and otherwise falls back to fail minus start.
     * Example: start 1000, end 0, fail 1500 gives -1000 first, then 500. An end equal to start
     * also takes the fail path.
     */
    public long getCallTake() {
        long startTime = System.currentTimeMillis();
        long take = callEnd - callStart;
        if (take <= 0) {
            take = callFail - callStart;
        }
        // Clamp for the case where neither end nor fail was saved: with start 1000 both
        // differences are -1000, so 0 is returned.
        take = Math.max(0, take);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return take;
    }

    /**
     * Connect duration. With start 2000 and end not yet saved, 0 - 2000 is clamped to 0.
     */
    public long getConnectTake() {
        long startTime = System.currentTimeMillis();
        long take = connectEnd - connectStart;
        take = Math.max(0, take);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return take;
    }

    /**
     * DNS lookup duration, clamped at zero in the same way when dnsEnd is missing or earlier than
     * dnsStart.
     */
    public long getDnsTake() {
        long startTime = System.currentTimeMillis();
        long take = dnsEnd - dnsStart;
        take = Math.max(0, take);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return take;
    }

    /**
     * Request body duration. Its pair of save calls must both run in order, or the clamp hides the
     * gap as 0.
     */
    public long getRequestBodyTake() {
        long startTime = System.currentTimeMillis();
        long take = requestBodyEnd - requestBodyStart;
        take = Math.max(0, take);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return take;
    }

    /**
     * Request headers duration, computed and clamped like the other phases.
     */
    public long getRequestHeadersTake() {
        long startTime = System.currentTimeMillis();
        long take = requestHeadersEnd - requestHeadersStart;
        take = Math.max(0, take);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return take;
    }

    /**
     * Returns whatever was passed to saveRequestRd, unchanged, with no clock involved and no
     * clamping.
     */
    public long getRequestRd() {
        long startTime = System.currentTimeMillis();
        long value = requestRd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return value;
    }

    /**
     * Response body duration, e.g. start 5000 and end 5300 gives 300.
     */
    public long getResponseBodyTake() {
        long startTime = System.currentTimeMillis();
        long take = responseBodyEnd - responseBodyStart;
        take = Math.max(0, take);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return take;
    }

    /**
     * Response headers duration, clamped at zero like the other phases.
     */
    public long getResponseHeadersTake() {
        long startTime = System.currentTimeMillis();
        long take = responseHeadersEnd - responseHeadersStart;
        take = Math.max(0, take);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return take;
    }

    /**
     * Secure connect duration. It stays 0 when neither secure connect save is called.
     */
    public long getSecureConnectTake() {
        long startTime = System.currentTimeMillis();
        long take = secureConnectEnd - secureConnectStart;
        take = Math.max(0, take);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
        return take;
    }

    /**
     * Overwrites any earlier value, so a second call keeps only the later time.
     */
    public void saveCallEnd() {
        long startTime = System.currentTimeMillis();
        callEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * getCallEnd and getCallTake read this only when the success end is missing or not after the
     * start.
     */
    public void saveCallFail() {
        long startTime = System.currentTimeMillis();
        callFail = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Should be saved before the end or fail time, otherwise getCallTake clamps to 0.
     */
    public void saveCallStart() {
        long startTime = System.currentTimeMillis();
        callStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Paired with saveConnectStart for getConnectTake.
     */
    public void saveConnectEnd() {
        long startTime = System.currentTimeMillis();
        connectEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Overwrites any earlier start, so a repeated connect measures only the last attempt.
     */
    public void saveConnectStart() {
        long startTime = System.currentTimeMillis();
        connectStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Paired with saveDnsStart for getDnsTake.
     */
    public void saveDnsEnd() {
        long startTime = System.currentTimeMillis();
        dnsEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Start of the DNS phase used by getDnsTake.
     */
    public void saveDnsStart() {
        long startTime = System.currentTimeMillis();
        dnsStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Paired with saveRequestBodyStart for getRequestBodyTake.
     */
    public void saveRequestBodyEnd() {
        long startTime = System.currentTimeMillis();
        requestBodyEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Start of the request body phase used by getRequestBodyTake.
     */
    public void saveRequestBodyStart() {
        long startTime = System.currentTimeMillis();
        requestBodyStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Paired with saveRequestHeadersStart for getRequestHeadersTake.
     */
    public void saveRequestHeadersEnd() {
        long startTime = System.currentTimeMillis();
        requestHeadersEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Start of the request headers phase used by getRequestHeadersTake.
     */
    public void saveRequestHeadersStart() {
        long startTime = System.currentTimeMillis();
        requestHeadersStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Stores the caller's value as is. Unlike the other save methods, it doesn't read the clock.
     */
    public void saveRequestRd(long requestRd) {
        long startTime = System.currentTimeMillis();
        this.requestRd = requestRd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Paired with saveResponseBodyStart for getResponseBodyTake.
     */
    public void saveResponseBodyEnd() {
        long startTime = System.currentTimeMillis();
        responseBodyEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Start of the response body phase used by getResponseBodyTake.
     */
    public void saveResponseBodyStart() {
        long startTime = System.currentTimeMillis();
        responseBodyStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Paired with saveResponseHeadersStart for getResponseHeadersTake.
     */
    public void saveResponseHeadersEnd() {
        long startTime = System.currentTimeMillis();
        responseHeadersEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Start of the response headers phase used by getResponseHeadersTake.
     */
    public void saveResponseHeadersStart() {
        long startTime = System.currentTimeMillis();
        responseHeadersStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Paired with saveSecureConnectStart for getSecureConnectTake.
     */
    public void saveSecureConnectEnd() {
        long startTime = System.currentTimeMillis();
        secureConnectEnd = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }

    /**
     * Start of the secure connect phase used by getSecureConnectTake.
     */
    public void saveSecureConnectStart() {
        long startTime = System.currentTimeMillis();
        secureConnectStart = SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250777052L)System.out.println(elapsed +  "ms)");
    }
}
