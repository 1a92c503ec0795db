/*
 * Produces an OrderConfirmationUiMapper, a UI-package type, from CheckoutDomainModule using
 * Android Resources and a PriceMapper. The factory stores the module with a provider for each
 * input. get() resolves Resources and then PriceMapper and passes them to the static
 * provideOrderConfirmationUiMapper. That method delegates to the module and throws on a null
 * result.
 */
package com.zalrelio.marketplace.checkout.domain;

import android.content.res.Resources;

import com.zalrelio.marketplace.checkout.ui.uimodel.OrderConfirmationUiMapper;
import com.zalrelio.marketplace.common.price.ui.PriceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutDomainModule_ProvideOrderConfirmationUiMapperFactory implements Factory<OrderConfirmationUiMapper> {
  private final CheckoutDomainModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PriceMapper> priceMapperProvider;

  public CheckoutDomainModule_ProvideOrderConfirmationUiMapperFactory(CheckoutDomainModule module,
      Provider<Resources> resourcesProvider, Provider<PriceMapper> priceMapperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.priceMapperProvider = priceMapperProvider;
  }

  @Override
  public OrderConfirmationUiMapper get() {
    // Argument order follows the module method: resources first, then the price mapper. Both
    // providers are consulted on every call, and the factory keeps no mapper between calls.
    return provideOrderConfirmationUiMapper(module, resourcesProvider.get(), priceMapperProvider.get());
  }

  public static CheckoutDomainModule_ProvideOrderConfirmationUiMapperFactory create(
      CheckoutDomainModule module, Provider<Resources> resourcesProvider,
      Provider<PriceMapper> priceMapperProvider) {
    return new CheckoutDomainModule_ProvideOrderConfirmationUiMapperFactory(module, resourcesProvider, priceMapperProvider);
  }

  public static OrderConfirmationUiMapper provideOrderConfirmationUiMapper(
      CheckoutDomainModule instance, Resources resources, PriceMapper priceMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideOrderConfirmationUiMapper(resources, priceMapper));
  }
}
