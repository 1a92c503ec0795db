/*
 * Wraps the key module's constant provide method as a Factory<Boolean>. A single shared instance
 * serves every caller; the holder class creates it lazily the first time create() is used.
 */
package com.zalrelio.marketplace.search.ui.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalRankingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LegalRankingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // The primitive true is autoboxed, so the null check cannot fail.
    return Preconditions.checkNotNullFromProvides(LegalRankingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LegalRankingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LegalRankingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
