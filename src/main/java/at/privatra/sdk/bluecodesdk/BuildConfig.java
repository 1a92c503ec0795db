package at.privatra.sdk.bluecodesdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "at.privatra.sdk.bluecodesdk";

  public static final String BUILD_TYPE = "release";

  public static final boolean IS_RELEASE_BUILD = true;

  public static final long VERSION_CODE = 70238L;

  public static final String VERSION_NAME = "7.2.38";
}
