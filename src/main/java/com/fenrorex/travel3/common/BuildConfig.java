package com.fenrorex.travel3.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.fenrorex.travel3.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "education";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
}
