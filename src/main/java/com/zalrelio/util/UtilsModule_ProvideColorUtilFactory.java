/*
 * Adapts UtilsModule's provideColorUtil method to Dagger's Factory interface; get forwards to the
 * static helper, which calls the module on each request.
 */
package com.zalrelio.util;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsModule_ProvideColorUtilFactory implements Factory<ColorUtil> {
  private final UtilsModule module;

  public UtilsModule_ProvideColorUtilFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public ColorUtil get() {
    return provideColorUtil(module);
  }

  public static UtilsModule_ProvideColorUtilFactory create(UtilsModule module) {
    return new UtilsModule_ProvideColorUtilFactory(module);
  }

  public static ColorUtil provideColorUtil(UtilsModule instance) {
    // A null result from the module is rejected with a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.provideColorUtil());
  }
}
