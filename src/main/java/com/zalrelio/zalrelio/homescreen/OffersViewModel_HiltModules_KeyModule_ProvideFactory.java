/*
 * Dagger factory that supplies the OffersViewModel key string from
 * OffersViewModel_HiltModules.KeyModule, checked to be non-null on each call.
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
public final class OffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OffersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // get() and this static method return the same string; checkNotNullFromProvides throws if
  // KeyModule.provide() returns null.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OffersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
