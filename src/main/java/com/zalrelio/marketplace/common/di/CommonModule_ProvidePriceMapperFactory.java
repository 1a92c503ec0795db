/*
 * Builds a PriceMapper from Android Resources through CommonModule.providePriceMapper. The
 * Resources come from a provider read inside get(), and the result passes a not-null check that
 * throws a NullPointerException on null.
 */
package com.zalrelio.marketplace.common.di;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommonModule_ProvidePriceMapperFactory implements Factory<PriceMapper> {
  private final CommonModule module;

  private final Provider<Resources> resourcesProvider;

  public CommonModule_ProvidePriceMapperFactory(CommonModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PriceMapper get() {
    // Because Resources are fetched at call time rather than at construction, each mapper gets
    // whatever the provider yields at that moment.
    return providePriceMapper(module, resourcesProvider.get());
  }

  public static CommonModule_ProvidePriceMapperFactory create(CommonModule module,
      javax.inject.Provider<Resources> resourcesProvider) {
    // Adapts the javax.inject provider so the constructor only ever stores a dagger.internal
    // Provider.
    return new CommonModule_ProvidePriceMapperFactory(module, Providers.asDaggerProvider(resourcesProvider));
  }

  public static CommonModule_ProvidePriceMapperFactory create(CommonModule module,
      Provider<Resources> resourcesProvider) {
    return new CommonModule_ProvidePriceMapperFactory(module, resourcesProvider);
  }

  public static PriceMapper providePriceMapper(CommonModule instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.providePriceMapper(resources));
  }
}
