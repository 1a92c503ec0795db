package com.zalrelio.kscan.ui.cart.camera;

public final class KScanCameraViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of KScanCameraViewModel.
   */
  public static String lazyClassKeyName = "com.zalrelio.kscan.ui.cart.camera.KScanCameraViewModel";

  static KScanCameraViewModel keepFieldType;
}
