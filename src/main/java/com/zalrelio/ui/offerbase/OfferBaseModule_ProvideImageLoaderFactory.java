/*
 * Dagger factory that supplies an ImageLoader by handing the Context from contextProvider to
 * OfferBaseModule.provideImageLoader.
 */
package com.zalrelio.ui.offerbase;

import android.content.Context;

import com.zalrelio.ui.image.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OfferBaseModule_ProvideImageLoaderFactory
  implements Factory<ImageLoader>
{
  private final OfferBaseModule module;
  private final Provider<Context> contextProvider;

  public OfferBaseModule_ProvideImageLoaderFactory(OfferBaseModule module, Provider<Context> contextProvider)
  {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Wraps a javax.inject.Provider via Providers.asDaggerProvider; the other overload takes a
   * Dagger Provider as is.
   */
  public static OfferBaseModule_ProvideImageLoaderFactory create(OfferBaseModule module, javax.inject.Provider<Context> contextProvider)
  {
    return new OfferBaseModule_ProvideImageLoaderFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static OfferBaseModule_ProvideImageLoaderFactory create(OfferBaseModule module, Provider<Context> contextProvider)
  {
    return new OfferBaseModule_ProvideImageLoaderFactory(module, contextProvider);
  }

  public static ImageLoader provideImageLoader(OfferBaseModule module, Context context)
  {
    // A null result from the module fails here with NullPointerException instead of reaching the
    // injection site.
    return (ImageLoader)Preconditions.checkNotNullFromProvides(module.provideImageLoader(context));
  }

  public ImageLoader get()
  {
    // Fetches a Context from the provider and calls the module on every get; this class keeps no
    // ImageLoader instance.
    return provideImageLoader(this.module, (Context)this.contextProvider.get());
  }
}
