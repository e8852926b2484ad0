package com.ixdenex.tablet;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.ixdenex.yhz.dinner";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7005;
  public static final String VERSION_NAME = "7.0.0.5";
  public static final String BuglyID = "YOUR_BUGLY_APP_ID";
}
