package com.zalrelio.marketplace.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of UtilModule.provideSettingsWrapper: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class UtilModule_ProvideSettingsWrapperFactory implements Factory<SettingsWrapper> {
  private final UtilModule module;

  public UtilModule_ProvideSettingsWrapperFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public SettingsWrapper get() {
    return provideSettingsWrapper(module);
  }

  public static UtilModule_ProvideSettingsWrapperFactory create(UtilModule module) {
    return new UtilModule_ProvideSettingsWrapperFactory(module);
  }

  public static SettingsWrapper provideSettingsWrapper(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsWrapper());
  }
}
