/*
 * Builds a CheckoutItemMapper by calling CheckoutDataModule.provideCheckoutItemMapper with four
 * mappers: offer response, fbk response, category and cart shipping. The factory stores the module
 * plus one provider per mapper. get() resolves all four providers and hands the results to the
 * static provideCheckoutItemMapper, which rejects a null result. The constructor and create take
 * the same arguments in the same order.
 */
package com.zalrelio.marketplace.checkout.data;

import com.zalrelio.marketplace.cart.ui.CartShippingMapper;
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper;
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper;
import com.zalrelio.marketplace.common.product.CategoryMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutDataModule_ProvideCheckoutItemMapperFactory implements Factory<CheckoutItemMapper> {
  private final CheckoutDataModule module;

  private final Provider<OfferResponseMapper> offerResponseMapperProvider;

  /**
   * Its value feeds the fbkResponseMapper parameter of provideCheckoutItemMapper.
   */
  private final Provider<FbkResponseMapper> fbkTypeMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  private final Provider<CartShippingMapper> cartShippingMapperProvider;

  public CheckoutDataModule_ProvideCheckoutItemMapperFactory(CheckoutDataModule module,
      Provider<OfferResponseMapper> offerResponseMapperProvider,
      Provider<FbkResponseMapper> fbkTypeMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<CartShippingMapper> cartShippingMapperProvider) {
    this.module = module;
    this.offerResponseMapperProvider = offerResponseMapperProvider;
    this.fbkTypeMapperProvider = fbkTypeMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.cartShippingMapperProvider = cartShippingMapperProvider;
  }

  @Override
  public CheckoutItemMapper get() {
    // Arguments go in the order of the module method's parameters: offer, fbk, category, then
    // shipping. All four providers are asked on every call, and the factory keeps no previously
    // built mapper.
    return provideCheckoutItemMapper(module, offerResponseMapperProvider.get(), fbkTypeMapperProvider.get(), categoryMapperProvider.get(), cartShippingMapperProvider.get());
  }

  public static CheckoutDataModule_ProvideCheckoutItemMapperFactory create(
      CheckoutDataModule module, Provider<OfferResponseMapper> offerResponseMapperProvider,
      Provider<FbkResponseMapper> fbkTypeMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider,
      Provider<CartShippingMapper> cartShippingMapperProvider) {
    return new CheckoutDataModule_ProvideCheckoutItemMapperFactory(module, offerResponseMapperProvider, fbkTypeMapperProvider, categoryMapperProvider, cartShippingMapperProvider);
  }

  public static CheckoutItemMapper provideCheckoutItemMapper(CheckoutDataModule instance,
      OfferResponseMapper offerResponseMapper, FbkResponseMapper fbkResponseMapper,
      CategoryMapper categoryMapper, CartShippingMapper cartShippingMapper) {
    // The module instance passed in at construction does the actual building. A null return from
    // it makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckoutItemMapper(offerResponseMapper, fbkResponseMapper, categoryMapper, cartShippingMapper));
  }
}
