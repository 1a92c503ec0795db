/*
 * Hands Hilt the constant true stored for CrateOverlayViewViewModel's key; get and provide both
 * delegate to KeyModule.provide.
 */
package com.zalrelio.mss.ui.crateoverlay;

import dagger.internal.Factory;

public final class CrateOverlayViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CrateOverlayViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrateOverlayViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on the first create() call; JVM class initialization makes this lazy single instance
   * thread-safe.
   */
  private static final class InstanceHolder {
    static final CrateOverlayViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrateOverlayViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
