package ie.com.quaviBex;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavibex.android";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "12";
  public static final int VERSION_CODE = 12;
}
