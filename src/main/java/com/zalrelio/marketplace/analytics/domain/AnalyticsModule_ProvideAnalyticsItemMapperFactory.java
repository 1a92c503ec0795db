/*
 * Supplies an AnalyticsItemMapper built from a CategoryMapper and a FbkResponseMapper, each pulled
 * from its own provider and passed to AnalyticsModule.provideAnalyticsItemMapper. The constructor
 * stores both providers, and they are resolved only when get() runs. The static provide method
 * makes the module call and checks its result for null. Both create overloads take the module and
 * the two providers in the same order as the constructor.
 */
package com.zalrelio.marketplace.analytics.domain;

import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper;
import com.zalrelio.marketplace.common.product.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AnalyticsModule_ProvideAnalyticsItemMapperFactory implements Factory<AnalyticsItemMapper> {
  private final AnalyticsModule module;

  private final Provider<CategoryMapper> categoryMapperProvider;

  private final Provider<FbkResponseMapper> fbkResponseMapperProvider;

  public AnalyticsModule_ProvideAnalyticsItemMapperFactory(AnalyticsModule module,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<FbkResponseMapper> fbkResponseMapperProvider) {
    this.module = module;
    this.categoryMapperProvider = categoryMapperProvider;
    this.fbkResponseMapperProvider = fbkResponseMapperProvider;
  }

  @Override
  public AnalyticsItemMapper get() {
    // Java evaluates arguments left to right, so the CategoryMapper provider is queried before the
    // FbkResponseMapper provider. If the first throws, the second is never asked.
    return provideAnalyticsItemMapper(module, categoryMapperProvider.get(), fbkResponseMapperProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsItemMapperFactory create(AnalyticsModule module,
      javax.inject.Provider<CategoryMapper> categoryMapperProvider,
      javax.inject.Provider<FbkResponseMapper> fbkResponseMapperProvider) {
    // Each javax.inject.Provider is adapted separately to Dagger's Provider type before it reaches
    // the constructor.
    return new AnalyticsModule_ProvideAnalyticsItemMapperFactory(module, Providers.asDaggerProvider(categoryMapperProvider), Providers.asDaggerProvider(fbkResponseMapperProvider));
  }

  public static AnalyticsModule_ProvideAnalyticsItemMapperFactory create(AnalyticsModule module,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<FbkResponseMapper> fbkResponseMapperProvider) {
    return new AnalyticsModule_ProvideAnalyticsItemMapperFactory(module, categoryMapperProvider, fbkResponseMapperProvider);
  }

  public static AnalyticsItemMapper provideAnalyticsItemMapper(AnalyticsModule instance,
      CategoryMapper categoryMapper, FbkResponseMapper fbkResponseMapper) {
    // The result is checked for null, and a null mapper from the module method raises
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsItemMapper(categoryMapper, fbkResponseMapper));
  }
}
