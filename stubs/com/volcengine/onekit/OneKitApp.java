// Stand-in for Volcengine OneKit (service locator, not served by Maven Central): holds the services the host registers.
package com.volcengine.onekit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OneKitApp {
    public static final OneKitApp INSTANCE = new OneKitApp();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private OneKitApp() {
    }

    public <T> void register(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The registered service, or null. */
    public <T> T get(Class<T> type) {
        return type.cast(services.get(type));
    }
}
