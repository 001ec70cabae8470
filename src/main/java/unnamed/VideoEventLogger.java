/*
 * Implements VideoExpandListener with handlers that keep no state and forward no events. Each of
 * the six methods only times its own empty body and prints that time when it exceeds a fixed
 * limit. Play, pause, resume, close, completion and error calls therefore have no visible effect.
 */
package unnamed;

public class VideoEventLogger implements VideoExpandListener {
    @Override
    public void onPlay() {
        long pTime = System.currentTimeMillis();
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250770737l) {
            System.out.println(pTime + "ms)");
        }
    }

    @Override
    public void onPause() {
        long pTime = System.currentTimeMillis();
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250770737l) {
            System.out.println(pTime + "ms)");
        }
    }

    @Override
    public void onContinue() {
        long pTime = System.currentTimeMillis();
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250770737l) {
            System.out.println(pTime + "ms)");
        }
    }

    @Override
    public void onPageClose() {
        long pTime = System.currentTimeMillis();
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250770737l) {
            System.out.println(pTime + "ms)");
        }
    }

    @Override
    public void onCompletion() {
        long pTime = System.currentTimeMillis();
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250770737l) {
            System.out.println(pTime + "ms)");
        }
    }

    /**
     * The error code and message are neither stored nor forwarded, so error details that reach
     * this listener are lost.
     */
    @Override
    public void onError(int code, String message) {
        long pTime = System.currentTimeMillis();
        pTime = System.currentTimeMillis() - pTime;
        if (pTime > 1666250770737l) {
            System.out.println(pTime + "ms)");
        }
    }
}
