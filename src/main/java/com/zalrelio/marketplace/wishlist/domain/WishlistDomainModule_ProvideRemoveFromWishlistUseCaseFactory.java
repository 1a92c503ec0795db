/*
 * Creates the RemoveFromWishlistUseCase from a WishlistRepository and Analytics via
 * WishlistDomainModule.provideRemoveFromWishlistUseCase. It takes the same inputs as the add use
 * case. Together with the add use case, it is passed into the update use case.
 */
package com.zalrelio.marketplace.wishlist.domain;

import com.zalrelio.marketplace.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDomainModule_ProvideRemoveFromWishlistUseCaseFactory implements Factory<RemoveFromWishlistUseCase> {
  private final WishlistDomainModule module;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public WishlistDomainModule_ProvideRemoveFromWishlistUseCaseFactory(WishlistDomainModule module,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoveFromWishlistUseCase get() {
    // The repository is resolved first and analytics second on each call. If either provider
    // throws, the module method is not reached.
    return provideRemoveFromWishlistUseCase(module, wishlistRepositoryProvider.get(), analyticsProvider.get());
  }

  public static WishlistDomainModule_ProvideRemoveFromWishlistUseCaseFactory create(
      WishlistDomainModule module, Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new WishlistDomainModule_ProvideRemoveFromWishlistUseCaseFactory(module, wishlistRepositoryProvider, analyticsProvider);
  }

  public static RemoveFromWishlistUseCase provideRemoveFromWishlistUseCase(
      WishlistDomainModule module, WishlistRepository wishlistRepository, Analytics analytics) {
    // A null result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRemoveFromWishlistUseCase(wishlistRepository, analytics));
  }
}
