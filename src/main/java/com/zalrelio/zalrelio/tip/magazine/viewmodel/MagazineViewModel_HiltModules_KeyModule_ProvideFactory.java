/*
 * Dagger factory for the key module's map entry. Both get and provide return KeyModule.provide(),
 * which is always true, and create hands out the one instance that InstanceHolder builds on first
 * use.
 */
package com.zalrelio.zalrelio.tip.magazine.viewmodel;

import dagger.internal.Factory;

public final class MagazineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MagazineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MagazineViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MagazineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MagazineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
