package com.zalrelio.kscan.ui.cart.overlays;

public final class PreparingOverlayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of PreparingOverlayViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.kscan.ui.cart.overlays.PreparingOverlayViewModel";

  static PreparingOverlayViewModel keepFieldType;
}
