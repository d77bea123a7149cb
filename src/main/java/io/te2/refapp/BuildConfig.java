package io.te2.refapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.parkapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "parkApp";
  public static final int VERSION_CODE = 70000066;
  public static final String VERSION_NAME = "7.36.3";
  public static final String CI_BUILD_NUMBER = "4423";
}
