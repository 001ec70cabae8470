/*
 * Lazily created singleton that keeps a map from a platform+type string to ContentPlatformKey
 * entries. The map is parsed from JSON held in an MMKV store when the instance is built. update()
 * replaces the map as a whole and writes it back as JSON. The four getters share one pattern: join
 * platform and type, fetch the entry, and return the requested field if non-empty, else the
 * caller's default. If parsing yields no map, every getter returns its default.
 */
package com.telmeno.core.contentsdk.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.telmeno.core.contentsdk.base.model.ContentPlatform;
import com.telmeno.core.contentsdk.base.model.ContentPlatformKey;
import com.telmeno.core.contentsdk.base.model.ContentPlatformType;
import com.torreren.app.CryptoUtil;

import java.lang.reflect.Type;
import java.util.Map;

import unnamed.MmkvUtils;

public final class PlatformKeyStore {
    /**
     * volatile so the double-checked locking in getInstance() hands other threads a fully
     * constructed instance.
     */
    private static volatile PlatformKeyStore instance;
    private final MmkvUtils mmkv;
    /**
     * Not final: update() swaps in a new map reference, and later lookups read that one.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    private PlatformKeyStore() {
        mmkv = MmkvUtils.mmkvWithID(CryptoUtil.decrypt(""));
        // The read uses a decoded default value when nothing has been stored yet.
        String str = mmkv.getString(CryptoUtil.decrypt(""), CryptoUtil.decrypt(""));
        // The Gson TypeToken supplies the full generic Type so fastjson builds ContentPlatformKey
        // values rather than plain JSON objects.
        Type type = new TypeToken<Map<String, ContentPlatformKey>>(){}.getType();
        platformKeys = JSON.parseObject(str, type);
    }

    public static PlatformKeyStore getInstance() {
        // The outer check skips locking once built; the inner check stops two threads that both
        // saw null from constructing twice.
        if (instance == null) {
            synchronized (PlatformKeyStore.class) {
                if (instance == null) {
                    instance = new PlatformKeyStore();
                }
            }
        }
        return instance;
    }

    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultKey) {
        // For example, platform "p1" and type "t2" look up the entry "p1t2".
        String key = platform + type;
        ContentPlatformKey contentPlatformKey = platformKeys == null ? null : platformKeys.get(key);
        // TextUtils.isEmpty treats null and "" alike, so an entry with a blank appId still falls
        // back to defaultKey.
        if (contentPlatformKey != null && !TextUtils.isEmpty(contentPlatformKey.appId)) {
            return contentPlatformKey.appId;
        }
        return defaultKey;
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultKey) {
        String key = platform + type;
        ContentPlatformKey contentPlatformKey = platformKeys == null ? null : platformKeys.get(key);
        if (contentPlatformKey != null && !TextUtils.isEmpty(contentPlatformKey.appKey)) {
            return contentPlatformKey.appKey;
        }
        return defaultKey;
    }

    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultKey) {
        String key = platform + type;
        ContentPlatformKey contentPlatformKey = platformKeys == null ? null : platformKeys.get(key);
        if (contentPlatformKey != null && !TextUtils.isEmpty(contentPlatformKey.appPartner)) {
            return contentPlatformKey.appPartner;
        }
        return defaultKey;
    }

    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultKey) {
        String key = platform + type;
        ContentPlatformKey contentPlatformKey = platformKeys == null ? null : platformKeys.get(key);
        if (contentPlatformKey != null && !TextUtils.isEmpty(contentPlatformKey.appSecureKey)) {
            return contentPlatformKey.appSecureKey;
        }
        return defaultKey;
    }


    /**
     * Sets the in-memory map first, then persists its JSON form so the next construction loads the
     * same entries.
     */
    public void  update(Map<String, ContentPlatformKey> newPlatformKeys) {
        platformKeys = newPlatformKeys;
        mmkv.putString(CryptoUtil.decrypt(""), JSON.toJSONString(newPlatformKeys));
    }
}
