/*
 * Supplies a BrandMapper to Dagger's object graph by taking an AnalyticsItemMapper from its
 * provider and passing it to BrandDataModule.provideBrandMapper. The factory keeps no result, so
 * every get() call runs the module method again.
 */
package com.zalrelio.marketplace.brand.data;

import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrandDataModule_ProvideBrandMapperFactory implements Factory<BrandMapper> {
  private final BrandDataModule module;

  private final Provider<AnalyticsItemMapper> analyticsItemMapperProvider;

  public BrandDataModule_ProvideBrandMapperFactory(BrandDataModule module,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider) {
    this.module = module;
    this.analyticsItemMapperProvider = analyticsItemMapperProvider;
  }

  @Override
  public BrandMapper get() {
    // The analytics mapper is resolved when get() runs, not when the factory is built, so the
    // dependency is only fetched once a BrandMapper is actually requested.
    return provideBrandMapper(module, analyticsItemMapperProvider.get());
  }

  public static BrandDataModule_ProvideBrandMapperFactory create(BrandDataModule module,
      javax.inject.Provider<AnalyticsItemMapper> analyticsItemMapperProvider) {
    return new BrandDataModule_ProvideBrandMapperFactory(module, Providers.asDaggerProvider(analyticsItemMapperProvider));
  }

  public static BrandDataModule_ProvideBrandMapperFactory create(BrandDataModule module,
      Provider<AnalyticsItemMapper> analyticsItemMapperProvider) {
    return new BrandDataModule_ProvideBrandMapperFactory(module, analyticsItemMapperProvider);
  }

  public static BrandMapper provideBrandMapper(BrandDataModule instance,
      AnalyticsItemMapper analyticsItemMapper) {
    // Throws NullPointerException if the module method returns null, because a provided binding
    // may not be null.
    return Preconditions.checkNotNullFromProvides(instance.provideBrandMapper(analyticsItemMapper));
  }
}
