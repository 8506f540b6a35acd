package com.garlerex.sdk.commons;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.garlerex.sdk.commons";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final String SDK_VERSION = "5.0.2";
  public static final String REST_VERSION = "v5/";
  public static final String ENVIRONMENT_TYPE = "PRODUCTION";
}
