/*
 * Supplies a ShippingResponseMapper from the module's provideShippingResponseMapper method, with
 * no inputs. Its type is one of the two dependencies the OfferResponseMapper factory takes.
 */
package com.zalrelio.marketplace.offer.data.di;

import com.zalrelio.marketplace.common.offer.network.ShippingResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfferDataModule_ProvideShippingResponseMapperFactory implements Factory<ShippingResponseMapper> {
  private final OfferDataModule module;

  public OfferDataModule_ProvideShippingResponseMapperFactory(OfferDataModule module) {
    this.module = module;
  }

  @Override
  public ShippingResponseMapper get() {
    // Each call reaches the module again, since nothing is stored.
    return provideShippingResponseMapper(module);
  }

  public static OfferDataModule_ProvideShippingResponseMapperFactory create(OfferDataModule module) {
    return new OfferDataModule_ProvideShippingResponseMapperFactory(module);
  }

  public static ShippingResponseMapper provideShippingResponseMapper(OfferDataModule instance) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShippingResponseMapper());
  }
}
