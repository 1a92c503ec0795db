/*
 * Returns the constant true for the map entry that marks KScanViewModel as one Hilt can build; get
 * and provide both forward to KeyModule.provide, and create always hands out one shared instance.
 */
package com.zalrelio.kscan.ui;

import dagger.internal.Factory;

public final class KScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static KScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return KScanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final KScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
