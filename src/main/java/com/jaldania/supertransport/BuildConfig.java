package com.jaldania.supertransport;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jaldania.supertransport";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3003002;
  public static final String VERSION_NAME = "3.3.2";
}
