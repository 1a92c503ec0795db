package com.zalrelio.marketplace.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of UtilModule.provideSharingUtil: every get() asks the module again, with fresh values from
 * its providers; any scoping is applied by whoever wraps it.
 */
public final class UtilModule_ProvideSharingUtilFactory implements Factory<SharingUtil> {
  private final UtilModule module;

  public UtilModule_ProvideSharingUtilFactory(UtilModule module) {
    this.module = module;
  }

  @Override
  public SharingUtil get() {
    return provideSharingUtil(module);
  }

  public static UtilModule_ProvideSharingUtilFactory create(UtilModule module) {
    return new UtilModule_ProvideSharingUtilFactory(module);
  }

  public static SharingUtil provideSharingUtil(UtilModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharingUtil());
  }
}
