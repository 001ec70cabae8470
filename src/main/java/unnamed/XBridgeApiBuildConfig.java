package unnamed;

public final class XBridgeApiBuildConfig {
  /**
   * The "com.bytedance.ies.xbridge.api" constant
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.bytedance.ies.xbridge.api";

  /**
   * The "release" constant
   */
  public static final String BUILD_TYPE = "release";

  /**
   * The "" constant
   */
  public static final String FLAVOR = "";

  /**
   * The 1 constant
   */
  public static final int VERSION_CODE = 1;

  /**
   * The "1.0" constant
   */
  public static final String VERSION_NAME = "1.0";

  /**
   * The "com.bytedance.ies.xbridge.api" constant
   */
  public static final String LIBRARY_PACKAGE_NAME = "com.bytedance.ies.xbridge.api";

  /**
   * The false constant
   */
  public static final boolean DEBUG = false;
}
