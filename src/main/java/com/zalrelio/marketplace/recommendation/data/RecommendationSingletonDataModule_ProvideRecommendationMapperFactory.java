/*
 * Builds the RecommendationMapper, the same type that the repository factory casts its
 * recommendationMapperProvider value to, by collecting eight mapper dependencies and handing them
 * to the module's provideRecommendationMapper. get() fetches one value from each provider, casts
 * it and routes the call through the static provideRecommendationMapper, which adds a null check
 * on the result. The create overloads accept either javax.inject or Dagger providers and differ
 * only in whether they wrap them. The factory keeps no result, so each get() builds through the
 * module again with whatever the providers return on that call.
 */
package com.zalrelio.marketplace.recommendation.data;

import com.zalrelio.marketplace.analytics.AnalyticsItemMapper;
import com.zalrelio.marketplace.common.coupon.data.CouponResponseMapper;
import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper;
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper;
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper;
import com.zalrelio.marketplace.common.product.CategoryMapper;
import com.zalrelio.marketplace.common.product.ProductImageMapper;
import com.zalrelio.marketplace.common.product.data.ProductResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendationSingletonDataModule_ProvideRecommendationMapperFactory implements Factory<RecommendationMapper> {
  /**
   * The module is used for every get() call and is never replaced.
   */
  private final RecommendationSingletonDataModule module;

  /**
   * The eight providers are raw Provider fields whose types are set only by the casts in get().
   */
  private final Provider categoryMapperProvider;

  private final Provider energyMapperProvider;

  private final Provider productImageMapperProvider;

  private final Provider fbkResponseMapperProvider;

  private final Provider analyticsItemMapperProvider;

  private final Provider offerResponseMapperProvider;

  private final Provider productResponseMapperProvider;

  private final Provider couponResponseMapperProvider;

  /**
   * All eight parameters share the raw Provider type, so two swapped arguments still compile and
   * only fail with ClassCastException when get() casts them.
   */
  public RecommendationSingletonDataModule_ProvideRecommendationMapperFactory(
      RecommendationSingletonDataModule module, Provider categoryMapperProvider,
      Provider energyMapperProvider, Provider productImageMapperProvider,
      Provider fbkResponseMapperProvider, Provider analyticsItemMapperProvider,
      Provider offerResponseMapperProvider, Provider productResponseMapperProvider,
      Provider couponResponseMapperProvider) {
    this.module = module;
    this.categoryMapperProvider = categoryMapperProvider;
    this.energyMapperProvider = energyMapperProvider;
    this.productImageMapperProvider = productImageMapperProvider;
    this.fbkResponseMapperProvider = fbkResponseMapperProvider;
    this.analyticsItemMapperProvider = analyticsItemMapperProvider;
    this.offerResponseMapperProvider = offerResponseMapperProvider;
    this.productResponseMapperProvider = productResponseMapperProvider;
    this.couponResponseMapperProvider = couponResponseMapperProvider;
  }

  @Override
  public RecommendationMapper get() {
    // The providers are called left to right, from the category mapper to the coupon mapper; an
    // exception in one stops the rest, and no value from an earlier get() is reused.
    return provideRecommendationMapper(module, (CategoryMapper) categoryMapperProvider.get(),
        (EnergyMapper) energyMapperProvider.get(), (ProductImageMapper) productImageMapperProvider.get(),
        (FbkResponseMapper) fbkResponseMapperProvider.get(), (AnalyticsItemMapper) analyticsItemMapperProvider.get(),
        (OfferResponseMapper) offerResponseMapperProvider.get(), (ProductResponseMapper) productResponseMapperProvider.get(),
        (CouponResponseMapper) couponResponseMapperProvider.get());
  }

  public static RecommendationSingletonDataModule_ProvideRecommendationMapperFactory create(
      RecommendationSingletonDataModule module, javax.inject.Provider categoryMapperProvider,
      javax.inject.Provider energyMapperProvider, javax.inject.Provider productImageMapperProvider,
      javax.inject.Provider fbkResponseMapperProvider,
      javax.inject.Provider analyticsItemMapperProvider, javax.inject.Provider offerResponseMapperProvider,
      javax.inject.Provider productResponseMapperProvider,
      javax.inject.Provider couponResponseMapperProvider) {
    // Every javax.inject provider passes through Providers.asDaggerProvider, so the stored fields
    // always hold Dagger providers.
    return new RecommendationSingletonDataModule_ProvideRecommendationMapperFactory(module, Providers.asDaggerProvider(categoryMapperProvider), Providers.asDaggerProvider(energyMapperProvider), Providers.asDaggerProvider(productImageMapperProvider), Providers.asDaggerProvider(fbkResponseMapperProvider), Providers.asDaggerProvider(analyticsItemMapperProvider), Providers.asDaggerProvider(offerResponseMapperProvider), Providers.asDaggerProvider(productResponseMapperProvider), Providers.asDaggerProvider(couponResponseMapperProvider));
  }

  public static RecommendationSingletonDataModule_ProvideRecommendationMapperFactory create(
      RecommendationSingletonDataModule module, Provider categoryMapperProvider,
      Provider energyMapperProvider, Provider productImageMapperProvider,
      Provider fbkResponseMapperProvider, Provider analyticsItemMapperProvider,
      Provider offerResponseMapperProvider, Provider productResponseMapperProvider,
      Provider couponResponseMapperProvider) {
    // Dagger providers are stored as given, with no adapter around them.
    return new RecommendationSingletonDataModule_ProvideRecommendationMapperFactory(module, categoryMapperProvider, energyMapperProvider, productImageMapperProvider, fbkResponseMapperProvider, analyticsItemMapperProvider, offerResponseMapperProvider, productResponseMapperProvider, couponResponseMapperProvider);
  }

  public static RecommendationMapper provideRecommendationMapper(
      RecommendationSingletonDataModule instance, CategoryMapper categoryMapper,
      EnergyMapper energyMapper, ProductImageMapper productImageMapper,
      FbkResponseMapper fbkResponseMapper, AnalyticsItemMapper analyticsItemMapper,
      OfferResponseMapper offerResponseMapper, ProductResponseMapper productResponseMapper,
      CouponResponseMapper couponResponseMapper) {
    // A null return from the module becomes a NullPointerException here rather than a null mapper
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationMapper(categoryMapper, energyMapper, productImageMapper, fbkResponseMapper, analyticsItemMapper, offerResponseMapper, productResponseMapper, couponResponseMapper));
  }
}
