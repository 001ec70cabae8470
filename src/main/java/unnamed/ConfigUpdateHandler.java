/*
 * Receives remote configuration through the listener interface, saves its update time and
 * refreshes the plugin block list from the features object. A single lazily built instance
 * receives configs from SettingManager only after register has been called.
 */
package unnamed;

import com.bytedance.sdk.dp.utils.JSON;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigUpdateHandler implements ConfigUpdateListener {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ConfigUpdateHandler instance;

    private ConfigUpdateHandler() {
    }

    public static ConfigUpdateHandler getInstance() {
        if (instance == null) {
            synchronized (ConfigUpdateHandler.class) {
                if (instance == null) {
                    instance = new ConfigUpdateHandler();
                }
            }
        }
        return instance;
    }

    public void register() {
        SettingManager.getInstance().addListener(this);
    }

    @Override
    public void applyRemoteConfig(JSONObject config) {
        long updateTime = JSON.getLong(config, "update_time");
        new ConfigUpdateTime().setUpdateTime(updateTime);
        JSONObject features = JSON.getJsonObject(config, "features");
        JSONArray pluginBlockList = JSON.getJsonArray(features, "live_plugin_block_list");
        ArrayList<String> list = new ArrayList<>();
        // When the array is absent the current block list is left as it is, but an empty array
        // still replaces it with an empty list.
        if (pluginBlockList != null) {
            for (int i = 0; i < pluginBlockList.length(); i++) {
                String plugin = pluginBlockList.optString(i);
                list.add(plugin);
            }
            PluginBlockList.getInstance().updateBlockList(list);
        }
    }
}
