/*
 * Supplies an OffersFetcher built around a MarketplaceApi through the module's
 * provideOffersFetcher method. The API client is pulled from its provider on each get() call. The
 * resulting fetcher is one of the two inputs the OffersRepository factory needs.
 */
package com.zalrelio.marketplace.offer.data.di;

import com.zalrelio.marketplace.network.service.MarketplaceApi;
import com.zalrelio.marketplace.offer.data.OffersFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferDataModule_ProvideOffersFetcherFactory implements Factory<OffersFetcher> {
  private final OfferDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  public OfferDataModule_ProvideOffersFetcherFactory(OfferDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
  }

  @Override
  public OffersFetcher get() {
    // No instance is cached, so repeated get() calls produce repeated module calls.
    return provideOffersFetcher(module, marketplaceApiProvider.get());
  }

  public static OfferDataModule_ProvideOffersFetcherFactory create(OfferDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider) {
    return new OfferDataModule_ProvideOffersFetcherFactory(module, marketplaceApiProvider);
  }

  public static OffersFetcher provideOffersFetcher(OfferDataModule instance,
      MarketplaceApi marketplaceApi) {
    // The module's result is checked for null, and a null raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOffersFetcher(marketplaceApi));
  }
}
