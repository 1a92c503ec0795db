/*
 * Builds an OffersUiMapper from Android Resources, a PriceMapper and a DeliveryResponseMapper
 * through the module's provideOffersUiMapper method. All three inputs are held as providers and
 * resolved only when get() runs, so constructing the factory does not touch Resources or the
 * mappers. This is the only factory here that turns offer data toward the presentation layer
 * rather than the data or domain layer.
 */
package com.zalrelio.marketplace.offer.domain.di;

import android.content.res.Resources;

import com.zalrelio.marketplace.common.price.ui.PriceMapper;
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper;
import com.zalrelio.marketplace.offer.viewmodel.OffersUiMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferDomainModule_ProvideOffersUiMapperFactory implements Factory<OffersUiMapper> {
  private final OfferDomainModule module;

  /**
   * Resources are read through a provider so they are fetched at request time, not when the
   * factory is created.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  private final Provider<DeliveryResponseMapper> deliveryResponseMapperProvider;

  public OfferDomainModule_ProvideOffersUiMapperFactory(OfferDomainModule module,
      Provider<Resources> resourcesProvider, Provider<PriceMapper> priceMapperProvider,
      Provider<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.priceMapperProvider = priceMapperProvider;
    this.deliveryResponseMapperProvider = deliveryResponseMapperProvider;
  }

  @Override
  public OffersUiMapper get() {
    // The arguments are evaluated left to right: Resources first, then the price mapper, then the
    // delivery mapper. Each get() call resolves all three again.
    return provideOffersUiMapper(module, resourcesProvider.get(), priceMapperProvider.get(), deliveryResponseMapperProvider.get());
  }

  public static OfferDomainModule_ProvideOffersUiMapperFactory create(OfferDomainModule module,
      Provider<Resources> resourcesProvider, Provider<PriceMapper> priceMapperProvider,
      Provider<DeliveryResponseMapper> deliveryResponseMapperProvider) {
    return new OfferDomainModule_ProvideOffersUiMapperFactory(module, resourcesProvider, priceMapperProvider, deliveryResponseMapperProvider);
  }

  /**
   * This is the shared construction path, so the null check applies both to get() and to direct
   * static calls.
   */
  public static OffersUiMapper provideOffersUiMapper(OfferDomainModule instance,
      Resources resources, PriceMapper priceMapper,
      DeliveryResponseMapper deliveryResponseMapper) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideOffersUiMapper(resources, priceMapper, deliveryResponseMapper));
  }
}
