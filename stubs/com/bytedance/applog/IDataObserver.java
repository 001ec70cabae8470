// Stand-in for AppLog (analytics, not served by Maven Central): what it tells about ids and remote config.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String deviceId, String installId, String ssid);

    void onRemoteIdGet(boolean success, String deviceId, String installId, String ssid, String bdDid,
                       String userUniqueId, String ssIds);

    void onRemoteConfigGet(boolean success, JSONObject config);

    void onRemoteAbConfigGet(boolean success, JSONObject config);

    void onAbVidsChange(String vids, String extVids);
}
