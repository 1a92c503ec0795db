/*
 * Gives Hilt the constant true that registers KScanCameraViewModel's key; get and the static
 * provide both defer to KeyModule.provide.
 */
package com.zalrelio.kscan.ui.cart.camera;

import dagger.internal.Factory;

public final class KScanCameraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KScanCameraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KScanCameraViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on the first create call, so the instance is made only once,
   * and only when first needed.
   */
  private static final class InstanceHolder {
    static final KScanCameraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KScanCameraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
