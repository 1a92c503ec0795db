/*
 * Assembles the WishlistRepository from four inputs: a WishlistFetcher, AccountData, a
 * RemoteLogger and a WishlistResponseMapper, all handed to
 * WishlistDataModule.provideWishlistRepository. The fetcher and the response mapper are the same
 * types that the other data factories in this package produce, from a MarketplaceApi and an
 * OfferResponseMapper. That makes this repository the point where those two chains meet. The
 * use-case factories in the domain package in turn take a WishlistRepository.
 */
package com.zalrelio.marketplace.wishlist.data;

import com.zalrelio.common.account.AccountData;
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository;
import com.zalrelio.marketplace.wishlist.network.WishlistFetcher;
import com.zalrelio.util.logging.RemoteLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDataModule_ProvideWishlistRepositoryFactory implements Factory<WishlistRepository> {
  private final WishlistDataModule module;

  private final Provider<WishlistFetcher> wishlistFetcherProvider;

  private final Provider<AccountData> accountDataProvider;

  private final Provider<RemoteLogger> loggerProvider;

  private final Provider<WishlistResponseMapper> wishlistResponseMapperProvider;

  public WishlistDataModule_ProvideWishlistRepositoryFactory(WishlistDataModule module,
      Provider<WishlistFetcher> wishlistFetcherProvider,
      Provider<AccountData> accountDataProvider, Provider<RemoteLogger> loggerProvider,
      Provider<WishlistResponseMapper> wishlistResponseMapperProvider) {
    this.module = module;
    this.wishlistFetcherProvider = wishlistFetcherProvider;
    this.accountDataProvider = accountDataProvider;
    this.loggerProvider = loggerProvider;
    this.wishlistResponseMapperProvider = wishlistResponseMapperProvider;
  }

  @Override
  public WishlistRepository get() {
    // The providers are resolved left to right, starting with the fetcher, on every call. If one
    // of them throws, the call ends before the module method runs and before the later providers
    // are asked.
    return provideWishlistRepository(module, wishlistFetcherProvider.get(), accountDataProvider.get(), loggerProvider.get(), wishlistResponseMapperProvider.get());
  }

  public static WishlistDataModule_ProvideWishlistRepositoryFactory create(
      WishlistDataModule module, Provider<WishlistFetcher> wishlistFetcherProvider,
      Provider<AccountData> accountDataProvider, Provider<RemoteLogger> loggerProvider,
      Provider<WishlistResponseMapper> wishlistResponseMapperProvider) {
    return new WishlistDataModule_ProvideWishlistRepositoryFactory(module, wishlistFetcherProvider, accountDataProvider, loggerProvider, wishlistResponseMapperProvider);
  }

  public static WishlistRepository provideWishlistRepository(WishlistDataModule module,
      WishlistFetcher wishlistFetcher, AccountData accountData, RemoteLogger logger,
      WishlistResponseMapper wishlistResponseMapper) {
    // The module's result is checked for null, so a missing repository fails here with a
    // NullPointerException instead of failing later in a use case.
    return Preconditions.checkNotNullFromProvides(module.provideWishlistRepository(wishlistFetcher, accountData, logger, wishlistResponseMapper));
  }
}
