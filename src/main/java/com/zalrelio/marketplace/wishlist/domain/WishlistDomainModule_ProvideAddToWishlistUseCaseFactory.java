/*
 * Creates the AddToWishlistUseCase from a WishlistRepository and an Analytics instance via
 * WishlistDomainModule.provideAddToWishlistUseCase. The same pair of inputs feeds the remove use
 * case, and both use cases are in turn the inputs of the update use case. Asking for the update
 * use case therefore also resolves this factory's dependencies.
 */
package com.zalrelio.marketplace.wishlist.domain;

import com.zalrelio.marketplace.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDomainModule_ProvideAddToWishlistUseCaseFactory implements Factory<AddToWishlistUseCase> {
  private final WishlistDomainModule module;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public WishlistDomainModule_ProvideAddToWishlistUseCaseFactory(WishlistDomainModule module,
      Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddToWishlistUseCase get() {
    // The repository is resolved before analytics on every call; nothing is kept between calls.
    return provideAddToWishlistUseCase(module, wishlistRepositoryProvider.get(), analyticsProvider.get());
  }

  public static WishlistDomainModule_ProvideAddToWishlistUseCaseFactory create(
      WishlistDomainModule module, Provider<WishlistRepository> wishlistRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    return new WishlistDomainModule_ProvideAddToWishlistUseCaseFactory(module, wishlistRepositoryProvider, analyticsProvider);
  }

  public static AddToWishlistUseCase provideAddToWishlistUseCase(WishlistDomainModule module,
      WishlistRepository wishlistRepository, Analytics analytics) {
    // A null result from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAddToWishlistUseCase(wishlistRepository, analytics));
  }
}
