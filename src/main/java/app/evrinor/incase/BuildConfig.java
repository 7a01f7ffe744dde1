package app.evrinor.incase;

public final class BuildConfig {

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "app.uk.co.incase.mslclaims";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 4318;

  public static final String VERSION_NAME = "1.14.0-production";

  public static final String OPTIMIZELY_PROD_KEY = "YOUR_OPTIMIZELY_PROD_KEY";

  public static final String OPTIMIZELY_DEV_KEY = "YOUR_OPTIMIZELY_DEV_KEY";
}
