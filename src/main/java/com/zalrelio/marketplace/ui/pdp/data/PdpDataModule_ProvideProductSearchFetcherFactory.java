/*
 * Turns a MarketplaceApi into a ProductSearchFetcher by taking the API from its provider and
 * passing it to the module's provideProductSearchFetcher. The module instance is fixed at
 * construction, so every fetcher this factory yields comes from the same module object.
 */
package com.zalrelio.marketplace.ui.pdp.data;

import com.zalrelio.marketplace.network.service.MarketplaceApi;
import com.zalrelio.marketplace.network.service.ProductSearchFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PdpDataModule_ProvideProductSearchFetcherFactory implements Factory<ProductSearchFetcher> {
  private final PdpDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  public PdpDataModule_ProvideProductSearchFetcherFactory(PdpDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
  }

  @Override
  public ProductSearchFetcher get() {
    return provideProductSearchFetcher(module, marketplaceApiProvider.get());
  }

  public static PdpDataModule_ProvideProductSearchFetcherFactory create(PdpDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider) {
    return new PdpDataModule_ProvideProductSearchFetcherFactory(module, marketplaceApiProvider);
  }

  /**
   * Static entry point that skips the provider; the module's result must be non-null or a
   * NullPointerException is thrown.
   */
  public static ProductSearchFetcher provideProductSearchFetcher(PdpDataModule instance,
      MarketplaceApi marketplaceApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductSearchFetcher(marketplaceApi));
  }
}
