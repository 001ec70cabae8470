// Stand-in for Volcengine OneKit (service locator, not served by Maven Central): the analytics service's contract.
package com.volcengine.onekit.service;

import org.json.JSONObject;

public interface Analytics {
    void onEventV3(String eventName, JSONObject params);
}
