/*
 * Holds LeafletScreenViewModel's name as a string for KeyModule's lazy class key; keepFieldType
 * references the type.
 */
package com.zalrelio.zalrelio.tip.leafletv2;

public final class LeafletScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrelio.zalrelio.tip.leafletv2.LeafletScreenViewModel";

  static LeafletScreenViewModel keepFieldType;
}
