/*
 * Keeps one process-wide device id from the SmAntiFraud SDK and caches it in an MMKV store, so
 * callers get a value at once, even before the SDK answers. The constructor loads the last
 * persisted id. init configures the SDK and registers a server callback that replaces and persists
 * the id whenever a valid one arrives. getShumeiDeviceId returns the cached id straight away and,
 * once init has run, may start a background fetch that updates it. The id and request flags are
 * volatile because the fetch job and the SDK callback write them while callers read them.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ishumei.smantifraud.SmAntiFraud;
import com.torreren.app.CryptoUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 数美数据获取工具类
 */
public class ShumeiDeviceIdManager {
    /**
     * Lazily created by getInstance; volatile so the double-checked locking there never hands out
     * a half-built object.
     */
    private static volatile ShumeiDeviceIdManager instance = null;
    /**
     * Written by the fetch job and the server callback, and read without a lock by
     * getShumeiDeviceId.
     */
    private volatile String deviceId = "";
    private boolean initialized = false;
    /**
     * Taken from SystemClock.elapsedRealtime, which keeps running during sleep and ignores
     * wall-clock changes, so the 2000 ms delay after init holds even if the user changes the time.
     */
    private long initElapsedRealtime;
    private volatile boolean requesting = false; // 是否正在请求，避免多次请求
    /**
     * Set only to true in the shown code, so once fetchDeviceId gets a valid id no further
     * background fetch is started.
     */
    private volatile boolean hasValidId = false; // 当前是否已经获取过有效的id
    private static final String deviceIdKey = CryptoUtil.decrypt("");
    private static final String organization = CryptoUtil.decrypt(""); // 数美分配组织id
    private static final String publicKey = CryptoUtil.decrypt(""); // 数美公钥

    /**
     * Preloads the stored id so getShumeiDeviceId has something to return before init or any fetch
     * finishes.
     */
    public ShumeiDeviceIdManager() {
        deviceId = MmkvUtils.mmkvWithID(CryptoUtil.decrypt("")).getString(CryptoUtil.decrypt(""), "");
    }

    /**
     * 校验数美id是否有效
     */
    private boolean checkValid(String data) {
        // Returns false for null or empty data and for data starting with the decrypted prefix;
        // anything else counts as valid.
        long methodStart = System.currentTimeMillis();
        if (TextUtils.isEmpty(data)) {
            long methodEnd = System.currentTimeMillis() - methodStart;
            if (methodEnd > 1666250771775L) {
                System.out.println(methodEnd+"");
            }
            return false;
        } else if (data.startsWith(CryptoUtil.decrypt(""))) {
            long methodEnd = System.currentTimeMillis() - methodStart;
            if (methodEnd > 1666250771775L) {
                System.out.println(methodEnd+"");
            }
            return false;
        }
        long methodEnd = System.currentTimeMillis() - methodStart;
        if (methodEnd > 1666250771775L) {
            System.out.println(methodEnd+"");
        }
        return true;
    }


