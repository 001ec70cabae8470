package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdConfigHolder;
import com.telmeno.core.adcore.core.AdSourceRegistry;

import java.lang.reflect.Field;

/**
 * The version of an ad source's integration, read from the VERSION_CODE and VERSION_NAME constants its class
 * declares.
 */
public final class AdSourceVersionUtils {

    private AdSourceVersionUtils() {
    }

    /** The version of the source of that type name, or null when the ad core has no such source or it declares none. */
    public static VersionInfo reflectVersionInfoByAdSource(String sourceType) {
        AdSource source = AdConfigHolder.getParams() == null ? null
                : AdSourceRegistry.buildInstance(AdConfigHolder.getParams()).getAdSource(sourceType);
        if (source == null) {
            return null;
        }
        try {
            Field code = source.getClass().getField("VERSION_CODE");
            Field name = source.getClass().getField("VERSION_NAME");
            return new VersionInfo(code.getInt(null), String.valueOf(name.get(null)));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** An ad source integration's version. */
    public static final class VersionInfo {

        private final int versionCode;
        private final String versionName;

        public VersionInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
