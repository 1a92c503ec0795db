/*
 * Supplies MSSConfig from MSSModule.provideMSSConfig; get() calls the static provide method with
 * the stored module each time.
 */
package com.zalrelio.mss.di;

import com.zalrelio.mss.MSSConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MSSModule_ProvideMSSConfigFactory implements Factory<MSSConfig> {
  private final MSSModule module;

  public MSSModule_ProvideMSSConfigFactory(MSSModule module) {
    this.module = module;
  }

  @Override
  public MSSConfig get() {
    return provideMSSConfig(module);
  }

  public static MSSModule_ProvideMSSConfigFactory create(MSSModule module) {
    return new MSSModule_ProvideMSSConfigFactory(module);
  }

  public static MSSConfig provideMSSConfig(MSSModule instance) {
    // If the module returns a null config, Preconditions.checkNotNullFromProvides throws instead
    // of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideMSSConfig());
  }
}
