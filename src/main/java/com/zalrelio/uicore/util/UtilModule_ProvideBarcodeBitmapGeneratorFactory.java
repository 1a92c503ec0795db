/*
 * Dagger factory that yields a BarcodeBitmapGenerator by calling the UtilModule method with a
 * context taken from the provider. The two create overloads differ only in accepting a
 * javax.inject or a Dagger provider, and the first adapts it. get fetches the context on every
 * call and passes through the static provide method.
 */
package com.zalrelio.uicore.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilModule_ProvideBarcodeBitmapGeneratorFactory implements Factory<BarcodeBitmapGenerator> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public static UtilModule_ProvideBarcodeBitmapGeneratorFactory create(UtilModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new UtilModule_ProvideBarcodeBitmapGeneratorFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static UtilModule_ProvideBarcodeBitmapGeneratorFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideBarcodeBitmapGeneratorFactory(module, contextProvider);
  }

  @Override
  public BarcodeBitmapGenerator get() {
    return provideBarcodeBitmapGenerator(module, contextProvider.get());
  }

  public UtilModule_ProvideBarcodeBitmapGeneratorFactory(UtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BarcodeBitmapGenerator provideBarcodeBitmapGenerator(UtilModule instance,
      Context context) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBarcodeBitmapGenerator(context));
  }
}
