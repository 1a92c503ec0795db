/*
 * Builds a CartShippingMapper from CartDataModule using Android Resources, an NDDTimeMapper and a
 * DeliveryResponseMapper. The factory keeps the module and three providers. get() resolves them in
 * parameter order when called and forwards them to the static provideCartShippingMapper, which
 * runs the module method inside Dagger's non-null check. The resulting type is the same
 * CartShippingMapper that CartDataModule_ProvideCartMapperFactory takes as one of its inputs.
 */
package com.zalrelio.marketplace.cart.network;

import android.content.res.Resources;

import com.zalrelio.marketplace.cart.ui.CartShippingMapper;
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper;
import com.zalrelio.marketplace.model.product.NDDTimeMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CartDataModule_ProvideCartShippingMapperFactory implements Factory<CartShippingMapper> {
  private final CartDataModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NDDTimeMapper> nddTimeMapperProvider;

  private final Provider<DeliveryResponseMapper> deliveryResponseMapperProvider;

  public CartDataModule_ProvideCartShippingMapperFactory(CartDataModule module,
      Provider<Resources> resourcesProvider, Provider<NDDTimeMapper> nddTimeMapperProvider,
      Provider<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.nddTimeMapperProvider = nddTimeMapperProvider;
    this.deliveryResponseMapperProvider = deliveryResponseMapperProvider;
  }

  @Override
  public CartShippingMapper get() {
    // Dependencies are resolved per call, so a failure in any of the three providers appears here
    // rather than when the factory is created.
    return provideCartShippingMapper(module, resourcesProvider.get(), nddTimeMapperProvider.get(), deliveryResponseMapperProvider.get());
  }

  public static CartDataModule_ProvideCartShippingMapperFactory create(CartDataModule module,
      Provider<Resources> resourcesProvider, Provider<NDDTimeMapper> nddTimeMapperProvider,
      Provider<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    return new CartDataModule_ProvideCartShippingMapperFactory(module, resourcesProvider, nddTimeMapperProvider, deliveryResponseMapperProvider);
  }

  public static CartShippingMapper provideCartShippingMapper(CartDataModule instance,
      Resources resources, NDDTimeMapper nddTimeMapper,
      DeliveryResponseMapper deliveryResponseMapper) {
    // A null from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCartShippingMapper(resources, nddTimeMapper, deliveryResponseMapper));
  }
}
