/*
 * Holds LeafletViewModel's name as a string for BindsModule's lazy class key, while keepFieldType
 * references the type itself.
 */
package com.zalrelio.zalrelio.tip.leaflet.viewModel;

public final class LeafletViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.zalrelio.zalrelio.tip.leaflet.viewModel.LeafletViewModel";

  static LeafletViewModel keepFieldType;
}
