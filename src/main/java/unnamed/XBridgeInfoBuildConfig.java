/*
 * Fixed build constants for a release library build: debug off, empty flavor, version 1.0 with
 * code 1, and one package name in both package fields.
 */
package unnamed;

public final class XBridgeInfoBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ies.xbridge.info";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  @Deprecated
  public static final String DEPRECATED_PACKAGE_NAME = "com.bytedance.ies.xbridge.info";
}
