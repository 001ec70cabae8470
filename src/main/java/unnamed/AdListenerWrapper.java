/*
 * Fans each IAdListener callback out to two optional listeners: the primary one first, then the
 * secondary. Either is skipped when null. A subclass overriding a callback must call super for
 * both listeners to still hear that event.
 */
package unnamed;

import com.telmeno.core.adcore.core.IAdListener;

/**
 * Hands each event of an ad on to a listener and, when there is one, to a second that also hears it; a loader
 * overrides the events it acts on besides.
 */
public class AdListenerWrapper implements IAdListener {

    /**
     * Primary listener; may be null, and then only the secondary hears events.
     */
    private final IAdListener listener;
    /**
     * Secondary listener, told after the primary; null when there is none.
     */
    private final IAdListener also;

    public AdListenerWrapper(IAdListener listener, IAdListener also) {
        this.listener = listener;
        this.also = also;
    }

    /**
     * Every callback keeps the same order, primary then secondary. An exception thrown by the
     * primary stops the secondary from hearing that event.
     */
    @Override
    public void onAdLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
        if (also != null) {
            also.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(String msg) {
        // The failure message passes unchanged to both listeners.
        if (listener != null) {
            listener.onAdFailed(msg);
        }
        if (also != null) {
            also.onAdFailed(msg);
        }
    }

    @Override
    public void onAdShowed() {
        if (listener != null) {
            listener.onAdShowed();
        }
        if (also != null) {
            also.onAdShowed();
        }
    }

    @Override
    public void onAdShowFailed() {
        if (listener != null) {
            listener.onAdShowFailed();
        }
        if (also != null) {
            also.onAdShowFailed();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
        if (also != null) {
            also.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
        if (also != null) {
            also.onAdClosed();
        }
    }

    @Override
    public void onRewardFinish() {
        if (listener != null) {
            listener.onRewardFinish();
        }
        if (also != null) {
            also.onRewardFinish();
        }
    }

    @Override
    public void onVideoFinish() {
        if (listener != null) {
            listener.onVideoFinish();
        }
        if (also != null) {
            also.onVideoFinish();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (listener != null) {
            listener.onSkippedVideo();
        }
        if (also != null) {
            also.onSkippedVideo();
        }
    }

    @Override
    public void onStimulateSuccess() {
        if (listener != null) {
            listener.onStimulateSuccess();
        }
        if (also != null) {
            also.onStimulateSuccess();
        }
    }
}
