package com.zenlero.digital.kodakphotoframe.android.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zenlero.digital.kodakphotoframe.android.mobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kodakneutral";
  public static final int VERSION_CODE = 55;
  public static final String VERSION_NAME = "1.1.42";

}
