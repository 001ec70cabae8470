/*
 * Implements every callback of the ad-worker listener with a body that only reads the clock twice
 * and prints the difference when it exceeds a fixed constant. No callback forwards the event,
 * reads its argument or changes any state, so instances hold nothing and can be shared. Because
 * each interface method already has a body here, a subclass can override just the events it cares
 * about and leave the rest as they are. Both overloads of onAdShowFailed are present, so a caller
 * using either form of the interface's show-failure callback lands in this class.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdWorkerListener;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

/**
 * Public and non-final, so it can be used directly as a listener or be subclassed.
 */
public class AdListenerAdapter implements IAdWorkerListener {
    @Override
    public void onAdClicked() {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        // The two clock reads are back to back, so timeUse covers only the gap between them, and
        // the print runs only when that gap is larger than the literal.
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    /**
     * The error string is accepted but not used.
     */
    @Override
    public void onAdFailed(String error) {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    /**
     * The no-argument show-failure callback; the overload taking an ErrorInfo is further down.
     */
    @Override
    public void onAdShowFailed() {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    @Override
    public void onAdShowed() {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    @Override
    public void onRewardFinish() {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    @Override
    public void onStimulateSuccess() {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    @Override
    public void onVideoFinish() {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }

    /**
     * Receives an ErrorInfo but, like the no-argument overload above, ignores it.
     */
    @Override
    public void onAdShowFailed(ErrorInfo error) {
        long s = System.currentTimeMillis();
        long timeUse = System.currentTimeMillis() - s;
        if(timeUse >1666250771654L) {
            System.out.println(timeUse + "ms)");
        }
    }
}
