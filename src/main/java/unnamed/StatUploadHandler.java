/*
 * Queues statistics events and moves them between a local Room store and an uploader on one
 * handler thread, so each database step runs in message order. Public methods only post messages.
 * handleMessage first tries to wrap a Runnable inside Room's InvalidationTracker so that its
 * exceptions are logged, then runs execute for the message code. Inserts store a Stat as waiting.
 * A check-upload compares the waiting count with a batch size; inside a transaction it then clears
 * successes, reads waiting rows and marks them before passing them to StatUploader. A locked
 * database is retried twice before the error is rethrown.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.telmeno.core.base.net.NetParamParser;
import com.telmeno.core.base.services.IModuleCyvoFenService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.repository.Stat;
import com.telmeno.core.statistics.cache.repository.StatRepository;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

final class StatUploadHandler implements Handler.Callback, Callable {

    /**
     * Runs on the thread created by StatUtils.createHandler with this object as its callback;
     * every public method posts to it.
     */
    private final Handler handler;
    /**
     * Becomes true only once the tracker wrapper is actually installed, so later messages skip the
     * reflection work.
     */
    private volatile boolean hookInstalled = false;
    private final StatUploader uploader;
    private final UploadTimer traceListener;
    /**
     * Message codes dispatched in execute; any other code is ignored.
     */
    private final static int MSG_CLEAN = 101;
    private final static int MSG_UPLOAD = 102;
    private final static int MSG_CHECK_UPLOAD = 103;
    private final static int MSG_INSERT = 104;

    StatUploadHandler(StatConfig statConfig, UploadTimer listener) {
        this.uploader = new StatUploader(statConfig);
        this.traceListener = listener;
        handler = StatUtils.createHandler(CryptoUtil.decrypt(""), this);
    }

    /**
     * Builds the Stat on the caller's thread; the database insert happens later on the handler
     * thread under MSG_INSERT.
     */
    void addStat(String str, JSONObject object) {
        long start = System.currentTimeMillis();
        Stat stat = StatUtils.createStatEvent(str, object);
        Message message = handler.obtainMessage(MSG_INSERT, stat);
        handler.sendMessage(message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
    }

    void cleanUp() {
        long start = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_CLEAN);
        handler.sendMessage(message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The batch size is boxed into message.obj and read back as an Integer in execute. An upload
     * starts only when at least that many stats wait: with a batch of 20, 25 waiting uploads and
     * 15 waiting does not.
     */
    void scheduleUpload(int batchSize) {
        long start = System.currentTimeMillis();
        Message message = handler.obtainMessage(MSG_CHECK_UPLOAD, batchSize);
        handler.sendMessage(message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
    }

    /**
     * The object is converted by NetParamParser before posting, so MSG_UPLOAD parses stat ids from
     * the converted form.
     */
    void uploadStats(JSONObject object) {
        long start = System.currentTimeMillis();
        JSONObject convertJsonObject = NetParamParser.parseParamJsonObject(object);
        Message message = handler.obtainMessage(MSG_UPLOAD, convertJsonObject);
        handler.sendMessage(message);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
    }

    /**
     * A batch size of zero lets any non-empty backlog qualify, since the check becomes waitCount
     * != 0 and waitCount >= 0.
     */
    void triggerUpload() {
        long start = System.currentTimeMillis();
        scheduleUpload(0);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
    }


    /**
     * Returns false in every case, so the Handler's own handleMessage may also run after this
     * callback.
     */
    @Override
    public boolean handleMessage(Message message) {
        long start = System.currentTimeMillis();
        if (message == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1666250766537L) {
                System.out.println(cost + "");
            }
            return false;
        }
        // The wrapper is attempted before the database work so that exceptions from the tracker's
        // Runnable during this message are logged instead of propagating.
        catchRunnable();
        try {
            execute(message);
        } catch (SQLiteDatabaseLockedException e) {
            // A copy is posted because the looper recycles the dispatched message once
            // handleMessage returns, while the retry sends it again later.
            retryExecute(Message.obtain(message), e);
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
        return false;
    }

    /**
     * Swaps a Runnable field of Room's InvalidationTracker, found by reflection, for a wrapper
     * that runs the original and logs any Exception it throws. If the field holds null, the flag
     * stays false and the attempt repeats on the next message. Reflection failures are only
     * logged.
     */
    private void catchRunnable() {
        long start = System.currentTimeMillis();
        if (hookInstalled) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1666250766537L) {
                System.out.println(cost + "");
            }
            return;
        }

        try {
            InvalidationTracker tracker = StatRepository.getInstanceDatabase().getInvalidationTracker();
            Field declaredField = tracker.getClass().getDeclaredField(CryptoUtil.decrypt(""));
            declaredField.setAccessible(true);

            final Runnable original = (Runnable) declaredField.get(tracker);
            if (original != null) {
                declaredField.set(tracker, new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        try {
                            original.run();
                        } catch (Exception e) {
                            Logger.loge(CryptoUtil.decrypt(""), e);
                        }
                        long runCost = System.currentTimeMillis() - runStart;
                        if (runCost > 1666250766536L) {
                            System.out.println(runCost + "");
                        }
                    }
                });
                hookInstalled = true;
            }
        } catch (Exception e) {
            Logger.loge(CryptoUtil.decrypt(""), e);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Each case unwraps a RetryMessage payload, so a retried message carries the same data as the
     * first attempt. A SQLiteDatabaseLockedException thrown here propagates to handleMessage for a
     * retry.
     */
    private void execute(Message message) {
        long start = System.currentTimeMillis();
        Object payload = message.obj;
        switch (message.what) {
            case MSG_CLEAN:
                StatRepository.getInstance().updateUnSuccess();
                StatRepository.getInstance().deleteSuccess();
                StatUtils.developLog(CryptoUtil.decrypt(""));
                break;
            case MSG_UPLOAD:
                JSONObject payloadObj = payload instanceof RetryMessage ?
                        (JSONObject) ((RetryMessage) payload).payload : (JSONObject) payload;
                List<String> parsedIds = StatUtils.parseStatIds(payloadObj);
                // A null or empty id list leaves the store unchanged.
                if (parsedIds != null && !parsedIds.isEmpty()) {
                    StatRepository.getInstance().uploadSuccess(parsedIds);
                    StatUtils.developLog(CryptoUtil.decrypt("") + parsedIds);
                }
                break;
            case MSG_CHECK_UPLOAD:
                StatUtils.developLog(CryptoUtil.decrypt(""));
            {
                int batchSize = payload instanceof RetryMessage ?
                        ((Integer) ((RetryMessage) payload).payload).intValue() : ((Integer) payload).intValue();
                // If counting fails, waitCount stays 0, which both skips the listener call and
                // blocks the upload.
                int waitCount = 0;
                try {
                    waitCount = StatRepository.getInstance().getWaitUploadCount();
                } catch (Exception e) {
                    Logger.loge(CryptoUtil.decrypt(""), e);
                }
                UploadTimer listener = traceListener;
                // startTime(2) is called whenever anything waits, even when the batch size is not
                // reached.
                if (null != listener && waitCount != 0) {
                    listener.startTime(2);
                }
                if (waitCount != 0 && waitCount >= batchSize) {
                    // When the located service reports isDisableAndroidId, no rows are read or
                    // marked and nothing is uploaded.
                    if (ServiceLocator.getService(IModuleCyvoFenService.class).isDisableAndroidId()) {
                        StatUtils.developLog(CryptoUtil.decrypt(""));
                    } else {
                        try {
                            // runInTransaction calls this object's call method, so deleting
                            // successes, reading waiting rows and marking them happen in one Room
                            // transaction before the upload. A SQLiteFullException is only
                            // printed, and the upload is then skipped.
                            List<Stat> stats = (List<Stat>) StatRepository.
                                    getInstanceDatabase().runInTransaction(this);
                            uploader.upload(stats);
                            StatUtils.developLog(CryptoUtil.decrypt("") + stats);
                        } catch (SQLiteFullException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            break;
            case MSG_INSERT:
                // On SQLiteFullException the exception is only printed, and the insert log below
                // still runs.
                Stat stat = payload instanceof RetryMessage ? (Stat) ((RetryMessage) payload).payload : (Stat) payload;
                try {
                    StatRepository.getInstance().insertWaitUpload(stat);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
                StatUtils.developLog(CryptoUtil.decrypt("") + stat);
                break;
            default:
                break;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Retries a locked-database failure at most twice. The first failure wraps the payload with
     * retryCount 1 and reposts after 3 seconds. The second raises retryCount to 2 and reposts
     * after 5 seconds. A third failure rethrows the exception out of handleMessage.
     */
    private void retryExecute(Message message, SQLiteDatabaseLockedException databaseException) {
        long start = System.currentTimeMillis();
        Object payload = message.obj;
        if (payload instanceof RetryMessage) {
            int retryCount = ((RetryMessage) payload).retryCount;
            if (retryCount == 1) {
                ((RetryMessage) payload).retryCount++;
                Logger.logd(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
                handler.sendMessageDelayed(message, 5 * 1000L);
            } else {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1666250766537L) {
                    System.out.println(cost + "");
                }
                throw databaseException;
            }
        } else {
            RetryMessage retryMessage = new RetryMessage();
            retryMessage.retryCount = 1;
            retryMessage.payload = payload;
            message.obj = retryMessage;
            Logger.logd(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
            handler.sendMessageDelayed(message, 3 * 1000L);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Entry point for runInTransaction; returns the list from collectWaitUpload, which execute
     * then casts to List<Stat>.
     */
    @Override
    public Object call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> list = collectWaitUpload();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
        return list;
    }

    /**
     * Runs inside the transaction started from execute, so its three steps commit together.
     * Returns the rows it marked; an empty or failed read returns an empty list and marks nothing.
     */
    public List<Stat> collectWaitUpload() throws Exception {
        long start = System.currentTimeMillis();
        // 1、删除已成功的
        StatRepository.getInstance().deleteSuccess();
        // 2、获取待上传的数据
        List<Stat> waitUpload;
        try {
            waitUpload = StatRepository.getInstance().getWaitUpload();
        } catch (Exception e) {
            // A failed read falls back to an empty list rather than throwing, so the transaction
            // still completes.
            waitUpload = new ArrayList<>();
            Logger.loge(CryptoUtil.decrypt(""), e);
        }
        // 3、标记为记录上传中。
        List<String> sessionIds = new ArrayList<>();
        if (waitUpload.isEmpty()) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1666250766537L) {
                System.out.println(cost + "");
            }
            return waitUpload;
        }
        // Rows are marked by sessionId, one id collected per waiting stat.
        for (Stat stat : waitUpload) {
            sessionIds.add(stat.sessionId);
        }
        StatRepository.getInstance().updateIsUpload(sessionIds);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1666250766537L) {
            System.out.println(cost + "");
        }
        return waitUpload;
    }

    /**
     * Wraps the original payload on its first retry, so retryExecute can count attempts while
     * execute can still unwrap the data.
     */
    private static class RetryMessage {
        Object payload;
        int retryCount;
    }
}
