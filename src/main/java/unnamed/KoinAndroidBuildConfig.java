package unnamed;

public final class KoinAndroidBuildConfig {
  /**
   * The "org.koin.android" constant
   */
  public static final String LIBRARY_PACKAGE_NAME = "org.koin.android";

  /**
   * The "release" constant
   */
  public static final String BUILD_TYPE = "release";

  /**
   * The false constant
   */
  public static final boolean DEBUG = false;
}
