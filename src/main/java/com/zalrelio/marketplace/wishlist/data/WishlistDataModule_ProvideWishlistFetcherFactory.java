/*
 * Builds the WishlistFetcher by passing a MarketplaceApi to
 * WishlistDataModule.provideWishlistFetcher. The API provider is stored at construction and is
 * only resolved inside get, once for each call.
 */
package com.zalrelio.marketplace.wishlist.data;

import com.zalrelio.marketplace.network.service.MarketplaceApi;
import com.zalrelio.marketplace.wishlist.network.WishlistFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDataModule_ProvideWishlistFetcherFactory implements Factory<WishlistFetcher> {
  private final WishlistDataModule module;

  private final Provider<MarketplaceApi> marketplaceApiProvider;

  public WishlistDataModule_ProvideWishlistFetcherFactory(WishlistDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider) {
    this.module = module;
    this.marketplaceApiProvider = marketplaceApiProvider;
  }

  @Override
  public WishlistFetcher get() {
    // No fetcher is cached, so repeated calls go back to the provider and the module each time.
    return provideWishlistFetcher(module, marketplaceApiProvider.get());
  }

  public static WishlistDataModule_ProvideWishlistFetcherFactory create(WishlistDataModule module,
      Provider<MarketplaceApi> marketplaceApiProvider) {
    return new WishlistDataModule_ProvideWishlistFetcherFactory(module, marketplaceApiProvider);
  }

  public static WishlistFetcher provideWishlistFetcher(WishlistDataModule module,
      MarketplaceApi marketplaceApi) {
    // A null from the module is turned into a NullPointerException rather than being injected
    // downstream.
    return Preconditions.checkNotNullFromProvides(module.provideWishlistFetcher(marketplaceApi));
  }
}
