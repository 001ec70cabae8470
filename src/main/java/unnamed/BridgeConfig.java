/*
 * Compile-time constants for the build: debug flag, version code and name, build type, default tag
 * and the open scheme string.
 */
package unnamed;

/**
 * Defines constant value used in project.
 */
public final class BridgeConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final String DEFAULT_TAG = "";
    public static final String OPEN_SCHEME = "com.bytedance.ies.xbridge.open";
    @Deprecated
    public static final String LEGACY_OPEN_SCHEME = OPEN_SCHEME;
}
