package unnamed;

/**
 * Hears the videos of a content page play, pause, go on, end or fail, and the page close.
 */
public interface VideoExpandListener {

    void onPlay();

    void onPause();

    void onContinue();

    void onCompletion();

    void onError(int code, String message);

    void onPageClose();
}
