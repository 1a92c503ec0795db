/*
 * Supplies the constant true marker for MSScanningViewModel's key binding through one shared
 * factory instance.
 */
package com.zalrelio.mss.ui.scanning;

import dagger.internal.Factory;

public final class MSScanningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MSScanningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialized on first access, so one instance is created lazily
    // and then reused.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MSScanningViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MSScanningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MSScanningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
