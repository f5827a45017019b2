package com.calvito.calvito;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.calvito.calvito.globalarrow";
  public static final String BUILD_TYPE = "globalArrow";
  public static final String FLAVOR = "UMUM";
  public static final int VERSION_CODE = 107;
  public static final String VERSION_NAME = "1.2.3";
  public static final String FIREBASE_GPS_TABLE = "SIAPPGPSTRACKING";
  public static final String FIREBASE_USER_TABLE = "SIAPPUSERTRACKING";
  public static final String URL_API = "https://backend.example";
}
