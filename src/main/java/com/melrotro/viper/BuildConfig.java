package com.melrotro.viper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norlera.android.viper";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "viper";
  public static final int VERSION_CODE = 17;
  public static final String VERSION_NAME = "4.0";
}
