package com.prinenix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinenix";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.7.8";
  public static final int VERSION_CODE = 8;
}