    public static ShumeiDeviceIdManager getInstance() {
        long methodStart = System.currentTimeMillis();
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner one stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (ShumeiDeviceIdManager.class) {
                try {
                    if (instance == null) {
                        instance = new ShumeiDeviceIdManager();
                    }
                } catch (Throwable e) {
                    long methodEnd = System.currentTimeMillis() - methodStart;
                    if (methodEnd > 1666250771775L) {
                        System.out.println(methodEnd+"");
                    }
                    throw e;
                }
            }
        }
        long methodEnd = System.currentTimeMillis() - methodStart;
        if (methodEnd > 1666250771775L) {
            System.out.println(methodEnd+"");
        }
        return instance;
    }

    private void getShumeiIdAysn() {
        long methodStart = System.currentTimeMillis();
        // Example: with init finished at elapsedRealtime 10000, a call at 11500 gives 1500 < 2000
        // and returns, while a call at 12000 gives 2000 and goes on.
        if (SystemClock.elapsedRealtime() - initElapsedRealtime < 2000L) {
            long methodEnd = System.currentTimeMillis() - methodStart;
            if (methodEnd > 1666250771775L) {
                System.out.println(methodEnd+"");
            }
            return;
        }

        if (requesting) {
            long methodEnd = System.currentTimeMillis() - methodStart;
            if (methodEnd > 1666250771775L) {
                System.out.println(methodEnd+"");
            }
            return;
        }

        if (hasValidId) {
            long methodEnd = System.currentTimeMillis() - methodStart;
            if (methodEnd > 1666250771775L) {
                System.out.println(methodEnd+"");
            }
            return;
        }

        // Set on the caller's thread before the job is handed off, so a second call arriving
        // before the job starts returns at the requesting check.
        requesting = true;

        // 异步线程获取数美id
        ThreadRunner.runInThread(() -> {
            fetchDeviceId();
        });
        long methodEnd = System.currentTimeMillis() - methodStart;
        if (methodEnd > 1666250771775L) {
            System.out.println(methodEnd+"");
        }
    }

    /**
     * 异步获取
     */
    private void fetchDeviceId() {
        long methodStart = System.currentTimeMillis();
        // If this is empty or rejected, hasValidId stays false and the next getShumeiDeviceId call
        // after the delay tries again.
        String data = SmAntiFraud.getDeviceId();
        boolean valid = checkValid(data);

        if (valid) {
            hasValidId = true;
        }

        // The store is written only when the value actually changes, which avoids repeated writes
        // of the same id.
        if (valid && !data.equals(deviceId)) {
            deviceId = data;
            MmkvUtils.mmkvWithID(CryptoUtil.decrypt("")).putString(deviceIdKey, data);
        }

        // Cleared whatever the outcome, so a failed attempt does not block later retries.
        requesting = false;
        long methodEnd = System.currentTimeMillis() - methodStart;
        if (methodEnd > 1666250771775L) {
            System.out.println(methodEnd+"");
        }
    }


    /**
     * 获取数美id
     *
     * @return 数美id
     */
    public String getShumeiDeviceId() {
        long methodStart = System.currentTimeMillis();
        // Before init this returns only the preloaded value and starts no fetch.
        if (initialized) {
            getShumeiIdAysn();
        }
        String m = deviceId;
        long methodEnd = System.currentTimeMillis() - methodStart;
        if (methodEnd > 1666250771775L) {
            System.out.println(methodEnd+"");
        }
        return m;
    }

    public void init(Context context, String channelId) {
        long methodStart = System.currentTimeMillis();
        // With an empty channelId the SDK is never created and initialized stays false, so
        // getShumeiDeviceId never starts a fetch.
        if (TextUtils.isEmpty(channelId)) {
            long methodEnd = System.currentTimeMillis() - methodStart;
            if (methodEnd > 1666250771775L) {
                System.out.println(methodEnd+"");
            }
            return;
        }
        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setOrganization(organization);
        option.setAppId(channelId);
        option.setPublicKey(publicKey);
        Set<String> notCollect = new HashSet<>();
        notCollect.add(CryptoUtil.decrypt(""));
        notCollect.add(CryptoUtil.decrypt(""));
        option.setNotCollect(notCollect);
        SmAntiFraud.create(context, option);

        // The server id goes through the same checkValid test but does not set hasValidId, so
        // background fetches go on until fetchDeviceId itself gets a valid id.
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String data) {
                long methodStart = System.currentTimeMillis();
                boolean valid = checkValid(data);
                if (valid && !data.equals(deviceId)) {
                    deviceId = data;
                    MmkvUtils.mmkvWithID(CryptoUtil.decrypt("")).putString(CryptoUtil.decrypt(""), data);
                }

                long methodEnd = System.currentTimeMillis() - methodStart;
                if (methodEnd > 1666250771774L) {
                    System.out.println(methodEnd+"");
                }
            }

            @Override
            public void onError(int i) {
                long methodStart = System.currentTimeMillis();

                long methodEnd = System.currentTimeMillis() - methodStart;
                if (methodEnd > 1666250771774L) {
                    System.out.println(methodEnd+"");
                }
            }
        });

        // These are set only after the SDK is created and the callback is registered, so
        // getShumeiDeviceId cannot start a fetch against an SDK that does not exist yet.
        initElapsedRealtime = SystemClock.elapsedRealtime();
        initialized = true;
        long methodEnd = System.currentTimeMillis() - methodStart;
        if (methodEnd > 1666250771775L) {
            System.out.println(methodEnd+"");
        }
    }
}
