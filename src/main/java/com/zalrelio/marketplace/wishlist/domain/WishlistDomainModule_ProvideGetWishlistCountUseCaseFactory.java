/*
 * Supplies the GetWishlistCountUseCase by passing the WishlistRepository to
 * WishlistDomainModule.provideGetWishlistCountUseCase. Only the repository is needed, and it is
 * taken from its provider when get is called.
 */
package com.zalrelio.marketplace.wishlist.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDomainModule_ProvideGetWishlistCountUseCaseFactory implements Factory<GetWishlistCountUseCase> {
  private final WishlistDomainModule module;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  public WishlistDomainModule_ProvideGetWishlistCountUseCaseFactory(WishlistDomainModule module,
      Provider<WishlistRepository> wishlistRepositoryProvider) {
    this.module = module;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
  }

  @Override
  public GetWishlistCountUseCase get() {
    // Nothing is cached; each call goes through the provider and the module again.
    return provideGetWishlistCountUseCase(module, wishlistRepositoryProvider.get());
  }

  public static WishlistDomainModule_ProvideGetWishlistCountUseCaseFactory create(
      WishlistDomainModule module, Provider<WishlistRepository> wishlistRepositoryProvider) {
    return new WishlistDomainModule_ProvideGetWishlistCountUseCaseFactory(module, wishlistRepositoryProvider);
  }

  public static GetWishlistCountUseCase provideGetWishlistCountUseCase(
      WishlistDomainModule module, WishlistRepository wishlistRepository) {
    // The module's result must not be null, otherwise a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(module.provideGetWishlistCountUseCase(wishlistRepository));
  }
}
