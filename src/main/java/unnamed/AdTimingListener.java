/*
 * Implements every VideoAdExpandListener callback with the same timing pattern: read the wall
 * clock twice, subtract, and print only when the difference exceeds a fixed long threshold. No
 * callback reads its arguments or touches shared state, so the calls can arrive in any order
 * without affecting each other. The listener holds no fields, so one instance can serve any number
 * of ad sources.
 */
package unnamed;

import java.util.Map;

/**
 * Ad listener whose callbacks only time their own (empty) work and print the
 * elapsed milliseconds when it exceeds a fixed threshold.
 */
public class AdTimingListener implements VideoAdExpandListener {
    @Override
    public void onAdClicked(Map<String, Object> map) {
        // Both reads are adjacent, so the measured span covers only the gap between them, usually
        // zero or a few milliseconds.
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        // The difference is compared as a long; a backward clock adjustment between the reads
        // makes it negative, which also fails the test.
        if (end - start > 1666250770754L) {
            // Output is the bare elapsed count followed by the text ms), for example 12ms) when
            // the span is 12.
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onAdFillFail(Map<String, Object> map) {
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        if (end - start > 1666250770754L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onAdPlayComplete(Map<String, Object> map) {
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        if (end - start > 1666250770754L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onAdPlayContinue(Map<String, Object> map) {
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        if (end - start > 1666250770754L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onAdPlayPause(Map<String, Object> map) {
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        if (end - start > 1666250770754L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onAdPlayStart(Map<String, Object> map) {
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        if (end - start > 1666250770754L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onAdRequest(Map<String, Object> map) {
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        if (end - start > 1666250770754L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onAdRequestFail(int i, String s, Map<String, Object> map) {
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        if (end - start > 1666250770754L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onAdRequestSuccess(Map<String, Object> map) {
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        if (end - start > 1666250770754L) {
            System.out.println((end - start) + "ms)");
        }
    }

    @Override
    public void onAdShow(Map<String, Object> map) {
        // Same two-read check as onAdClicked; changing the threshold means editing each callback
        // separately, since none share a constant.
        var start = System.currentTimeMillis();
        var end = System.currentTimeMillis();
        if (end - start > 1666250770754L) {
            System.out.println((end - start) + "ms)");
        }
    }
}
