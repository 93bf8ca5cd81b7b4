package com.lantaren.mobile.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lantaren.mobile.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0";
  public static final String ApiUrl = "http://api.recipes.example";
  public static final String OS = "ANDROID";
}
