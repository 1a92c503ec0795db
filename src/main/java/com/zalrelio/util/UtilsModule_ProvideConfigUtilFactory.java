/*
 * Exposes UtilsModule's provideConfigUtil as a Dagger Factory; each get call asks the held module
 * again, with no caching in this class.
 */
package com.zalrelio.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideConfigUtilFactory implements Factory<ConfigUtil> {
  private final UtilsModule module;

  public UtilsModule_ProvideConfigUtilFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ConfigUtil get() {
    return provideConfigUtil(module);
  }

  public static UtilsModule_ProvideConfigUtilFactory create(UtilsModule module) {
    return new UtilsModule_ProvideConfigUtilFactory(module);
  }

  public static ConfigUtil provideConfigUtil(UtilsModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // ConfigUtil.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigUtil());
  }
}
