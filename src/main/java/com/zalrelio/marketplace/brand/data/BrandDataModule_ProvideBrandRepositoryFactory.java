/*
 * Builds a BrandRepository for Dagger by resolving a MarketplaceApi and a BrandMapper from their
 * providers and handing both to BrandDataModule.provideBrandRepository. Each get() resolves both
 * providers again and reruns the module method. Nothing here is cached, so any single-instance
 * behaviour depends on how the providers passed in are wrapped.
 */
package com.zalrelio.marketplace.brand.data;

import com.zalrelio.marketplace.brand.domain.BrandRepository;
import com.zalrelio.marketplace.network.service.MarketplaceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrandDataModule_ProvideBrandRepositoryFactory implements Factory<BrandRepository> {
  private final BrandDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  private final Provider<BrandMapper> brandMapperProvider;

  public BrandDataModule_ProvideBrandRepositoryFactory(BrandDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider, Provider<BrandMapper> brandMapperProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
    this.brandMapperProvider = brandMapperProvider;
  }

  @Override
  public BrandRepository get() {
    // The API is resolved before the mapper, matching the order of the module method's parameters,
    // and both are fetched on every call.
    return provideBrandRepository(module, marketplaceApiProvider.get(), brandMapperProvider.get());
  }

  public static BrandDataModule_ProvideBrandRepositoryFactory create(BrandDataModule module,
      javax.inject.Provider<MarketplaceApi> marketplaceApiProvider,
      javax.inject.Provider<BrandMapper> brandMapperProvider) {
    // Adapts the javax.inject providers with Providers.asDaggerProvider so the instance stores
    // only dagger.internal.Provider fields. The other overload skips this wrapping.
    return new BrandDataModule_ProvideBrandRepositoryFactory(module, Providers.asDaggerProvider(marketplaceApiProvider), Providers.asDaggerProvider(brandMapperProvider));
  }

  public static BrandDataModule_ProvideBrandRepositoryFactory create(BrandDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider, Provider<BrandMapper> brandMapperProvider) {
    return new BrandDataModule_ProvideBrandRepositoryFactory(module, marketplaceApiProvider, brandMapperProvider);
  }

  public static BrandRepository provideBrandRepository(BrandDataModule instance,
      MarketplaceApi marketplaceApi, BrandMapper brandMapper) {
    // A null return from the module method raises NullPointerException here rather than reaching
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideBrandRepository(marketplaceApi, brandMapper));
  }
}
