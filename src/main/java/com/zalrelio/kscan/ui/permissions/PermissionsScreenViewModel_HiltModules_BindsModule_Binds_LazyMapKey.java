package com.zalrelio.kscan.ui.permissions;

public final class PermissionsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of PermissionsScreenViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.kscan.ui.permissions.PermissionsScreenViewModel";

  static PermissionsScreenViewModel keepFieldType;
}
