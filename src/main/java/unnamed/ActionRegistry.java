/*
 * Keeps a map from command strings to AdHandler objects, skipping empty commands or null handlers
 * on insert and returning null when looking up an empty command.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * handler 注册器
 */
public class ActionRegistry extends BaseRegistry<JSONObject> {

    /**
     * A second putHandler with the same cmd replaces the earlier handler.
     */
    private final Map<String, AdHandler> handlers = new HashMap<>();

    public void putHandler(String cmd, AdHandler handler) {
        if (TextUtils.isEmpty(cmd) || handler == null) {
            return;
        }
        handlers.put(cmd, handler);
    }

    @Nullable
    public AdHandler getHandler(String cmd) {
        if (TextUtils.isEmpty(cmd)) {
            return null;
        }
        return handlers.get(cmd);
    }

    @NonNull
    public Map<String, AdHandler> getHandlers() {
        // Returns the live map itself, so changes made by callers affect the registered handlers.
        return handlers;
    }
}
