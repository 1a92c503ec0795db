/*
 * Wraps UtilsModule's provideDataProvider, whose return type is DateProvider, as a Dagger Factory;
 * get delegates to the static method with the stored module.
 */
package com.zalrelio.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideDataProviderFactory implements Factory<DateProvider> {
  private final UtilsModule module;

  public UtilsModule_ProvideDataProviderFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public DateProvider get() {
    return provideDataProvider(module);
  }

  public static UtilsModule_ProvideDataProviderFactory create(UtilsModule module) {
    return new UtilsModule_ProvideDataProviderFactory(module);
  }

  public static DateProvider provideDataProvider(UtilsModule instance) {
    // The module call runs on every get, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataProvider());
  }
}
