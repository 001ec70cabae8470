// Stand-in for AppLog (analytics, not served by Maven Central): no server, so the device id is made here once a process.
package com.bytedance.applog;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static final String did = String.valueOf(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);

    private AppLog() {
    }

    public static String getDid() {
        return did;
    }

    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
    }

    public static void removeDataObserver(IDataObserver observer) {
        observers.remove(observer);
    }
}
