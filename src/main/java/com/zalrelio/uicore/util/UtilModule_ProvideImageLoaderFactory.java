/*
 * Dagger factory that yields an ImageLoader from the UtilModule method, fetching the context from
 * the provider on each get call. The create overloads accept either a javax.inject or a Dagger
 * provider, adapting the former.
 */
package com.zalrelio.uicore.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public static UtilModule_ProvideImageLoaderFactory create(UtilModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new UtilModule_ProvideImageLoaderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static UtilModule_ProvideImageLoaderFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideImageLoaderFactory(module, contextProvider);
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module, contextProvider.get());
  }

  public UtilModule_ProvideImageLoaderFactory(UtilModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ImageLoader provideImageLoader(UtilModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(context));
  }
}
