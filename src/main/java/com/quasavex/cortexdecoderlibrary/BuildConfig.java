package com.quasavex.cortexdecoderlibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.quasavex.cortexdecoderlibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "edk";
  public static final String VERSION_NAME = "4.7.1";
  public static final String LICENSE_TYPE = "EDK";
  public static final String[] TEXT_RECO_FORMATS = {""};
  public static final boolean SUPPORTS_MRZ = false;
}
