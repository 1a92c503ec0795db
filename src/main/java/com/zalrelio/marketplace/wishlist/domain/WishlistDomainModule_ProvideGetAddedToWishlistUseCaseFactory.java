/*
 * Builds the GetAddedToWishlistUseCase from the WishlistRepository alone, through
 * WishlistDomainModule.provideGetAddedToWishlistUseCase. The repository provider is held
 * unresolved until get runs.
 */
package com.zalrelio.marketplace.wishlist.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDomainModule_ProvideGetAddedToWishlistUseCaseFactory implements Factory<GetAddedToWishlistUseCase> {
  private final WishlistDomainModule module;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  public WishlistDomainModule_ProvideGetAddedToWishlistUseCaseFactory(WishlistDomainModule module,
      Provider<WishlistRepository> wishlistRepositoryProvider) {
    this.module = module;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
  }

  @Override
  public GetAddedToWishlistUseCase get() {
    // Each call resolves the repository again and asks the module for a use case again.
    return provideGetAddedToWishlistUseCase(module, wishlistRepositoryProvider.get());
  }

  public static WishlistDomainModule_ProvideGetAddedToWishlistUseCaseFactory create(
      WishlistDomainModule module, Provider<WishlistRepository> wishlistRepositoryProvider) {
    return new WishlistDomainModule_ProvideGetAddedToWishlistUseCaseFactory(module, wishlistRepositoryProvider);
  }

  public static GetAddedToWishlistUseCase provideGetAddedToWishlistUseCase(
      WishlistDomainModule module, WishlistRepository wishlistRepository) {
    // A null returned by the module causes a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(module.provideGetAddedToWishlistUseCase(wishlistRepository));
  }
}
