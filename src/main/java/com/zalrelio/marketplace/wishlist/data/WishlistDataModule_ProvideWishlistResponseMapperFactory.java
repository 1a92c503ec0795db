/*
 * Produces the WishlistResponseMapper by passing an OfferResponseMapper to
 * WishlistDataModule.provideWishlistResponseMapper. The mapper it builds is the type that the
 * repository factory in this package takes as its last input.
 */
package com.zalrelio.marketplace.wishlist.data;

import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WishlistDataModule_ProvideWishlistResponseMapperFactory implements Factory<WishlistResponseMapper> {
  private final WishlistDataModule module;

  private final Provider<OfferResponseMapper> offerResponseMapperProvider;

  public WishlistDataModule_ProvideWishlistResponseMapperFactory(WishlistDataModule module,
      Provider<OfferResponseMapper> offerResponseMapperProvider) {
    this.module = module;
    this.offerResponseMapperProvider = offerResponseMapperProvider;
  }

  @Override
  public WishlistResponseMapper get() {
    // The offer mapper is fetched fresh from its provider on each call, and the module is invoked
    // each time.
    return provideWishlistResponseMapper(module, offerResponseMapperProvider.get());
  }

  public static WishlistDataModule_ProvideWishlistResponseMapperFactory create(
      WishlistDataModule module, Provider<OfferResponseMapper> offerResponseMapperProvider) {
    return new WishlistDataModule_ProvideWishlistResponseMapperFactory(module, offerResponseMapperProvider);
  }

  public static WishlistResponseMapper provideWishlistResponseMapper(WishlistDataModule module,
      OfferResponseMapper offerResponseMapper) {
    // A null from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideWishlistResponseMapper(offerResponseMapper));
  }
}
