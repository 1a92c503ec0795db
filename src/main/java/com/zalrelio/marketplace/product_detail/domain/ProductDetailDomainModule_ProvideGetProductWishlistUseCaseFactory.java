/*
 * Adapts ProductDetailDomainModule.provideGetProductWishlistUseCase to the Factory interface,
 * producing GetIsInWishlistByOfferIdUseCase values. The factory keeps the module instance and a
 * WishlistRepository provider. Each get() pulls a repository from that provider and passes it,
 * with the module, to the static provide method. That method calls the module and checks that the
 * result is not null.
 */
package com.zalrelio.marketplace.product_detail.domain;

import com.zalrelio.marketplace.wishlist.domain.WishlistRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductDetailDomainModule_ProvideGetProductWishlistUseCaseFactory implements Factory<GetIsInWishlistByOfferIdUseCase> {
  private final ProductDetailDomainModule module;

  private final Provider<WishlistRepository> wishlistRepositoryProvider;

  public ProductDetailDomainModule_ProvideGetProductWishlistUseCaseFactory(
      ProductDetailDomainModule module,
      Provider<WishlistRepository> wishlistRepositoryProvider) {
    this.module = module;
    this.wishlistRepositoryProvider = wishlistRepositoryProvider;
  }

  @Override
  public GetIsInWishlistByOfferIdUseCase get() {
    return provideGetProductWishlistUseCase(module, wishlistRepositoryProvider.get());
  }

  public static ProductDetailDomainModule_ProvideGetProductWishlistUseCaseFactory create(
      ProductDetailDomainModule module,
      Provider<WishlistRepository> wishlistRepositoryProvider) {
    return new ProductDetailDomainModule_ProvideGetProductWishlistUseCaseFactory(module, wishlistRepositoryProvider);
  }

  public static GetIsInWishlistByOfferIdUseCase provideGetProductWishlistUseCase(
      ProductDetailDomainModule instance, WishlistRepository wishlistRepository) {
    // A null returned by the module method raises an exception here instead of being passed on to
    // whatever depends on the use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetProductWishlistUseCase(wishlistRepository));
  }
}
