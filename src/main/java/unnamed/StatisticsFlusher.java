/*
 * Collects statistic events and uploads them through a StatUploadHandler backed by a
 * StatisticsRepository, with a Handler firing an upload 15 seconds after a timer starts. The
 * scheduled flag lets startTime keep at most one pending run; run clears the flag and triggers the
 * upload, and a later event starts a new timer. Construction cleans up, passes 1 to scheduleUpload
 * and starts the first timer. flush uploads at once, and onDestroy cancels a pending run.
 */
package unnamed;

import android.os.Handler;

import com.torreren.app.CryptoUtil;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StatisticsFlusher implements StatisticsService, Runnable, StatisticsTimer {
    /**
     * 15 seconds is 15000 ms from the call that posts the run to the run itself.
     */
    private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    private static final int MAX_BATCH_SIZE = 20;
    private final StatUploadHandler statsManager;
    /**
     * volatile makes the value written by run, which executes on the handler's looper thread,
     * visible to startTime calls on other threads.
     */
    private volatile boolean scheduled;
    private Handler handler;

    public StatisticsFlusher(StatisticsRepository statsRepository) {
        statsManager = new StatUploadHandler(statsRepository, this);
        handler = StatUtils.createHandler(CryptoUtil.decrypt(""));

        // Order at start: clean up stored data, schedule the upload, then post the first delayed
        // run.
        statsManager.cleanUp();
        statsManager.scheduleUpload(1);
        startTime(1);
    }

    @Override
    public void doStatistics(String eventId, JSONObject jSON) {
        long nanoTime = System.currentTimeMillis();
        statsManager.addStat(eventId, jSON);
        statsManager.scheduleUpload(MAX_BATCH_SIZE);
        startTime(3);
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250766536L) {
            System.out.println(gapTime + "");
        }
    }

    @Override
    public void flush() {
        long nanoTime = System.currentTimeMillis();
        statsManager.triggerUpload();
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250766536L) {
            System.out.println(gapTime + "");
        }
    }

    public void onDestroy() {
        long nanoTime = System.currentTimeMillis();
        // The pending run is removed only when one was flagged; the handler reference is then
        // dropped.
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250766536L) {
            System.out.println(gapTime + "");
        }
    }

    @Override
    public void run() {
        long nanoTime = System.currentTimeMillis();
        // The flag is cleared before the upload, so a startTime call made during the upload can
        // post the next run.
        scheduled = false;
        statsManager.triggerUpload();
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250766536L) {
            System.out.println(gapTime + "");
        }
    }

    @Override
    public void startTime(int threadType) {
        long nanoTime = System.currentTimeMillis();
        StatUtils.developLog(CryptoUtil.decrypt("") + threadType);
        // With a run already posted, the method returns without posting again, which keeps a
        // single pending callback.
        if (scheduled) {
            long resumeNanoTime = System.currentTimeMillis() - nanoTime;
            if (resumeNanoTime > 1666250766536L) {
                System.out.println(resumeNanoTime + "");
            }
            return;
        }
        scheduled = true;
        StatUtils.developLog(CryptoUtil.decrypt("") + threadType);
        handler.postDelayed(this, FLUSH_DELAY_MILLIS);
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250766536L) {
            System.out.println(gapTime + "");
        }
    }

    /**
     * Passes the event straight to uploadStats, bypassing the batching timer.
     */
    public void updateCacheEvent(JSONObject statsEvent) {
        long nanoTime = System.currentTimeMillis();
        statsManager.uploadStats(statsEvent);
        long gapTime = System.currentTimeMillis() - nanoTime;
        if (gapTime > 1666250766536L) {
            System.out.println(gapTime + "");
        }
    }
}
