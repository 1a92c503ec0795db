/*
 * Dagger factory that supplies the MssViewModel key string from
 * MssViewModel_HiltModules.KeyModule, checked to be non-null.
 */
package com.zalrelio.zalrelio.homescreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class MssViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MssViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so the holder class creates one shared instance on first use and
    // create returns it every time.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MssViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MssViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MssViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
