/*
 * Starts a five-second Android CountDownTimer as soon as the object is built, and calls the given
 * callback with 0 on each half-second tick. startCountDownTimer is the only way to create one, and
 * onDestroy cancels the countdown so that no more ticks arrive.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class TickTimer {

    /**
     * A 5000 ms total with a 500 ms interval gives roughly ten ticks.
     */
    private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5);
    private CountDownTimer timer;

    private TickTimer(IntConsumer callback) {
        // CountDownTimer delivers its ticks through a Handler on the creating thread's Looper, so
        // this constructor must run on a thread that has one, such as the main thread.
        timer = new CountDownTimer(TIMEOUT_MS, 500) {
            @Override
            public void onTick(long l) {
                long currentTimeMillis = System.currentTimeMillis();
                // The remaining time l is ignored, so every tick passes 0.
                callback.accept(0);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1666250771790L) {
                    System.out.println(currentTimeMillis2 + "ms)");
                }
            }

            @Override
            public void onFinish() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1666250771790L) {
                    System.out.println(currentTimeMillis2 + "ms)");
                }
            }
        };
        timer.start();
    }

    public static TickTimer startCountDownTimer(IntConsumer callback) {
        long currentTimeMillis = System.currentTimeMillis();
        TickTimer tickTimer = new TickTimer(callback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1666250771790L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return tickTimer;
    }

    /**
     * The timer field is never cleared. Cancelling a countdown that has already finished or been
     * cancelled has no further effect.
     */
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1666250771790L) {
                System.out.println(currentTimeMillis2 + "ms)");
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1666250771790L) {
            System.out.println(currentTimeMillis3 + "ms)");
        }
    }
}
