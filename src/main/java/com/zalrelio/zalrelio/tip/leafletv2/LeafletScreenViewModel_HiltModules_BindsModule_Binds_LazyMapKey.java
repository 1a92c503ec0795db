/*
 * Holds LeafletScreenViewModel's name as a string for BindsModule's lazy class key; keepFieldType
 * references the type.
 */
package com.zalrelio.zalrelio.tip.leafletv2;

public final class LeafletScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrelio.zalrelio.tip.leafletv2.LeafletScreenViewModel";

  static LeafletScreenViewModel keepFieldType;
}
