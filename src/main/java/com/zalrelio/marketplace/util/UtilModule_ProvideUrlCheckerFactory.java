package com.zalrelio.marketplace.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of UtilModule.provideUrlChecker: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class UtilModule_ProvideUrlCheckerFactory implements Factory<UrlChecker> {
  private final UtilModule module;

  public UtilModule_ProvideUrlCheckerFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public UrlChecker get() {
    return provideUrlChecker(module);
  }

  public static UtilModule_ProvideUrlCheckerFactory create(UtilModule module) {
    return new UtilModule_ProvideUrlCheckerFactory(module);
  }

  public static UrlChecker provideUrlChecker(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUrlChecker());
  }
}
